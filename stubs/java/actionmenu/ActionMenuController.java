// Stands for appcompat's ActionMenuPresenter (library internal): its menu, its presenter callback
// and the id of the submenu it opened.
package actionmenu;

import menu.MenuCallback;
import menu.MenuModel;

public class ActionMenuController {
    public MenuModel menu;
    public MenuCallback callback;
    public int openSubMenuId;
}
