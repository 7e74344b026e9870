/*
 * Holds a post detail screen's state: the post, its answers, loading flags and the comment being
 * written. Answers load in pages of 50 through a lazily created API wrapper. Success and failure
 * are routed to callbacks, and each subscription joins the base class's disposables. Several
 * getters expose this or base-class state under other names. The current post id falls back to a
 * separately set id when no post is loaded.
 */
package social.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import kotlin.Lazy;
import app.list.ListLoadCallback;
import app.repository.PostApiWrapper;
import app.support.LazyFactory;
import app.viewmodel.spin.ViewModelInitializer;

import com.jalbevan.giaibai.model.AnswerModel;
import com.jalbevan.giaibai.model.PostModel;
import com.jalbevan.giaibai.model.state.PageState;
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity;

import io.reactivex.rxjava3.core.Single;
import dispatch.ConsumerDispatcher;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;

public final class SocialDetailViewModel extends BaseViewModel {
    public Integer fallbackId;
    public SocialDetailActivity activity;
    /**
     * Resolved on first access through getApi, so the API wrapper is only built once a request
     * needs it.
     */
    public final Lazy api$delegate = LazyFactory.create(new ViewModelInitializer(this, 20));
    public final MutableLiveData<ArrayList<AnswerModel>> postLiveData = new MutableLiveData<>();
    public final ObservableField answers = new ObservableField();
    public final MutableLiveData<PostModel> postModel = new MutableLiveData<>();
    public final ArrayList answerList = new ArrayList<>();
    public final ObservableField<Boolean> loading;
    public final ObservableField<Boolean> empty;
    public final ObservableField<Boolean> refreshing;
    public final ObservableField<Boolean> canMarkResolved;
    public final MutableLiveData messageLiveData;
    public final PageState pageState;
    
    public SocialDetailViewModel() {
        // All four flags start false; sharing one Boolean instance is harmless because Boolean is
        // immutable.
        Boolean initial = Boolean.FALSE;
        loading = new ObservableField<>(initial);
        empty = new ObservableField<>(initial);
        refreshing = new ObservableField<>(initial);
        canMarkResolved = new ObservableField<>(initial);
        messageLiveData = new MutableLiveData();
        pageState = new PageState();
    }
    
    /**
     * page is zero-based: page 2 sends SkipCount 100 and MaxResultCount 50, with OrderByIsAnswer
     * set to true.
     */
    public final void loadAnswers(int postId, int page) {
        HashMap map = new HashMap<>();
        map.put("PostId", postId);
        map.put("OrderByIsAnswer", Boolean.TRUE);
        map.put("SkipCount", page * 50);
        map.put("MaxResultCount", 50);
        Single request = getApi().getComments(map);
        ListLoadCallback onLoaded = new ListLoadCallback(this, page, 7);
        ConsumerDispatcher onSuccess = new ConsumerDispatcher(onLoaded, 7);
        SocialDetailCallback onFailed = new SocialDetailCallback(this, 0);
        ConsumerDispatcher onError = new ConsumerDispatcher(onFailed, 9);
        // The success and error consumers are each wrapped in a ConsumerDispatcher and joined in
        // one ConsumerSingleObserver. That object is both the subscriber and the Disposable the
        // base class tracks.
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
        request.subscribe(observer);
        // Tracking the observer puts it in the container that clearDisposables clears, so a
        // request still in flight can be dropped with the rest.
        getDisposables().add(observer);
    }
    
    public final PostApiWrapper getApi() {
        // The lazy value is cast on every call; the initializer must produce a PostApiWrapper or
        // this throws ClassCastException.
        return (PostApiWrapper) api$delegate.getValue();
    }
    
    /**
     * Prefers the loaded post's id. Before a post arrives it uses fallbackId, and 0 when that is
     * null too, so markAsAnswer and other callers get 0 rather than an exception.
     */
    public final int getCurrentPostId() {
        PostModel model = (PostModel) postModel.getValue();
        int id;
        if (model != null) {
            id = model.getId();
        } else {
            Integer fallback = this.fallbackId;
            id = fallback != null ? fallback.intValue() : 0;
        }
        return id;
    }

    /** The answer last accepted on this post. */
    public final MutableLiveData<AnswerModel> acceptedAnswer = new MutableLiveData<>();
    // The detail screen's own state and the names it reads the base's state by.
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> supportEnabled = new MutableLiveData<>();
    public final ArrayList<kotlin.jvm.functions.Function0<kotlin.Unit>> listeners = new ArrayList<>();
    public final ArrayList<com.jalbevan.giaibai.model.PhotoSelected> selectedPhotos = new ArrayList<>();
    public retrofit2.Call<?> currentRequest;

    public final MutableLiveData<PostModel> getPostModelLiveData() { return postModel; }
    /**
     * These aliases forward to the base class: the user comes from getCurrentUser, login state
     * from getLoginState and the session from userRepository.
     */
    public final MutableLiveData<com.jalbevan.giaibai.model.UserModel> getUserLiveData() { return getCurrentUser(); }
    public final MutableLiveData<Boolean> getLoggedIn() { return getLoginState(); }
    public final app.storage.UserPrefs getSession() { return userRepository(); }
    /**
     * Clears the base container that loadAnswers adds each request observer to.
     */
    public final void clearDisposables() { getDisposables().clear(); }

    /** The requests the answer rows send, on this post. */
    public final SocialDetailViewModel repository() { return this; }

    /** Marks the answer as this post's accepted one. */
    public final Single<Object> markAsAnswer(int answerId) { return getApi().acceptAnswer(getCurrentPostId(), answerId); }
    /** The comment being typed, and whether its length allows sending it. */
    public final ObservableField<String> commentField = new ObservableField<>("");
    public final androidx.databinding.ObservableBoolean sendEnabled = new androidx.databinding.ObservableBoolean(false);
    /** The comment text under the name the answer-row actions use. */
    public final ObservableField<String> getContent() { return commentField; }

    /** The text read from a scan: it goes into the comment being written. */
    public final ScannedText scannedText = new ScannedText();

    /**
     * An inner class, so update writes straight into the enclosing view model's commentField. A
     * scan result replaces any text already typed instead of appending to it.
     */
    public final class ScannedText {
        public void update(String text) {
            commentField.set(text);
        }
    }
}
