/*
 * Sets up process-wide state at startup. onCreate plants an in-memory log tree, starts Koin,
 * initializes two Firebase apps and loads remote-config defaults from an XML resource. It then
 * creates notification channels, picks a referrer or country-code job from the install state, and
 * registers lifecycle observers. The services are lazy properties, so onCreate's reads of
 * messagingManager, notificationChannels and activityTracker are what first build them. The
 * REGISTERED_DEVICE_TOKEN preference both stops registerDeviceToken's background check and steers
 * the startup referrer branch.
 */
package ixvelio.app.remove

import a9.c_2
import a9.h_2
import a9.i_2
import a9.q_2
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import c9.f0_2
import c9.g0_2
import c9.s_2
import c9.w_2
import com.facebook.stetho.Stetho
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import ix.MemoryLogTree
import ix.getBooleanPref
import ix.getStringPref
import ix.setFirebaseJwtToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import la.a_2
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinApplicationAlreadyStartedException
import org.koin.core.KoinApplication
import messaging.MessagingManager
import notification.NotificationChannelManager
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import android.app.NotificationChannel
import setup.ModuleDeclaration
import app.startup2.AppLifecycleObserver
import app.startup2.CountryCodeSaver
import app.startup2.ReferrerInitializer
import app.startup2.RegisteredDeviceChecker
import app.startup2.ServiceResolver
import tracking.ActivityTracker
import java.io.IOException

class IxveLioApplication : Application(), i_2 {
    /**
     * Assigned only in the two install-state branches of onCreate. When the first branch is taken
     * with a REFERRER preference already stored, it stays unset, and reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var referrerClient: a_2
    /**
     * Each service uses a ServiceResolver with its own index as the initializer. SYNCHRONIZED mode
     * builds it once, whichever thread reads it first.
     */
    val notificationChannels by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 0))
    val messagingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 1))
    val analyticsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 2))
    val sessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 3))
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Dispatchers.Main runs
     * launched work on the main thread.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val activityTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 4))

    companion object {
        lateinit var instance: IxveLioApplication

        @JvmStatic
        fun registerEmptyToken(application: IxveLioApplication) {
            application.registerDeviceToken("")
        }
    }

    /**
     * Builds an h_2 for this context, sets its h to a c_2 of five lists each wrapped by nn.a_2.L,
     * and returns what b() yields. Only the last list gets entries.
     */
    override fun a(): q_2 {
        return h_2(this).apply {
            val fetchers = mutableListOf<Any>()
            val decoders = mutableListOf<Any>()
            val transcoders = mutableListOf<Any>()
            val warmers = mutableListOf<Any>()
            val connectionFactories = mutableListOf<Any>()
            // API 28 and later get w_2, older releases get s_2. f0_2 and g0_2 follow in both
            // cases, so the list always holds three items in that order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                connectionFactories.add(w_2())
            } else {
                connectionFactories.add(s_2())
            }
            connectionFactories.add(f0_2())
            connectionFactories.add(g0_2())

            h = c_2(
                nn.a_2.L(fetchers),
                nn.a_2.L(decoders),
                nn.a_2.L(transcoders),
                nn.a_2.L(warmers),
                nn.a_2.L(connectionFactories)
            )
        }.b()
    }

    fun registerDeviceToken(str: String) {
        setFirebaseJwtToken(str)
        // setFirebaseJwtToken runs even when this flag is already true. Only the background registration is
        // skipped.
        if (getBooleanPref("REGISTERED_DEVICE_TOKEN", false)) return
        // Launched on a new IO scope, not appScope, so the check runs off the caller's thread and
        // outside appScope's job.
        CoroutineScope(Dispatchers.IO).launch { RegisteredDeviceChecker.check(this@IxveLioApplication, str) }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Logging tree
        val forest = kx.c_2.a
        val tree = MemoryLogTree
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = kx.c_2.b
        // The list and its array copy in kx.c_2.c change under one lock, so after each addition
        // the array matches the list.
        synchronized(trees) {
            trees.add(tree)
            kx.c_2.c = trees.toTypedArray()
        }
        Stetho.initializeWithDefaults(this)

        val moduleDeclaration = ModuleDeclaration(this, 3)
        // Throws if a Koin application is already registered. Modules load only after startKoin
        // registers the builder, and eager singletons are created last.
        synchronized(GlobalContext) {
            val builder = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(builder)
            moduleDeclaration.invoke(builder)
            builder.createEagerInstances()
        }

        // Firebase
        FirebaseApp.initializeApp(this)
        // checkNotEmpty returns the string unchanged and throws IllegalArgumentException if it is
        // null or empty, which stops startup.
        val applicationId = Preconditions.checkNotEmpty("YOUR_FIREBASE_APP_ID", "ApplicationId must be set.")
        val apiKey = Preconditions.checkNotEmpty("YOUR_API_KEY", "ApiKey must be set.")
        val options = FirebaseOptions(
            applicationId,
            apiKey,
            null,
            null,
            null,
            null,
            "YOUR_PROJECT_ID"
        )
        // A second, named app is created next to the default one initialized just above. The name
        // lets callers fetch this instance on its own.
        FirebaseApp.initializeApp(this, options, "sign_in_firebase")
        vf.a_2.a().a.zzO(null, "ENV", "PRODUCTION", false)

        // Default values read from R.xml.remote_config_defaults
        val remoteConfig = com.bumptech.glide.c_2.p()
        val hashMap = HashMap<String, String>()
        // XML parse and read errors are swallowed, so the defaults keep whatever entries were
        // collected before the failure.
        try {
            val resources = remoteConfig.a.resources
            if (resources != null) {
                val xmlPullParserX = resources.getXml(R.xml.remote_config_defaults)
                try {
                var eventType = xmlPullParserX.eventType
                var currentName: String? = null
                var key: String? = null
                var value: String? = null

                // Tracks the latest open tag and holds key and value text until the closing entry
                // tag. For example, key timeout with value 30 stores timeout=30. An entry missing
                // either part is dropped, and a repeated key keeps its last value.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentName = xmlPullParserX.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xmlPullParserX.name == "entry") {
                            if (key != null && value != null) {
                                hashMap[key] = value
                            }
                            key = null
                            value = null
                        }
                        // Clearing the name at every end tag keeps whitespace between tags from
                        // overwriting key or value.
                        currentName = null
                    } else if (eventType == XmlPullParser.TEXT && currentName != null) {
                        when (currentName) {
                            "key" -> key = xmlPullParserX.text
                            "value" -> value = xmlPullParserX.text
                        }
                    }
                    eventType = xmlPullParserX.next()
                }
                } finally {
                    xmlPullParserX.close()
                }
            }
        } catch (unused: XmlPullParserException) {
        } catch (unused2: IOException) {
        }

        // If the map cannot become a JSONObject, the defaults are null and nothing is applied.
        // Otherwise they are handed to remoteConfig.f.c, and its result is mapped to an empty
        // task.
        val defaults: pi.e_2? = try {
            val builder = pi.e_2.b()
            builder.a = JSONObject(hashMap as Map<*, *>)
            pi.e_2(builder.a, builder.b, builder.c, builder.d, builder.e)
        } catch (unused3: JSONException) {
            Tasks.forResult<Void>(null)
            null
        }
        if (defaults != null) {
            remoteConfig.f.c(defaults).onSuccessTask(Runnable::run) { Tasks.forResult<Void>(null) }
        }

        (messagingManager as MessagingManager).messaging.loadInt()

        // Notification channels
        val channelManager = notificationChannels as NotificationChannelManager
        val channelContext = channelManager.context
        channelManager.createChannel(
            "general_channel_id",
            channelContext.getString(R.string.notification_general_channel_name),
            null,
            NotificationManager.IMPORTANCE_DEFAULT)
        channelManager.createChannel(
            "news_channel_id",
            channelContext.getString(R.string.notification_news_channel_name),
            channelContext.getString(R.string.notification_news_channel_des),
            NotificationManager.IMPORTANCE_HIGH)

        // Init referrer for each install
        val isCanNotReferrerInit = packageManager.getPackageInfo("ixvelio.app.remove", 0)
        // The two conditions below are exact opposites. A registered device or an updated install
        // fetches the referrer only when none is stored. A fresh, unregistered install, where
        // firstInstallTime equals lastUpdateTime, saves the country code instead.
        if (getBooleanPref("REGISTERED_DEVICE_TOKEN", false) || isCanNotReferrerInit.firstInstallTime != isCanNotReferrerInit.lastUpdateTime) {
            if (getStringPref("REFERRER") == null) {
                referrerClient = a_2(this)
                CoroutineScope(Dispatchers.IO).launch { ReferrerInitializer.start(this@IxveLioApplication) }
            }
        }
        if (!getBooleanPref("REGISTERED_DEVICE_TOKEN", false) && isCanNotReferrerInit.firstInstallTime == isCanNotReferrerInit.lastUpdateTime) {
            referrerClient = a_2(this)
            CoroutineScope(Dispatchers.IO).launch { CountryCodeSaver.save(this@IxveLioApplication) }
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))

        // The same tracker gets per-activity callbacks and process-level lifecycle events, so it
        // must implement both interfaces.
        registerActivityLifecycleCallbacks(activityTracker as ActivityTracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(activityTracker as ActivityTracker)

        createNotificationChannel()
    }

    /**
     * Runs last in onCreate and only on API 26 and later. Creating an existing channel id again
     * only updates its name and description.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val descriptionText = getString(R.string.channel_description)
            val channel = NotificationChannel("default_channel_id", name, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = descriptionText
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
