// Stand-in for AdMob's mediation adapter host (AdMob internal, R8-named): e = its context;
// r3 builds the ad request of a format, whose D.a() gives the request.
package Q3;

import com.google.android.gms.internal.ads.ut;

public class b_2 {
    public Object e;

    public Request r3(Object context, Object extras, String format, Object listener, Object options) {
        return new Request(new ut(format));
    }

    public static final class Request {
        public final Holder D;

        Request(ut value) {
            this.D = new Holder(value);
        }
    }

    public static final class Holder {
        private final ut value;

        Holder(ut value) {
            this.value = value;
        }

        public ut a() {
            return value;
        }
    }
}
