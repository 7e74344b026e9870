// Stand-in for Firebase in-app messaging's headless host (not served): a = its A/B testing client.
package l6;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final Client a = new Client();

    public static final class Client {
        public final List<Object> active = new ArrayList<>();

        public void d() {}

        public void a(List<Object> experiments) {
            active.clear();
            active.addAll(experiments);
        }
    }
}
