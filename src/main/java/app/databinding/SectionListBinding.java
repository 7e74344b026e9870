/*
 * Abstract binding typed to a FlappyViewModel, holding a title text, a LinearLayout container, two
 * RecyclerViews and two ShimmerFrameLayouts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.flappy.FlappyViewModel;

/**
 * Binding base for a titled section with two lists, each with its own shimmer placeholder.
 * sectionViewModel starts null and is set through the abstract setter.
 */
public abstract class SectionListBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public final LinearLayout container;

    public final RecyclerView listView;

    public final RecyclerView secondListView;

    public final ShimmerFrameLayout firstShimmer;

    public final ShimmerFrameLayout secondShimmer;

    /**
     * No getter is declared, so callers read this field directly.
     */
    public FlappyViewModel sectionViewModel;

    public SectionListBinding(DataBindingComponent _bindingComponent, View _root,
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

    /**
     * Left to a subclass; this base never writes sectionViewModel.
     */
    public abstract void setSectionViewModel(FlappyViewModel sectionViewModel);
}
