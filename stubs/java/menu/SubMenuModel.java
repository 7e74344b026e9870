// Stands for appcompat's SubMenuBuilder (library internal): a submenu, its parent menu and its item.
package menu;

import android.view.MenuItem;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel rootMenu() {
        return parentMenu.rootMenu();
    }
}
