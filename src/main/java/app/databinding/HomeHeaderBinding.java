/*
 * Holds the views of a home header for a subclass: a badge, three chips with their container, a
 * tab container and tab layout, a divider, a title and a pager. It also keeps the FeedViewModel in
 * mSection, and how that model is stored and rebound is left to setSection in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.notificationbadge.NotificationBadge;

import app.feed.FeedViewModel;

public abstract class HomeHeaderBinding extends ViewDataBinding {
    public FeedViewModel mSection;
    public final NotificationBadge badge;
    public final Chip chip1;
    public final Chip chip2;
    public final Chip chip3;
    public final LinearLayout chipContainer;
    public final LinearLayout tabContainer;
    public final View divider;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager pager;

    public HomeHeaderBinding(final DataBindingComponent component, final View view, final NotificationBadge badge, final Chip chip1, final Chip chip2, final Chip chip3, final LinearLayout chipContainer, final LinearLayout tabContainer, final View divider, final TabLayout tabLayout, final TextView titleText, final ViewPager pager) {
        // The 4 is the number of observed local fields passed to ViewDataBinding.
        super(component, view, 4);
        this.badge = badge;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chipContainer = chipContainer;
        this.tabContainer = tabContainer;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.pager = pager;
    }

    public abstract void setSection(final FeedViewModel p0);
}
