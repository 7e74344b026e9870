/*
 * Holds the views of a lucky wheel screen: a title, an icon, a container, the wheel view and a
 * shimmer layout. It also holds a SpinViewModel state for a subclass to bind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.viewmodel.spin.SpinViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.luckywheel.WheelView;

public abstract class LuckyWheelBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public final ImageView iconView;
    public final ShimmerFrameLayout shimmerLayout;
    public final AppCompatTextView titleView;
    public SpinViewModel state;
    public final WheelView wheelView;

    public LuckyWheelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatTextView titleView, ImageView iconView, LinearLayout container, WheelView wheelView, ShimmerFrameLayout shimmerLayout) {
        // 5 is the number of local fields the base binding can observe.
        super(bindingComponent, view, 5);
        this.titleView = titleView;
        this.iconView = iconView;
        this.container = container;
        this.wheelView = wheelView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Subclasses supply the storing and rebinding of the view model.
     */
    public abstract void setState(SpinViewModel spinViewModel);

    /**
     * Returns the same wheelView field that the constructor set.
     */
    public WheelView getWheel() {
        return wheelView;
    }
}
