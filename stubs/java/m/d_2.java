// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo: b = its menu.
package m;

public class d_2 {
    public k_2 b;

    public d_2(k_2 menu) {
        b = menu;
    }
}
