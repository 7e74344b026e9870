// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (as m.k_2 says).
package m;

public class m_2 {
    public boolean isEnabled() {
        return true;
    }

    public boolean hasSubMenu() {
        return false;
    }
}
