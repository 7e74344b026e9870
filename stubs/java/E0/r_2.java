// Stand-in for androidx.datastore's internal undelivered-message handler (SingleProcessDataStore's
// actor): c(message, cause) is called for each message the closed actor never handled; the stand-in
// keeps no pending acknowledgements, so there is nothing to fail.
package E0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class r_2 {
    public static final Function2<Object, Object, Unit> c = (message, cause) -> Unit.INSTANCE;

    private r_2() {}
}
