// Stands for an AdMob ad view wrapper (library internal): its listener is told of visibility.
package adviews;

public class AdViewHolder {
    public Listener listener;

    public interface Listener {
        void Q();
    }
}
