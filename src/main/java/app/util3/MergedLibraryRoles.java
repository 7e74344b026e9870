/*
 * Holds seven untyped fields whose meaning depends on which role the object is set up for. In the
 * session role, a constructor fills them with a partner, web view, script text, verification
 * resources and context type. In the installation role, build() turns them into an
 * InstallationEntry. In the config-update role, fetchConfig reads the HTTP connection held in
 * insertAdapter and passes its stream to parseConfigStream. That method may call scheduleFetch or
 * notifyListeners, which cast the fields to an executor, a Random and a listener set. Each field
 * must hold the type its role expects, or the casts throw.
 */
package app.util3;

import android.util.Log;
import android.webkit.WebView;

import adsession.Partner;
import adsession.SessionContextType;
import adsession.VerificationScriptResource;
import app.dispatch2.CameraCompatUtils;
import app.support.NullChecks;
import configerror.ConfigParseException;
import configerror.ConfigServerException;
import configerror.ErrorCode;
import configupdate.ConfigFetcher;
import configupdate.ConfigUpdateListener;
import configupdate.FetchRetryTask;
import installation.InstallationEntry;
import installation.RegistrationStatus;
import time.WallClock;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library code that R8 merged into ContentRepository beside its DAO role (the OM SDK session
 * context, Remote Config's realtime update stream, the Installations entry builder), split off so
 * that the DAO compiles alone. No job uses these roles; this file is not built.
 */
public final class MergedLibraryRoles {
    /**
     * Field types vary by role: statement is the SessionContextType in the session role, a Random
     * in scheduleFetch and a String in build.
     */
    public Object statement;
    public Object converters;
    public Object updateAdapter;
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object extraAdapter;

    /**
     * A non-null list is copied into converters, and each resource is also stored in updateAdapter
     * under a fresh random UUID key. A null list leaves both empty.
     */
    public MergedLibraryRoles(Partner partner, WebView webView, String str, List list, String str2, SessionContextType contextType) {
        ArrayList arrayList = new ArrayList();
        this.converters = arrayList;
        this.updateAdapter = new HashMap();
        this.database = partner;
        this.insertAdapter = webView;
        this.deleteAdapter = str;
        this.statement = contextType;
        if (list != null) {
            arrayList.addAll(list);
            for (VerificationScriptResource resource : (List<VerificationScriptResource>) list) {
                ((HashMap) this.updateAdapter).put(UUID.randomUUID().toString(), resource);
            }
        }
        this.extraAdapter = str2;
    }

    /**
     * Rejects a null partner, script or resource list, then makes a NATIVE context with no web
     * view and no str2.
     */
    public static MergedLibraryRoles create(Partner partner, String str, List list) {
        NullChecks.checkNotNull(partner, "Partner is null");
        NullChecks.checkNotNull(str, "OM SDK JS script content is null");
        NullChecks.checkNotNull(list, "VerificationScriptResources is null");
        return new MergedLibraryRoles(partner, null, str, list, null, SessionContextType.NATIVE);
    }

    public MergedLibraryRoles() {}



    /**
     * At zero retries, listeners are told of the failure and nothing is scheduled. Otherwise a
     * FetchRetryTask runs on the executor held in extraAdapter after a whole-second delay from
     * nextInt(4), so 0 to 3 seconds.
     */
    public void scheduleFetch(int retriesRemaining, long templateVersion) {
        if (retriesRemaining == 0) {
            ErrorCode code = ErrorCode.UNKNOWN;
            new ConfigServerException("Unable to fetch the latest version of the template.");
            notifyListeners();
            return;
        }
        // Retry after a random delay of up to three seconds.
        int nextInt = ((Random) this.statement).nextInt(4);
        FetchRetryTask retryTask = new FetchRetryTask(this, retriesRemaining, 0, templateVersion);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.extraAdapter;
        scheduledExecutorService.schedule(retryTask, (long) nextInt, TimeUnit.SECONDS);
    }


    /**
     * Only insertAdapter, deleteAdapter and extraAdapter are required, and every missing one is
     * named. With status and token time missing, the message reads "Missing required properties:
     * registrationStatus tokenCreationEpochInSecs".
     */
    public InstallationEntry build() {
        String str = "";
        if (this.insertAdapter == null) {
            str = str + " registrationStatus";
        }
        if (this.deleteAdapter == null) {
            str = str + " expiresInSecs";
        }
        if (this.extraAdapter == null) {
            str = CameraCompatUtils.concat(str, " tokenCreationEpochInSecs");
        }
        if (str.isEmpty()) {
            return new InstallationEntry((String) this.database, (RegistrationStatus) this.insertAdapter, (String) this.converters, (String) this.updateAdapter, (Long) this.deleteAdapter, (Long) this.extraAdapter, (String) this.statement);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    // Collects lines until a complete JSON object is read, then handles the update message.
    public void parseConfigStream(InputStream inputStream) throws IOException {
        // The stream is read as UTF-8 text, line by line.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String str = "";
        for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
            str = CameraCompatUtils.concat(str, readLine);
            // The buffer is checked only on a line containing '}'. It is cut from its first '{' to
            // its last '}', so "data: {\"a\":1}" becomes {"a":1}. With no such pair in that order,
            // it is dropped.
            if (readLine.contains("}")) {
                int indexOf = str.indexOf('{');
                int lastIndexOf = str.lastIndexOf('}');
                if (indexOf < 0 || lastIndexOf < 0 || indexOf >= lastIndexOf) {
                    str = "";
                } else {
                    str = str.substring(indexOf, lastIndexOf + 1);
                }
                if (!str.isEmpty()) {
                    try {
                        JSONObject message = new JSONObject(str);
                        // A message with featureDisabled true sends onError to the listener in
                        // deleteAdapter and ends reading.
                        if (!message.has("featureDisabled") || !message.getBoolean("featureDisabled")) {
                            boolean noListeners;
                            synchronized (this) {
                                // The set is read under the same lock notifyListeners holds while
                                // iterating. An empty set ends reading.
                                noListeners = ((LinkedHashSet) this.database).isEmpty();
                            }
                            if (noListeners) {
                                break;
                            } else if (message.has("latestTemplateVersionNumber")) {
                                // Compares against the stored last_template_version, 0 if absent.
                                // With 7 stored, a message of 9 calls scheduleFetch(3, 9), while 7
                                // or lower does nothing.
                                long currentVersion = ((ConfigFetcher) this.converters).metadata.preferences.getLong("last_template_version", 0L);
                                long latestVersion = message.getLong("latestTemplateVersionNumber");
                                if (latestVersion > currentVersion) {
                                    scheduleFetch(3, latestVersion);
                                }
                            }
                        } else {
                            ConfigUpdateListener listener = (ConfigUpdateListener) this.deleteAdapter;
                            ErrorCode code = ErrorCode.UNKNOWN;
                            new ConfigServerException("The server is temporarily unavailable. Try again in a few minutes.");
                            listener.onError();
                            break;
                        }
                    } catch (JSONException e) {
                        // A malformed message notifies listeners and is logged. Reading then goes
                        // on with the next lines.
                        Throwable cause = e.getCause();
                        ErrorCode code = ErrorCode.UNKNOWN;
                        new ConfigParseException("Unable to parse config update message.", cause);
                        notifyListeners();
                        Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e);
                    }
                    // Clearing after each handled message keeps the next one from being joined to
                    // its text.
                    str = "";
                }
            }
        }
        bufferedReader.close();
        inputStream.close();
    }

    /**
     * An IOException is logged and not rethrown, and the connection is then disconnected as on a
     * normal return. Any other throwable disconnects first and is rethrown.
     */
    public void fetchConfig() {
        final HttpURLConnection httpURLConnection = (HttpURLConnection) this.insertAdapter;
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            parseConfigStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig", "Stream was cancelled due to an exception. Retrying the connection...", e);
        } catch (Throwable th) {
            httpURLConnection.disconnect();
            throw th;
        }
        httpURLConnection.disconnect();
    }

    /**
     * Each listener in the set held in database gets onError, in insertion order.
     */
    public synchronized void notifyListeners() {
        for (final ConfigUpdateListener listener : ((LinkedHashSet<ConfigUpdateListener>) database)) {
            listener.onError();
        }

    }

    /**
     * A null status throws NullPointerException, so build's registrationStatus check fails only if
     * this setter was never called.
     */
    public void setRegistrationStatus(RegistrationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }

        this.insertAdapter = status;
    }

    public MergedLibraryRoles(Set set, String str, String str2) {
        WallClock defaultClock = WallClock.INSTANCE;
        // A null set becomes an empty set. A non-null one is wrapped as a read-only view, so later
        // changes to the caller's set still show here.
        this.database = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        this.converters = Collections.emptyMap();
        this.updateAdapter = str;
        this.deleteAdapter = str2;
        this.extraAdapter = defaultClock;
        // insertAdapter gets a separate read-only copy, which does not follow later changes to the
        // caller's set the way database does.
        HashSet hashSet = new HashSet((Set) this.database);
        Iterator it = ((Map) this.converters).values().iterator();
        if (it.hasNext()) {
            throw CameraCompatUtils.newClassCastFromIterator(it);
        }
        this.insertAdapter = Collections.unmodifiableSet(hashSet);
    }
}
