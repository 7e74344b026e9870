// Stands for appcompat's MenuBuilder (library internal): a menu that can be closed from its root.
package menu;

public class MenuModel {
    private boolean open = true;

    public MenuModel rootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }
}
