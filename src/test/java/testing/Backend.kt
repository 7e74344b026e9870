package testing

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import io.reactivex.rxjava3.core.Single
import k4.KoinApp
import koincontext.StandAloneContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pc.InstanceDefinition
import rc.LazyMode
import server.BackendServer
import java.net.BindException
import kotlin.reflect.KClass

/** The backend stand-in on the port the app's base_url names, and waiting on the app's calls. */
object Backend {
    /** The stand-in this test process serves (its store shows what the app sent). */
    var server: BackendServer? = null
    private const val SERVING = "testing.Backend.server"

    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Every device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // Each test is a new process: what an earlier test left in statics (the container, the
        // loading flag) goes.
        StandAloneContext.koinApp = null
        BaseApplication.isLoading = false
        installProviders()
        app.onCreate()
        val port = Uri.parse(app.getString(R.string.base_url)).port
        // The one an earlier test started (perhaps under another class loader) stops, so each test
        // starts from the seed and reads the store it serves.
        System.getProperties()[SERVING]?.let { it.javaClass.getMethod("stop").invoke(it) }
        try {
            server = BackendServer(port).start().also { System.getProperties()[SERVING] = it }
        } catch (e: IllegalStateException) {
            // Already serving for an earlier test.
            if (e.cause !is BindException) throw e
        }
    }

    /** Android creates the manifest's content providers (Picasso's gives it the context); Robolectric does not. */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Signs in through the app's own repository (the seeded accounts of stubs/server/seed.json). */
    fun login(key: String = "google-an-001", code: String = "an-secret", provider: String = "Google") =
        await(resolve(app.repository.UserRepository::class).externalAuthenticate(com.jalbevan.giaibai.model.AuthModel.Request(provider, key, code, "device-1")))

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(type: KClass<T>): T = KoinApp.koin().container.resolve(InstanceDefinition("", type, LazyMode.NONE)) as T

    /** Runs the call (answered on the main thread) and hands back its value, or throws its error. */
    fun <T : Any> await(call: Single<T>): T {
        var value: T? = null
        var error: Throwable? = null
        call.subscribe({ value = it }, { error = it })
        idleUntil { value != null || error != null }
        error?.let { throw it }
        return value ?: throw AssertionError("no answer")
    }

    /** Runs the main looper until the condition holds; fails the test when it does not hold within 60 s (a loaded machine is slow). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("still not done after 60 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }
}
