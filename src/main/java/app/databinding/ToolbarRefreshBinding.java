/*
 * Abstract binding for a screen with a ShimmerVisibilityBinding toolbar, a SwipeRefreshLayout, a
 * RecyclerView and an empty-state text, typed to the AnswerListViewModel from app.answers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.answers.AnswerListViewModel;

public abstract class ToolbarRefreshBinding extends ViewDataBinding {

    public final ShimmerVisibilityBinding toolbar;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView rvQuestAnswer;

    public final TextView emptyText;

    public AnswerListViewModel mToolbarViewModel;

    public ToolbarRefreshBinding(DataBindingComponent _bindingComponent, View _root,
        ShimmerVisibilityBinding toolbar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
        TextView emptyText) {
        // Four observed-field slots, so registrations use ids 0 to 3.
        super(_bindingComponent, _root, 4);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        // The constructor's recyclerView argument is stored under the name rvQuestAnswer.
        this.rvQuestAnswer = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setToolbarViewModel(AnswerListViewModel toolbarViewModel);

    public AnswerListViewModel getToolbarViewModel() {
        // Null until a subclass's setToolbarViewModel stores a model.
        return mToolbarViewModel;
    }
}
