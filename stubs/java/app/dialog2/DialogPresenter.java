// Stand-in for the Facebook SDK's dialog presenter refresh task (not served).
package app.dialog2;

public class DialogPresenter {
    public void refresh() {
    }
}
