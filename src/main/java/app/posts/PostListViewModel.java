/*
 * Loads pages of posts through a lazily created repository and sends the outcome to callback
 * objects that hold this view model. The repository is built on first use by LazyFactory.
 * loadPosts clears the no-data flag, asks for one page by offset, and subscribes one observer that
 * joins a success consumer and an error consumer. That observer is added to the disposables from
 * the base class.
 */
package app.posts;

import app.viewmodel.spin.ViewModelInitializer;

import app.list.ListLoadCallback;
import app.list.CallbackDispatcher;

import io.reactivex.rxjava3.core.Single;

import androidx.lifecycle.MutableLiveData;

import com.jalbevan.giaibai.model.state.PageState;

import app.base.BaseViewModel;
import com.jalbevan.giaibai.model.NotificationSystemModel;
import java.util.ArrayList;

import kotlin.Lazy;

import app.support.LazyFactory;

import app.repository.ContentRepository;

import dispatch.ConsumerDispatcher;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class PostListViewModel extends BaseViewModel {

    public final MutableLiveData<ArrayList<NotificationSystemModel>> liveData;
    public final PageState pageState;
    public final Lazy postRepository;

    public NotificationFragment fragment;

    public PostListViewModel() {
        postRepository = LazyFactory.lazy(new ViewModelInitializer(this, 6));
        this.liveData = new MutableLiveData<>();
        this.pageState = new PageState();
    }

    // Loads one page of ten items.
    public final void loadPosts(int pageIndex) {
        // The flag is cleared at the start of every load, before the result is known.
        pageState.isNoData().set(false);

        // The offset is pageIndex times 10 with a page size of 10, so page 0 asks for items 0 to 9
        // and page 2 asks for items 20 to 29.
        Single apiRequest = ((ContentRepository) postRepository.getValue())
                .loadRankingPage(pageIndex * 10, 10);

        ListLoadCallback listLoadCallback = new ListLoadCallback(this, pageIndex, 4);

        ConsumerDispatcher purchase = new ConsumerDispatcher(listLoadCallback, 26);
        CallbackDispatcher onSuccess = new CallbackDispatcher(this, 4);
        ConsumerDispatcher onError = new ConsumerDispatcher(onSuccess, 29);

        // The first consumer gets the successful value and the second gets the error;
        // ConsumerSingleObserver is also a Disposable.
        ConsumerSingleObserver maybeObserver = new ConsumerSingleObserver(purchase, onError);

        apiRequest.subscribe(maybeObserver);
        // The observer is registered right after subscribe, so the disposables collection can
        // cancel it while it is in flight.
        getDisposables().add(maybeObserver);
    }
}
