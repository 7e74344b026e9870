// Stand-in for the Google sign-in client; sign-in services are not rebuilt: there is no account
// on this host, so signing out has nothing to end.
package googlesignin;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    public SignInClient(Context context, Object activity, Object api, GoogleSignInOptions options, Object settings) {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
