package app.scan2;

import androidx.databinding.j_2;
import androidx.lifecycle.D_2;

import com.jalbevan.giaibai.model.DocumentModel;
import com.jalbevan.giaibai.model.ScanModel;

import app.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lb.l_2;

import mb.k_2;

import app.support.A6_2;

public final class ScanViewModel extends BaseViewModel {
    public ScanDialogFragment dialog;
    public final l_2 pagesLive = A6_2.b(new KoinProvider(this, 0));
    public final l_2 selectedPagesLive = A6_2.b(new KoinProvider(this, 1));
    public final D_2 scanListLive = new D_2();
    public final D_2 filteredListLive = new D_2();
    public final j_2 pageNumberInput = new j_2("");
    public final j_2 canConfirm = new j_2(Boolean.FALSE);
    public final D_2 messageLive = new D_2();

    /**
     * Appends digit i to the page number text. The guard allows one digit after "99999", giving
     * "999991", then blocks. The input therefore stops at six digits.
     */
    public final void append(int i) {
        CharSequence s = (CharSequence) pageNumberInput.d;
        if (s != null && s.length() != 0) {
            String value = (String) pageNumberInput.d;
            // Stop accepting digits once the number is above 99999
            if ((value != null ? Integer.parseInt(value) : 0) > 99999) {
                return;
            }
        }
        StringBuilder sb = new StringBuilder();
        pageNumberInput.g(sb.append(pageNumberInput.d).append(i).toString());
    }

    /**
     * Keeps the scans whose document lists page i as having content. Scans with no document or no
     * page list are dropped. A null scan list gives a null filtered list.
     */
    public final void filterByPage(int i) {
        ArrayList arrayList;
        Iterable iterable = (ArrayList) scanListLive.d();
        if (iterable != null) {
            ArrayList arrayList2 = new ArrayList();
            for (Object next : iterable) {
                DocumentModel document = ((ScanModel) next).getDocument();
                if (document != null) {
                    List<Integer> listPageHasContent = document.getListPageHasContent();
                    if (listPageHasContent != null) {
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
            filteredListLive.j(null);
        } else {
            // Matches are sorted by document priority and copied into a new ArrayList before
            // posting.
            filteredListLive.j(new ArrayList((Collection) k_2.w(new ScanOrderComparator(0), arrayList)));
        }
        // An empty input always sets canConfirm to false.
        CharSequence s = (CharSequence) pageNumberInput.d;
        boolean noResults = false;
        if (s != null && s.length() != 0) {
            Collection value = (Collection) filteredListLive.d();
            // A null filtered list counts the same as an empty one.
            if (value == null || value.isEmpty()) {
                noResults = true;
            }
        }
        canConfirm.g(noResults);
    }
}
