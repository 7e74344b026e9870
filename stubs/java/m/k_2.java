// Stand-in for androidx.appcompat.view.menu.MenuBuilder as the cascading popup's hover
// callbacks see it (the popup's fields are package-private in appcompat).
package m;

public class k_2 {
    public void close(boolean closeAllMenus) {}

    public boolean performItemAction(m_2 item, int flags) {
        return false;
    }
}
