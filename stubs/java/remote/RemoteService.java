// Stands for a play-services remote service proxy (library internal).
package remote;

import android.os.IBinder;
import com.google.android.gms.internal.ads.S3_2;

public class RemoteService extends S3_2 {
    public RemoteService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
