/*
 * Abstract binding for a titled LinearLayout holding two RecyclerViews and two
 * ShimmerFrameLayouts, typed to a GameViewModel kept in mProfileViewModel. A subclass implements
 * the setter, and the getter returns whatever the field holds, which is null until the model is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.callbacks2.GameViewModel;

public abstract class ProfileListBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public final LinearLayout container;

    public final RecyclerView listView;

    public final RecyclerView secondListView;

    public final ShimmerFrameLayout firstShimmer;

    public final ShimmerFrameLayout secondShimmer;

    public GameViewModel mProfileViewModel;

    public ProfileListBinding(DataBindingComponent _bindingComponent, View _root,
        AppCompatTextView titleView, LinearLayout container, RecyclerView listView,
        RecyclerView secondListView, ShimmerFrameLayout firstShimmer,
        ShimmerFrameLayout secondShimmer) {
        // Six observed-field slots, so subclass registrations use ids 0 to 5.
        super(_bindingComponent, _root, 6);
        this.titleView = titleView;
        this.container = container;
        this.listView = listView;
        this.secondListView = secondListView;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
    }

    public abstract void setProfileViewModel(GameViewModel profileViewModel);

    public GameViewModel getProfileViewModel() {
        return mProfileViewModel;
    }
}
