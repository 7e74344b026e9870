/*
 * Runs one of many unrelated small jobs on whichever thread calls call(). The job is picked by
 * taskType, and input and extra are cast to the types that job expects. A caller that passes the
 * wrong types for a taskType gets a ClassCastException inside call(). Several branches block: they
 * call get() on futures, and the stream branches wait for a timeout read in seconds from
 * ClientConfig.shared. The class keeps no mutable state of its own; whatever persists between
 * calls lives in the objects passed in or in shared statics such as ClientConfig.shared and
 * TraceSession.sessions.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.Ba_2;
import com.google.android.gms.internal.ads.Bj;
import com.google.android.gms.internal.ads.Bk;
import com.google.android.gms.internal.ads.Ca_2;
import com.google.android.gms.internal.ads.Ck;
import com.google.android.gms.internal.ads.D2_2;
import com.google.android.gms.internal.ads.Da_2;
import com.google.android.gms.internal.ads.Ea_2;
import com.google.android.gms.internal.ads.Fa_2;
import com.google.android.gms.internal.ads.Kx;
import com.google.android.gms.internal.ads.L5_2;
import com.google.android.gms.internal.ads.Mb_2;
import com.google.android.gms.internal.ads.P5_2;
import com.google.android.gms.internal.ads.Pm;
import com.google.android.gms.internal.ads.Wo;
import com.google.android.gms.internal.ads.Yw;
import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.dk;
import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.gc_2;
import com.google.android.gms.internal.ads.h3_2;
import com.google.android.gms.internal.ads.ja_2;
import com.google.android.gms.internal.ads.l3;
import com.google.android.gms.internal.ads.lc_2;
import com.google.android.gms.internal.ads.mc;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.px;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.to;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.xk;
import com.google.android.gms.internal.ads.zb_2;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.text.internal.zzn;
import com.jalbevan.giaibai.data.local.DaoManager_Impl;
import com.jalbevan.giaibai.model.ContentModel;
import com.jalbevan.giaibai.model.ScanModel;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.LoaderHolder;
import app.ads.RequestInfoFactory;
import app.animation.CompositionLoader;
import app.animation.CompositionTask;
import app.data.db.LocalDatabase;
import app.data.query.ContentDao;
import app.data.query.MultiEntityInsertAdapter;
import app.data.query.ScanUpdateAdapter;
import app.errors.TaskException;
import app.nativebridge.NativeException;
import app.services.ServiceRegistry;
import app.signals.ClickSignalSource;
import app.signals.SignalBuilder;
import app.tasks2.ClientConfig;
import app.util3.ContentRepository;
import app.vision.input.VisionInput;
import app.vision.result.TextResult;
import app.work2.SqliteStatement;
import app.worker.ConverterHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import app.binding.NoOpTraceSession;
import app.binding.TraceSession;
import app.binding.TraceSettings;
import app.binding.TraceSupport;

/**
 * Callable that runs one of several small tasks, chosen by {@code taskType}.
 */
public final class MultiTaskCallable implements Callable {
    /**
     * Selects the branch in call(). Values 0 to 15, 21 and 22 have their own case, and any other
     * value takes the default branch. The database writes, 16 to 20, are in
     * app.data.query.InsertCallable.
     */
    public final int taskType;

    /**
     * First object argument of the three-argument constructor. Each branch casts it to its own
     * type, so it must match what the chosen taskType's branch expects.
     */
    public final Object input;

    /**
     * Second object, cast per branch like input. Some branches use it for more than data: case 4
     * synchronizes on it, and case 15 returns it.
     */
    public final Object extra;

    /**
     * Stores obj as input and obj2 as extra without checks. Nulls are accepted here and only throw
     * when the chosen branch dereferences them.
     */
    public MultiTaskCallable(int taskType, Object obj, Object obj2) {
        this.taskType = taskType;
        this.input = obj;
        this.extra = obj2;
    }

    // Starts the loader once, then waits for its stream within the configured timeout.
    private final Object awaitStream() throws InterruptedException, ExecutionException, TimeoutException {
        LoaderHolder holder = (LoaderHolder) this.input;
        Ba_2 request = (Ba_2) this.extra;
        fk streamLoader = (dk) holder.loader;
        mc h;
        // Holding streamLoader.d makes the check of e and the setup a single step. Concurrent
        // callers therefore start the load at most once, and later callers go straight to the same
        // pending result c.
        synchronized (streamLoader.d) {
            if (streamLoader.e) {
                h = streamLoader.c;
            } else {
                streamLoader.e = true;
                streamLoader.g = request;
                streamLoader.h.m();
                streamLoader.c.c.b(new c3_2(streamLoader, 28), lc_2.f);
                h = streamLoader.c;
            }
        }
        L5_2 flag = P5_2.A4;
        ClientConfig clientConfig = ClientConfig.shared;
        // The A4 flag gives the timeout as a whole number of seconds. With 10, the get below waits
        // up to ten seconds and then throws TimeoutException; a failed load surfaces as
        // ExecutionException instead.
        long intValue = ((Integer) clientConfig.flags.read(flag)).intValue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        return (InputStream) h.c.get(intValue, timeUnit);
    }

    @Override
    public final Object call() throws TaskException, InterruptedException, ExecutionException, TimeoutException {
        // Starts as null so that case 14 returns null when it collects nothing.
        Pm pm = null;
        switch (this.taskType) {
            case 0:
                Context context = (Context) this.input;
                Context context2 = (Context) this.extra;
                SharedPreferences sharedPreferences;
                boolean z = false;
                // A non-null input supplies the preferences file. Otherwise extra's file is used
                // and z marks that path, which is the only one that writes a freshly read value
                // back.
                if (context != null) {
                    AdLogger.debug("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdLogger.debug("Attempting to read user agent from local cache.");
                    sharedPreferences = context2.getSharedPreferences("admob_user_agent", 0);
                    z = true;
                }
                String string = sharedPreferences.getString("user_agent", "");
                // An empty or absent stored value falls back to the WebView default user agent,
                // always read with extra. When input is non-null, the value is returned but not
                // stored, so the next call reads it again.
                if (TextUtils.isEmpty(string)) {
                    AdLogger.debug("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(context2);
                    if (z) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdLogger.debug("Persisting user agent.");
                    }
                }
                return string;
            case 1:
                WebViewSupport webViewSupport = AdRuntime.webViewSupport;
                // The database path comes from input, while the settings object being changed
                // comes from extra.
                String absolutePath = ((Context) this.input).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) this.extra;
                webSettings.setDatabasePath(absolutePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // Built-in zoom stays on with the display controls hidden, so pinch zoom works
                // without on-screen buttons.
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                L5_2 flag = P5_2.y0;
                ClientConfig clientConfig = ClientConfig.shared;
                // Text zoom is pinned to 100 only when the y0 flag is true; otherwise the settings
                // keep their current text zoom.
                if (((Boolean) clientConfig.flags.read(flag)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            case 2:
                return ((ClickSignalSource) this.input).getClickSignals((String) this.extra);
            case 3:
                // Passes the builder's own context plus four fields of extra, in the order c, d,
                // e, f.
                return ((SignalBuilder) this.input).buildSignals(((SignalBuilder) this.input).context, ((Mb_2) this.extra).c, ((Mb_2) this.extra).d, ((Mb_2) this.extra).e, ((Mb_2) this.extra).f);
            case 4:
                Future future = ((t3_2) this.input).k;
                // Waits for k first, so j is read only after that future has finished. A failure
                // in k propagates as ExecutionException.
                if (future != null) {
                    future.get();
                }
                Yw source = ((t3_2) this.input).j;
                if (source != null) {
                    try {
                        // Synchronizing on extra keeps other code that locks the same object out
                        // while the bytes are passed in.
                        synchronized ((D2_2) this.extra) {
                            wx target = (D2_2) this.extra;
                            byte[] bytes = source.e();
                            px options = px.c;
                            target.a(bytes, bytes.length, options);
                        }
                        return null;
                    } catch (Kx | NullPointerException unused) {
                    }
                }
                // Reached when j is null, or when the call to a threw Kx or NullPointerException.
                // All of these return null, the same as the successful path.
                return null;
            case 5:
                WeakHashMap weakHashMap = (WeakHashMap) ((l3) this.extra).d;
                Context context3 = (Context) this.input;
                Fa_2 cachedInfo = (Fa_2) weakHashMap.get(context3);
                Ea_2 info = null;
                boolean fresh = false;
                if (cachedInfo != null) {
                    // A cached entry counts as fresh while its stored time a plus the window from
                    // c6_2.a is at least the current time. Stored at 1000 ms with a 500 ms window,
                    // it stays fresh up to 1500 ms.
                    long longValue = ((Long) c6_2.a.r()).longValue();
                    long j = cachedInfo.a;
                    // The result of getClass() is unused. It only throws NullPointerException when
                    // clock is null; the time itself comes from System.currentTimeMillis().
                    ServiceRegistry.instance.clock.getClass();
                    if (j + longValue >= System.currentTimeMillis()) {
                        // For a fresh entry, the cached b is handed to the new Da_2.
                        info = new Da_2(context3, cachedInfo.b).a();
                        fresh = true;
                    }
                }
                // No cached entry, or it has expired: build a new one.
                if (!fresh) {
                    info = new Da_2(context3).a();
                }
                ((WeakHashMap) ((l3) this.extra).d).put(context3, new Fa_2(info));
                // Every path stores a new Fa_2 wrapping info under the context, so even a reused
                // entry is replaced in the map.
                return info;
            case 6:
                // The string passed to m is a literal method name. The result is cast to String,
                // and any other type throws ClassCastException.
                return (String) ((zb_2) this.extra).m((Context) this.input, "getAppInstanceId");
            case 7:
                RequestInfoFactory factory = (RequestInfoFactory) this.input;
                Wo bundleSource = (Wo) this.extra;
                factory.getClass();
                // Both get() calls here block until their futures complete.
                Bundle bundle = (Bundle) bundleSource.e.get();
                String futureValue = (String) ((ut) ((oz) factory.idProvider).a()).get();
                L5_2 flag2 = P5_2.g6;
                ClientConfig clientConfig2 = ClientConfig.shared;
                // True only when the g6 flag and the feature gate are both true; && skips the gate
                // check when the flag is false.
                boolean booleanValue = ((Boolean) clientConfig2.flags.read(flag2)).booleanValue() && ((FeatureGate) factory.featureGate).isEnabled();
                boolean b = ((to) factory.statusSource).b();
                // The two String arguments after sessionKey are always null in this call.
                return new Ba_2(bundle, (gc_2) factory.versionInfo, (ApplicationInfo) factory.applicationInfo, (String) factory.packageName, (ArrayList) factory.names, (PackageInfo) factory.packageInfo, futureValue, (String) factory.sessionKey, (String) null, (String) null, booleanValue, b);
            case 8:
                Bj bj = (Bj) this.input;
                // e is set before extra.c(true) runs, and extra.A() is read only after that call,
                // so p receives the value A() returns after c(true).
                bj.e.c(Boolean.TRUE);
                ((mp) this.extra).c(true);
                bj.p.c(((mp) this.extra).A());
                return null;
            case 9:
                // Unlike case 11, this goes through awaitStream, which also starts the loader on
                // first use.
                return awaitStream();
            case 10:
                return ((h3_2) this.extra).b.c((Context) this.input);
            case 11:
                // Gets the pending stream from the loader's c, then waits for it with the same A4
                // timeout in seconds that awaitStream uses.
                ut pendingStream = ((dk) ((ja_2) this.input).g).c((Ba_2) this.extra);
                L5_2 flag3 = P5_2.A4;
                ClientConfig clientConfig3 = ClientConfig.shared;
                long intValue = ((Integer) clientConfig3.flags.read(flag3)).intValue();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                mc stream = (mc) pendingStream;
                return (InputStream) stream.c.get(intValue, timeUnit);
            case 12:
                // Blocks on both futures before building the Ck, input's first and then extra's.
                return new Ck((JSONObject) ((Wo) this.input).e.get(), (Ca_2) ((Wo) this.extra).e.get());
            case 13:
                return new xk((Bk) ((Wo) this.input).e.get(), ((wk) ((qt) this.extra).c).b, ((wk) ((qt) this.extra).c).a);
            case 14:
                // Collects the non-null results of the futures in input, in list order. get() is
                // called twice per future, and each call blocks until that future completes.
                JSONArray jSONArray = new JSONArray();
                Iterator it = ((ArrayList) this.input).iterator();
                while (it.hasNext()) {
                    ut pending = (ut) it.next();
                    if (((JSONObject) pending.get()) != null) {
                        jSONArray.put(pending.get());
                    }
                }
                // With three futures of which one yields null, the array holds two objects and a
                // Pm with code 3 is built. If every result is null, the initial null is returned.
                if (jSONArray.length() != 0) {
                    pm = new Pm(3, jSONArray.toString(), (Bundle) this.extra);
                }
                return pm;
            case 15:
                // Hands extra to each non-null result of the futures in input, in list order, then
                // returns extra itself, so every b call works on the same object.
                Iterator it2 = ((ArrayList) this.input).iterator();
                while (it2.hasNext()) {
                    ut pendingItem = (ut) it2.next();
                    sn handler = (sn) pendingItem.get();
                    if (handler != null) {
                        handler.b(this.extra);
                    }
                }
                return this.extra;
            case 21:
                TranslateJni translateJni = (TranslateJni) this.input;
                String str = translateJni.g;
                String str2 = translateJni.h;
                String str3 = (String) this.extra;
                // When fields g and h hold equal strings, the text is returned unchanged and the
                // native call is skipped.
                if (!str.equals(str2)) {
                    try {
                        // The text is passed to the native call as UTF-8 bytes, and the returned
                        // bytes are decoded as UTF-8.
                        byte[] nativeTranslate = translateJni.nativeTranslate(translateJni.i, str3.getBytes(StandardCharsets.UTF_8));
                        str3 = new String(nativeTranslate, StandardCharsets.UTF_8);
                    } catch (NativeException nativeError) {
                        // A native failure is wrapped in TaskException with code 2, keeping the
                        // original as its cause.
                        throw new TaskException("Error translating", nativeError, 2);
                    }
                }
                return str3;
            case 22:
                VisionInput visionInput = (VisionInput) this.extra;
                MobileVisionBase detector = (zzn) this.input;
                HashMap hashMap = TraceSession.sessions;
                TraceSupport.ensureReady();
                int traceLevel = TraceSettings.level;
                TraceSupport.ensureReady();
                TraceSession session;
                if (!Boolean.parseBoolean("")) {
                    session = NoOpTraceSession.INSTANCE;
                } else {
                    HashMap sessions = TraceSession.sessions;
                    // One TraceSession per name is created lazily in the shared map and reused by
                    // later calls.
                    if (sessions.get("detectorTaskWithResource#run") == null) {
                        sessions.put("detectorTaskWithResource#run", new TraceSession("detectorTaskWithResource#run"));
                    }
                    session = (TraceSession) sessions.get("detectorTaskWithResource#run");
                }
                // The session is started before detection and closed on both the normal path and
                // the failure path.
                session.start();
                TextResult result;
                try {
                    result = detector.d.J(visionInput);
                } catch (Throwable th) {
                    try {
                        session.close();
                    } catch (Throwable th2) {
                        try {
                            // If close() also throws, that error is attached to the original
                            // through addSuppressed, looked up by reflection, and the original is
                            // rethrown. A failed reflective call is ignored.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                        } catch (Exception unused2) {
                        }
                    }
                    throw th;
                }
                session.close();
                return result;
            default:
                // Every taskType without its own case lands here, so an unmatched value is handled
                // as an animation load and throws ClassCastException if the objects are of other
                // types.
                LottieAnimationView animationView = (LottieAnimationView) this.extra;
                String assetName = (String) this.input;
                CompositionTask task;
                // When r is true, the composition is loaded with a cache key of "asset_" plus the
                // name, so "intro.json" gives "asset_intro.json". Otherwise the key is null.
                if (animationView.r) {
                    Context viewContext = animationView.getContext();
                    HashMap cache = CompositionLoader.cache;
                    task = CompositionLoader.load(viewContext, assetName, "asset_" + assetName);
                } else {
                    task = CompositionLoader.load(animationView.getContext(), assetName, null);
                }
                return task;
        }
    }

    // Same as the three-argument constructor, but takes the two objects in reverse order.
    public MultiTaskCallable(int taskType, Object obj, Object obj2, boolean reversed) {
        // The boolean only selects this overload and its value is never read, so passing false
        // still swaps the two objects.
        this.taskType = taskType;
        this.extra = obj;
        this.input = obj2;
    }
}
