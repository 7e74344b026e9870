/*
 * A Comparator whose ordering is fixed by the variant passed at construction. Variant 0 orders
 * scans by their document's priority, variants 1 and 2 order objects by an int field, and any
 * other value orders Views by an int field of their layout params.
 */
package app.scan2;

import android.view.View;

import com.jalbevan.giaibai.model.DocumentModel;
import com.jalbevan.giaibai.model.ScanModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import t7.e_2;
import y2.c_2;
import y2.d_2;

public final class ScanOrderComparator implements Comparator {
    /**
     * This is read on every compare call. Values other than 0, 1 and 2 all fall through to the
     * View ordering.
     */
    public final int variant;

    public ScanOrderComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Variant 0 orders scans by their document's priority. A scan with no document
                // passes null to compareValues in its place.
                ScanModel left = (ScanModel) obj;
                ScanModel right = (ScanModel) obj2;
                DocumentModel document = left.getDocument();
                Integer leftValue = document != null ? document.getPriority() : null;
                DocumentModel document2 = right.getDocument();
                return ComparisonsKt.compareValues(leftValue, document2 != null ? document2.getPriority() : null);
            case 1:
                Object leftItem = obj;
                Object rightItem = obj2;
                // The order is ascending by d. For example, d values 3 and 7 give -4, so obj sorts
                // before obj2.
                return ((e_2) leftItem).d - ((e_2) rightItem).d;
            case 2:
                Object leftInfo = obj;
                Object rightInfo = obj2;
                // The order is ascending by b, the same way as variant 1.
                return ((c_2) leftInfo).b - ((c_2) rightInfo).b;
            default:
                View view1 = (View) obj;
                View view2 = (View) obj2;
                // The layout params of both views must be d_2 instances, or the casts below throw
                // ClassCastException.
                Object leftParams = view1.getLayoutParams();
                Object rightParams = view2.getLayoutParams();
                return ((d_2) leftParams).c - ((d_2) rightParams).c;
        }
    }
}
