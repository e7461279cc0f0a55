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
import bg.k_2
import c9.f0_2
import c9.g0_2
import c9.s_2
import c9.w_2
import com.facebook.internal.q0
import com.facebook.stetho.Stetho
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import fq.i0_2
import fq.r0
import ix.n0_2
import kq.e_2
import kq.o_2
import la.a_2
import messaging.MessagingManager
import notification.NotificationChannelManager
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import p1.y_2
import app.instrument.g_2
import setup.ModuleDeclaration
import startup.AppLifecycle
import startup.CountryCode
import startup.ReferrerInit
import startup.RegisterDevice
import app.startup2.ServiceResolver
import tracking.ActivityTracker
import app.home2.f_2
import java.io.IOException

/**
 * Each service below is created once, on first access from any thread, and every lazy is backed by
 * ServiceResolver with its own index.
 */
class IxveLioApplication : Application(), i_2 {
    var adManager: a_2? = null
    val notificationChannels by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 0))
    val messagingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 1))
    val analyticsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 2))
    val sessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 3))
    val appScope: e_2 = i0_2.b(q0.m0(i0_2.e(), o_2.a))
    val activityTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 4))

    companion object {
        lateinit var instance: IxveLioApplication

        @JvmStatic
        fun registerEmptyToken(application: IxveLioApplication) {
            application.registerDeviceToken("")
        }
    }

    override fun a(): q_2 {
        return h_2(this).apply {
            val fetchers = mutableListOf<Any>()
            val decoders = mutableListOf<Any>()
            val transcoders = mutableListOf<Any>()
            val warmers = mutableListOf<Any>()
            val connectionFactories = mutableListOf<Any>()
            // w_2 is used on API 28 and above and s_2 below it. f0_2 and g0_2 are always added
            // after it, so that entry stays first in the list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                connectionFactories.add(w_2())
            } else {
                connectionFactories.add(s_2())
            }
            connectionFactories.add(f0_2())
            connectionFactories.add(g0_2())

            // Only the last list gets entries, and the other four are passed empty.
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
        n0_2.D(str)
        // n0_2.D runs even when this flag is already true. Only the background registration is
        // skipped.
        if (n0_2.c(f_2.p(), "REGISTERED_DEVICE_TOKEN", false)) return
        i0_2.x(i0_2.b(r0.c), null, null, RegisterDevice(this, str, null), 3)
    }

    override fun onCreate() {
        super.onCreate()
        // This is set first so that code reached later in startup can read the lateinit without it
        // throwing.
        instance = this

        // Logging tree
        val forest = kx.c_2.a
        val tree = kx.a_2(1)
        // Planting the forest into itself would make every log call recurse.
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = kx.c_2.b
        // The array is rebuilt under the same lock, so a reader of c sees either the old or the
        // new complete snapshot.
        synchronized(trees) {
            trees.add(tree)
            kx.c_2.c = trees.toTypedArray()
        }
        Stetho.initializeWithDefaults(this)

        val moduleDeclaration = ModuleDeclaration(this, 3)
        // This block can run once per process. If b is already set, the check throws before the
        // module setup runs again.
        synchronized(`is`.a_2.a) {
            val builder = gs.a_2()
            if (`is`.a_2.b != null) {
                throw bw.i_2()
            }
            `is`.a_2.b = builder.a
            moduleDeclaration.invoke(builder)
            builder.a()
        }

        // Firebase
        g_2.h(this)
        val applicationId = Preconditions.checkNotEmpty("YOUR_FIREBASE_APP_ID", "ApplicationId must be set.")
        val apiKey = Preconditions.checkNotEmpty("YOUR_API_KEY", "ApiKey must be set.")
        val options = pf.j(
            applicationId,
            apiKey,
            null,
            null,
            null,
            null,
            "YOUR_PROJECT_ID"
        )
        g_2.i(this, "sign_in_firebase", options)
        vf.a_2.a().a.zzO(null, "ENV", "PRODUCTION", false)

        // Default values read from R.xml.remote_config_defaults
        val remoteConfig = com.bumptech.glide.c_2.p()
        val hashMap = HashMap<String, String>()
        try {
            val resources = remoteConfig.a.resources
            if (resources != null) {
                val xmlPullParserX = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xmlPullParserX.eventType
                var currentName: String? = null
                var key: String? = null
                var value: String? = null

                // Example: <entry><key>a</key><value>1</value></entry> maps a to "1". An entry
                // missing either child is dropped. Both fields reset at each entry end, so a value
                // cannot carry over to the next entry.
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
                        // This is cleared on every end tag, so text outside key or value is
                        // ignored.
                        currentName = null
                    } else if (eventType == XmlPullParser.TEXT && currentName != null) {
                        when (currentName) {
                            "key" -> key = xmlPullParserX.text
                            "value" -> value = xmlPullParserX.text
                        }
                    }
                    eventType = xmlPullParserX.next()
                }
            }
        } catch (unused: XmlPullParserException) {
        } catch (unused2: IOException) {
        }

        // If the JSON build fails, defaults stays null and no defaults are applied. Entries parsed
        // before an XML or IO error are still used.
        val defaults: pi.e_2? = try {
            val builder = pi.e_2.b()
            builder.a = JSONObject(hashMap as Map<*, *>)
            pi.e_2(builder.a, builder.b, builder.c, builder.d, builder.e)
        } catch (unused3: JSONException) {
            Tasks.forResult<Void>(null)
            null
        }
        if (defaults != null) {
            remoteConfig.f.c(defaults).onSuccessTask(k_2.INSTANCE, kc.e_2(11))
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
        // Equal install and update times mean the app has not been updated since install. The
        // second condition is the exact negation of this one, so at most one of ReferrerInit or
        // CountryCode starts per launch. ReferrerInit starts only if no REFERRER is stored.
        if (n0_2.c(f_2.p(), "REGISTERED_DEVICE_TOKEN", false) || isCanNotReferrerInit.firstInstallTime != isCanNotReferrerInit.lastUpdateTime) {
            if (n0_2.h(f_2.p(), "REFERRER") == null) {
                adManager = a_2(this)
                i0_2.x(i0_2.b(r0.c), null, null, ReferrerInit(this, null), 3)
            }
        }
        if (!n0_2.c(f_2.p(), "REGISTERED_DEVICE_TOKEN", false) && isCanNotReferrerInit.firstInstallTime == isCanNotReferrerInit.lastUpdateTime) {
            adManager = a_2(this)
            i0_2.x(i0_2.b(r0.c), null, null, CountryCode(this, null), 3)
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle(this))

        // The same lazy instance gets both activity callbacks and process lifecycle events.
        registerActivityLifecycleCallbacks(activityTracker as ActivityTracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(activityTracker as ActivityTracker)

        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val descriptionText = getString(R.string.channel_description)
            bg.j.x()
            val channel = y_2.a(name).apply {
                description = descriptionText
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
