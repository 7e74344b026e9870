package app.posts;

import app.viewmodel.spin.ViewModelInitializer;

import app.list.ListLoadCallback;
import app.list.CallbackDispatcher;

import reactive.ApiRequest;

import androidx.lifecycle.MutableLiveData;

import com.jalbevan.giaibai.model.state.PageState;

import app.base.BaseViewModel;

import lazyinit.Lazy;

import app.support.LazyFactory;

import app.repository.ContentRepository;

import app.rx.functions.PurchaseCallback;
import app.rx.functions.ConsumerOnSuccess;

import observers.CallbackObserver;

public final class PostListViewModel extends BaseViewModel {

    public final MutableLiveData liveData;
    public final PageState pageState;
    public final Lazy postRepository;

    public NotificationFragment fragment;

    public PostListViewModel() {
        postRepository = LazyFactory.lazy(new ViewModelInitializer(this, 6));
        this.liveData = new MutableLiveData();
        this.pageState = new PageState();
    }

    // Loads one page of ten items.
    public final void loadPosts(int pageIndex) {
        // Clears the no-data flag before each request so an earlier empty result is not shown
        // while this page loads.
        pageState.isNoData().set(false);

        // The offset is pageIndex * 10, so page 2 starts at item 20 and takes 10 items.
        ApiRequest apiRequest = ((ContentRepository) postRepository.getValue())
                .loadRankingPage(pageIndex * 10, 10);

        ListLoadCallback listLoadCallback = new ListLoadCallback(this, pageIndex, 4);

        PurchaseCallback purchase = new PurchaseCallback(listLoadCallback, 26);
        CallbackDispatcher onSuccess = new CallbackDispatcher(this, 4);
        ConsumerOnSuccess onError = new ConsumerOnSuccess(onSuccess, 29);

        CallbackObserver maybeObserver = new CallbackObserver(1, purchase, onError);

        apiRequest.subscribe(maybeObserver);
        // Kept in disposables so the request can be disposed together with the view model's other
        // subscriptions.
        disposables.add(maybeObserver);
    }
}
