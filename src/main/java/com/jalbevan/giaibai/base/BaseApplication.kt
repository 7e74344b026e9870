/*
 * Sets up the app process and holds process-wide state. onCreate skips all setup in any process
 * whose name contains "game". Otherwise it loads the class catalogue from an asset into a shared
 * map, starts remote config with a zero fetch interval and XML defaults, starts dependency
 * injection with the app modules and the Android context, initialises the ad SDKs, and guesses
 * whether the user is in Vietnam. The companion object holds the catalogue, flags and StateHolder
 * streams that screens observe for sign-in, session, config, notification and ranking events.
 * logout clears the stored credentials and user data, publishes the signed-out state on those
 * streams, drops the saved account session and signs out of Google. rootClassById, categories and
 * inVietnam stay empty or false until onCreate has filled them.
 */
package com.jalbevan.giaibai.base

import ads.AdModelManager
import app.ads.AdsInitListener as AdsEventInitListener
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.Process
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.os.ConfigurationCompat
import auth.AuthManager
import auth.SessionTimer
import auth.TokenStore
import callback.SdkCallback
import checks.Checks
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.RootClass
import com.jalbevan.giaibai.model.enums.AuthStatus
import com.jalbevan.giaibai.utils.Constants
import com.unity3d.ads.UnityAds
import app.rx.CreateTaskDialog
import config.ConfigSettingsBuilder
import configvalues.ConfigValues
import executor.ImmediateExecutor
import googleapi.ApiSettings
import googleauth.SignInApis
import googlesignin.SignInClient
import inject.Injection
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import koin.KoinContext
import koinandroid.ContextProvider
import koinbeans.DefinitionSet
import koincontext.StandAloneContext
import koininit.DefinitionCallback
import koinloader.ModuleLoader
import koinparams.Parameters
import logging.KoinLogger
import login.ExpressLoginPrefs
import network.NetworkDefinitions
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import permission.PermissionSession
import remoteconfig.ConfigTask
import schema.Kind
import schema.TypeDescriptor
import session.AuthSession
import setup.ModuleDefinitions
import state.StateHolder
import app.storage.UserPrefs
import app.support.ActivityUtils
import app.support.AppConfigCache
import app.base.ErrorLogger
import app.support.FeatureFlags
import toast.ToastFactory
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

class BaseApplication : Application() {

    var retryCount = 0;
    var maxRetries = 0;

    companion object {
        /**
         * Runs once, when the class is first initialised and before onCreate, so the native
         * library is loaded before any code in the process uses it; a missing library makes this
         * throw UnsatisfiedLinkError.
         */
        init {
            /**
             * native library
             */
            System.loadLibrary("native-lib")
        }
        /**
         * Set only by the detection at the end of onCreate; it stays false if that detection
         * throws first or onCreate returned early for a "game" process.
         */
        var inVietnam = false
        var isLoading = false
        /**
         * Filled by onCreate in asset order, keyed by RootClass id; a repeated id replaces the
         * earlier value but keeps its original position, since LinkedHashMap keeps insertion
         * order.
         */
        val rootClassById = LinkedHashMap<Any, RootClass>()
        val extraValues = HashMap<Any, Any>()
        val authStatus = StateHolder<AuthStatus>()
        /**
         * logout sets this to true; it is also exposed as userChanged and, on a chosen scheduler,
         * through getObservable.
         */
        val loginFlag = StateHolder<Boolean>()
        val sessionState = StateHolder<Any>()
        val configState = StateHolder<Any>()
        /** Told when notifications were read, so unread badges update. */
        val notificationChanged = StateHolder<Boolean>()

        /** Sign-in changes, delivered on [scheduler]. */
        fun getObservable(scheduler: io.reactivex.rxjava3.core.Scheduler) = loginFlag.observeOn(scheduler)
        /** Told when the stored user changed (a purchase, a reward): loginFlag, whose screens read it again. */
        val userChanged: StateHolder<Boolean> get() = loginFlag
        /** Told when a ranking page has loaded, so its list ends the load-more state. */
        val loadMoreEvent = StateHolder<Any>()
        /** Every class's categories (subjects), keyed by category id. */
        val categories: Map<String, com.jalbevan.giaibai.model.CategoryModel>
            get() = rootClassById.values.flatMap { it.categores.orEmpty() }.associateBy { it.id.toString() }
    }

    /**
     * logout of app
     */
    fun logout() {
        // The token and invite code are overwritten with empty strings rather than removed, each
        // through its own asynchronous apply.
        val userPrefs = UserPrefs(this)
        val tokenEditor = userPrefs.sharedPref.edit()
        tokenEditor.putString("user_token", "")
        tokenEditor.apply()
        val inviteEditor = userPrefs.sharedPref.edit()
        inviteEditor.putString("user_invite_code", "")
        inviteEditor.apply()
        userPrefs.setUserModel(null)
        userPrefs.setNotificationCount(0)
        // Drops the in-memory permission session; the edit below removes its stored copy together
        // with the stored user model.
        PermissionSession.instance = null
        // apply updates the in-memory preferences at once and writes to disk later, so readers in
        // this process see the keys gone straight away.
        userPrefs.sharedPref.edit()
            .remove("user_model")
            .remove("user_permission_model")
            .apply()
        // authStatus is set before loginFlag, so an observer woken by loginFlag that reads
        // authStatus finds LOGOUT already set.
        authStatus.value = AuthStatus.LOGOUT
        loginFlag.value = true
        val ts = SessionTimer.lastLoginDate
        /**
         * Clear the stored login session and disallow express login
         */
        if (AuthSession.currentAccount() != null) {
            val loginPrefs = ExpressLoginPrefs.getInstance()
            TokenStore.getInstance().setCurrentToken(null, true)
            AuthManager.getInstance().setCurrent(null, true)
            val loginEditor = loginPrefs.sharedPreferences.edit()
            loginEditor.putBoolean("express_login_allowed", false)
            loginEditor.apply()
        }
        /**
         * Build the sign-in options with the server client id and sign out of the Google client
         */
        val defaultOptions = GoogleSignInOptions.m
        HashSet<Scope>()
        HashMap<Any, Any>()
        Checks.checkNotNull(defaultOptions)
        val scopes = HashSet(defaultOptions.d)
        val serverClientId = defaultOptions.i
        val account = defaultOptions.e
        val hostedDomain = defaultOptions.j
        val extensions = GoogleSignInOptions.c(defaultOptions.k)
        val logSessionId = defaultOptions.l
        scopes.add(GoogleSignInOptions.n)
        // The server client id is taken from a string resource; it is checked to be non-empty and
        // to agree with any server client id already held by the default options.
        val clientId = getString(2131951822)
        Checks.checkNotEmpty(clientId)
        Checks.checkArgument(
            "two different server client ids provided",
            serverClientId == null || serverClientId == clientId
        )
        // The scope set is adjusted: one scope is removed when another particular scope is
        // present.
        if (scopes.contains(GoogleSignInOptions.q)) {
            val removableScope = GoogleSignInOptions.p
            if (scopes.contains(removableScope)) {
                scopes.remove(removableScope)
            }
        }
        // A scope was added unconditionally above, so the set is never empty here and this add
        // always runs.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.o)
        }
        // The options are rebuilt from the defaults' fields, with the adjusted scope list and the
        // resource client id in place of the defaults' own.
        val options = GoogleSignInOptions(
            3,
            ArrayList(scopes),
            account,
            true,
            defaultOptions.g,
            defaultOptions.h,
            clientId,
            hostedDomain,
            extensions,
            logSessionId
        )
        // The sign-out client is bound to the main looper; signOut's return value is discarded, so
        // nothing here waits for or checks the outcome.
        val settings = ApiSettings(CreateTaskDialog(13), Looper.getMainLooper())
        val signInApi = SignInApis.api
        SignInClient(this, null, signInApi, options, settings).signOut()
    }

    override fun onCreate() {
        super.onCreate()
        // Finds this process's name by matching its pid among the running processes; if none
        // matches, pName stays empty and setup continues.
        var am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var pName = ""
        for (pi in am.getRunningAppProcesses()) {
            if (pi.pid == Process.myPid()) {
                pName = pi.processName
                break
            }
        }
        // A process whose name contains "game" in any case, for example one ending in ":game",
        // returns here, so all companion state in that process keeps its defaults.
        if (pName.contains("game", true)) return

        Constants.initialize(this)
        // Undeliverable RxJava errors go to ErrorLogger instead of RxJava's default handling,
        // which passes them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { ErrorLogger(it) }

        val defaultFont = ToastFactory.typeface
        val defaultFontStyle = ToastFactory.style
        ToastFactory.typeface = defaultFont
        ToastFactory.style = defaultFontStyle
        ToastFactory.MAX_TOAST_LENGTH = true
        ToastFactory.IN_FRONT = true
        // rootClass stays null if the asset can't be opened, decoded or parsed, because the
        // exception is swallowed.
        var rootClass: List<RootClass>? = null
        try {
            val listType = object : TypeToken<List<RootClass?>?>() {}.type
            val gson = Gson()
            val stream = assets.open(ActivityUtils.readAssetName(Constants.rootClassName))
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            // The asset text is run through ActivityUtils.decode before Gson reads it as a list of
            // RootClass.
            val json = ActivityUtils.decode(String(buffer, Charsets.UTF_8))
            rootClass = gson.fromJson(json, listType)
        } catch (e: Exception) {

        }

        try {
            rootClass?.let {
                // The map is cleared only when parsing succeeded, so after a failed parse the map
                // keeps whatever it held before, which is nothing in a fresh process.
                rootClassById.clear()
                for (root in it) {
                    rootClassById[root.id] = root
                }
            }
        } catch (e: Exception) {
        }

        Injection.start(this)
        AppConfigCache.gson = Gson()
        val configBuilder = ConfigSettingsBuilder()
        // The interval is fixed at 0 seconds, so the non-negative check below never throws; the
        // builder is then copied into the settings passed to the config task.
        val fetchInterval = 0L
        // The minimum fetch interval must not be negative
        if (fetchInterval < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. $fetchInterval is an invalid argument"
            )
        }
        configBuilder.minimumFetchIntervalInSeconds = fetchInterval
        val configSettings = ConfigSettingsBuilder(configBuilder)
        val configManager = FeatureFlags.instance()
        // The settings task runs on the config manager's executor, and its Task is discarded, so
        // nothing here waits for it before defaults are set.
        Tasks.call(configManager.executor, ConfigTask(0, configManager, configSettings))
        var defaults: ConfigValues? = null
        val remoteConfig = FeatureFlags.instance()
        val configContext = remoteConfig.context
        val hashMap = HashMap<String, String>()
        val valueTag = "value"
        // The defaults XML holds entry elements, each with a key child and a value child, whose
        // text is collected into hashMap.
        val resourceId = R.xml.firebase_remote_config_defaults

        try {
            val resources = configContext.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xmlResourceParser = resources.getXml(resourceId)
                var eventType = xmlResourceParser.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                // Event codes follow XmlPullParser: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4
                // TEXT. For example, <entry><key>a</key><value>b</value></entry> ends with
                // hashMap["a"] = "b".
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = xmlResourceParser.name
                    } else if (eventType == 3) {
                        if (xmlResourceParser.name == "entry") {
                            // An entry missing its key or value is logged and skipped. key and
                            // value are reset after each entry so one entry's text never carries
                            // into the next, and a repeated key keeps the later value.
                            if (key == null || value == null) {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            } else {
                                hashMap[key] = value!!
                            }
                            key = null
                            value = null
                        }
                        // Clearing tagName on every end tag means text between elements is never
                        // taken as a key or value.
                        tagName = null
                    } else if (eventType == 4 && tagName != null) {
                        when (tagName) {
                            "key" -> key = xmlResourceParser.text

                            valueTag -> value = xmlResourceParser.text

                            else ->
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                        }
                    }
                    eventType = xmlResourceParser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // A parse error stops the loop but keeps the pairs already collected, which are still
            // turned into defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // If the map can't be turned into JSON, defaults becomes null and no defaults are stored.
        defaults = try {
            val configsBuilder = ConfigValues.newBuilder()
            configsBuilder.configs = JSONObject(hashMap)
            configsBuilder.build()
        } catch (e: JSONException) {
            Log.e(
                "FirebaseRemoteConfig",
                "The provided defaults map could not be processed.",
                e
            )
            Tasks.forResult(null)
            null
        }
        defaults?.let {
            // The defaults are stored asynchronously; the continuation only completes with null,
            // so success or failure has no effect here.
            remoteConfig.defaultConfigs.put(it).onSuccessTask(ImmediateExecutor.INSTANCE) { Tasks.forResult(null) }
        }
        val modules = listOf(
            ModuleDefinitions.appModule,
            NetworkDefinitions.apiModule,
            NetworkDefinitions.repositoryModule,
            NetworkDefinitions.viewModelModule
        )
        val properties = HashMap<String, Any>()
        KoinContext.logger = KoinLogger(8, 0.toByte())
        val moduleList = listOf(*modules.toTypedArray())
        // Start dependency injection and load the modules, timing how long it takes
        val koin = synchronized(StandAloneContext) {
            if (StandAloneContext.koinApp == null) {
                StandAloneContext.koinApp = CreateTaskDialog.create()
            }
            val current = StandAloneContext.koinApp
            if (current != null) {
                val loadModules = ModuleLoader(1, current, moduleList)
                val nanoTime = System.nanoTime()
                loadModules.invoke()
                val duration = (System.nanoTime() - nanoTime) / 1E06
                KoinContext.logger.info("[modules] loaded in $duration ms")
            }
            // Throws if the create call above left the instance null.
            StandAloneContext.koinApp
                ?: throw IllegalStateException("StandAloneContext Koin instance is null")
        }
        KoinContext.logger.info("[init] declare Android Context")
        // This Application is registered as a single instance under both Context and Application,
        // with an empty name, so injected code can ask for either type.
        val contextKind = Kind.Single
        val contextDefinition = TypeDescriptor(
            name = "",
            type = Context::class,
            kind = contextKind,
            definition = ContextProvider(this, 0)
        )
        koin.beanRegistry.saveDefinition(contextDefinition)
        val applicationDefinition = TypeDescriptor(
            name = "",
            type = Application::class,
            kind = contextKind,
            definition = ContextProvider(this, 1)
        )
        koin.beanRegistry.saveDefinition(applicationDefinition)
        if (!properties.isEmpty() && !properties.isEmpty()) {
            koin.propertyRegistry.values.putAll(properties)
        }
        // Create the instances of definitions marked for eager creation
        val emptyParameters = Parameters.empty
        val instanceRegistry = koin.instanceFactory.registry
        val definitions = (instanceRegistry.definitionSet as DefinitionSet).definitions
        val eagerDefinitions = ArrayList<TypeDescriptor>()
        for (definition in definitions) {
            if (definition.isRequired) {
                eagerDefinitions.add(definition)
            }
        }
        if (!eagerDefinitions.isEmpty()) {
            KoinContext.logger.info("Creating instances ...")
            for (definition in eagerDefinitions) {
                instanceRegistry.create(definition, emptyParameters, DefinitionCallback(definition, 17))
            }
        }
        // The Unity Ads call passes false for test mode and reports the result to
        // AD_MODEL_LISTENER; this and the other ad SDKs start only after injection is ready.
        UnityAds.initialize(
            applicationContext, "5162522", false, AdModelManager.AD_MODEL_LISTENER
        )
        MobileAds.initialize(getApplicationContext(), AdsEventInitListener())
        AppLovinSdk.initializeSdk(applicationContext)
        AppLovinSdk.getInstance(applicationContext).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(applicationContext, SdkCallback(19))
        try {
            // Vietnam detection tries three signals in turn: SIM country, then the device's time
            // zone offset, then its language tags; any exception leaves inVietnam at whatever
            // value it has reached.
            val telephonyManager = this
                .getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val userCountry = telephonyManager.getSimCountryIso().toString()
            inVietnam = userCountry.contains("vn", true)
            if (!inVietnam) {
                val c = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
                // SimpleDateFormat formats in its own default time zone rather than the Calendar's
                // GMT zone, so "Z" gives the device offset, for example "+0700" on a UTC+7 device,
                // which contains "+07".
                val sdf = SimpleDateFormat("Z").format(c.getTime())
                if (sdf.contains("+07", true) || sdf.contains(
                        "+7",
                        true
                    )
                ) {
                    inVietnam = true
                } else {
                    // toLanguageTags joins the locales with commas, for example "en-US,vi-VN", and
                    // a tag with a VN region matches "vn" regardless of case.
                    val locales = ConfigurationCompat.getLocales(getResources().getConfiguration())
                    locales.toLanguageTags()
                    val language: String = locales.toLanguageTags()
                    val deviceLanguage = language
                    inVietnam = deviceLanguage.contains("vn", true)
                }
            }
        } catch (e: Exception) {
        }
    }
}
