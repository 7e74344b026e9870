// Stands for appcompat's MenuPresenter.Callback (library internal): a menu closed, or a submenu
// asks to open.
package menu;

public interface MenuCallback {
    void onPanelSelected(MenuModel menu, boolean allMenusAreClosing);

    boolean shouldSwitchTo(MenuModel subMenu);
}
