/*
 * Holds the state for picking scans by page number. append adds digits to the page number text.
 * filterByPage keeps the scans whose document lists the page as having content, sorts them by
 * document priority and publishes them to filteredListLive. canConfirm is then set from whether a
 * non-empty input produced no matches. The two data sources are created lazily on first access,
 * and database() looks up the DAO manager from the Koin container on each call.
 */
package app.scan2;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.jalbevan.giaibai.model.DocumentModel;
import com.jalbevan.giaibai.model.ScanModel;

import app.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class ScanViewModel extends BaseViewModel {
    public ScanDialogFragment dialog;
    public final Lazy<app.data.query.ContentLocalDataSource> pagesLive = (Lazy) LazyKt.lazy(new KoinProvider(this, 0));
    public final Lazy<app.data.query.ScanLocalDataSource> selectedPagesLive = (Lazy) LazyKt.lazy(new KoinProvider(this, 1));
    public final MutableLiveData scanListLive = new MutableLiveData();
    public final MutableLiveData<List<Object>> filteredListLive = new MutableLiveData<>();
    /**
     * Starts as an empty string. append builds the number by string concatenation, one digit at a
     * time.
     */
    public final ObservableField pageNumberInput = new ObservableField("");
    /**
     * Written only by filterByPage. It is true only when the input is non-empty and the filtered
     * list is null or empty.
     */
    public final ObservableField canConfirm = new ObservableField(Boolean.FALSE);
    public final MutableLiveData messageLive = new MutableLiveData();

    public final void append(int i) {
        CharSequence s = (CharSequence) pageNumberInput.get();
        // An empty input skips the size check, so the first digit is always accepted.
        if (s != null && s.length() != 0) {
            String value = (String) pageNumberInput.get();
            // Stop accepting digits once the number is above 99999
            if ((value != null ? Integer.parseInt(value) : 0) > 99999) {
                return;
            }
        }
        StringBuilder sb = new StringBuilder();
        // The digit is appended as text. For example, input "12" with i = 3 becomes "123".
        pageNumberInput.set(sb.append(pageNumberInput.get()).append(i).toString());
    }

    public final void filterByPage(int i) {
        ArrayList arrayList;
        // When no scan list is loaded, filteredListLive is set to null rather than to an empty
        // list.
        Iterable iterable = (ArrayList) scanListLive.getValue();
        if (iterable != null) {
            ArrayList arrayList2 = new ArrayList();
            for (Object next : iterable) {
                DocumentModel document = ((ScanModel) next).getDocument();
                if (document != null) {
                    List<Integer> listPageHasContent = document.getListPageHasContent();
                    if (listPageHasContent != null) {
                        // Scans with no document or no page list are dropped. Only scans whose
                        // page list contains i are kept.
                        if (listPageHasContent.contains(Integer.valueOf(i))) {
                            arrayList2.add(next);
                        }
                    }
                }
            }
            arrayList = arrayList2;
        } else {
            arrayList = null;
        }
        if (arrayList == null) {
            filteredListLive.setValue(null);
        } else {
            // Variant 0 sorts the matches by document priority. The sorted result is then copied
            // into a new ArrayList.
            filteredListLive.setValue(new ArrayList((Collection) CollectionsKt.sortedWith(arrayList, new ScanOrderComparator(0))));
        }
        CharSequence s = (CharSequence) pageNumberInput.get();
        boolean noResults = false;
        // The flag ends up true only for non-empty input with zero matches. Empty input always
        // gives false, whatever the list holds.
        if (s != null && s.length() != 0) {
            Collection value = (Collection) filteredListLive.getValue();
            if (value == null || value.isEmpty()) {
                noResults = true;
            }
        }
        canConfirm.set(noResults);
    }

    /** The app's database. */
    public final com.jalbevan.giaibai.data.local.DaoManager database() {
        // The lookup uses an empty qualifier, so each call goes through the Koin container rather
        // than a field of this model.
        return (com.jalbevan.giaibai.data.local.DaoManager) k4.KoinApp.INSTANCE.koin().getContainer().resolve(new pc.InstanceDefinition("",
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.jalbevan.giaibai.data.local.DaoManager.class), rc.LazyMode.NONE));
    }

    /** The signed-in session's preferences. */
    public final app.storage.UserPrefs session() {
        // Delegates to the inherited userRepository().
        return userRepository();
    }
}
