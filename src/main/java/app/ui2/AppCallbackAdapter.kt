/*
 * Serves as one adapter for many unrelated callback interfaces, all sharing a single untyped
 * delegate. Each secondary constructor fixes what the delegate is, and each override casts it back
 * to the type it needs. Only the methods that match the chosen delegate can run without a
 * ClassCastException. The no-argument form feeds cancelAll and resumeAll, while the vn.y_2 form
 * feeds o and u, and through u also M, r and x. Most of the remaining visitor-style overrides
 * return null or do nothing.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.TextView
import bo.l_2
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbd
import com.google.firebase.auth.internal.zzx
import com.google.firebase.FirebaseNetworkException
import com.google.gson.internal.ObjectConstructor
import app.dialog.ErrorDialogHandler
import fo.b0_2
import fo.j
import fo.k0_2
import fo.l0_2
import fo.z_2
import fq.h0_2
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Optional
import java.util.concurrent.CancellationException
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import to.k_2
import ix.setReferrer
import okhttp3.ResponseBody
import retrofit2.Converter
import app.reflect.property.a0_2
import w.s_2
import w4.g_2
import drag.h_2

open class AppCallbackAdapter(@JvmField val delegate: Any?) : k_2, l_2<Any?, Any?>, ErrorDialogHandler, s_2, OnUserEarnedRewardListener, Converter<Any?, Any?>, ObjectConstructor<Any?>, OnFailureListener, Continuation<Any?, Any?>, InstallReferrerStateListener {

    /**
     * Stores a y0.d_2 built over a 16-slot h_2 array; cancelAll and resumeAll cast the delegate to
     * exactly this type.
     */
    constructor() : this(y0.d_2(arrayOfNulls<h_2>(16)))

    constructor(timePart: TextView) : this(g_2(timePart))

    constructor(user: zzx) : this(Preconditions.checkNotNull(user) as Any)

    constructor(constraintLayout: d3.b_2) : this(kotlin.run {
        val builder = t4.d_2()
        builder.a = v.u0_2.a
        // Worked number: a density of 1.0 gives 386.0878 × 160 × 0.84, about 51890.2.
        builder.b = constraintLayout.density * 386.0878f * 160.0f * 0.84f
        builder
    })

    constructor(container: vn.y_2) : this(container as Any)

    override fun B(b: ap.b_2, y: ap.f_2): k_2? = null

    /**
     * Every path ends by calling a() on the application's referrerClient. Code 0 reads the
     * referrer and records it, with null recorded as ""; a RemoteException records "" instead.
     * Codes 1 and 2 record "", and any other code records nothing.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val application = this.delegate as IxveLioApplication
        when (responseCode) {
            0 -> {
                try {
                    val referrer = application.referrerClient.b().a()
                    setReferrer(referrer ?: "")
                } catch (_: RemoteException) {
                    setReferrer("")
                }
            }
            1 -> setReferrer("")
            2 -> setReferrer("")
        }
        application.referrerClient.a()
    }

    override fun F(descriptor: fo.u0_2, data: Any?): Any? = null

    override fun G(descriptor: pp.s_2, data: Any?): Any? = null

    override fun K(descriptor: j, data: Any?): Any? = null

    /**
     * Records an empty referrer, then calls a() on the client, as the setup path does.
     */
    override fun onInstallReferrerServiceDisconnected() {
        setReferrer("")
        (this.delegate as IxveLioApplication).referrerClient.a()
    }

    /**
     * Forwards to u, so the delegate must be a vn.y_2.
     */
    override fun M(descriptor: fo.m0_2, data: Any?): Any? = u(descriptor, data)

    override fun P(descriptor: b0_2, data: Any?): Any? = null

    override fun handleDialog(dialog: Dialog?) {
        // A null dialog is ignored.
        dialog?.dismiss()
    }

    fun cancelAll(exception: CancellationException) {
        val requests = this.delegate as y0.d_2<*>
        val count = requests.c
        // Collect the continuations before cancelling any of them
        val continuations = Array(count) { index -> (requests.a[index] as h_2).b }
        for (continuation in continuations) {
            continuation.cancel(exception)
        }
        // Throws when k() on the list still reports false after every collected continuation has
        // been cancelled.
        if (!requests.k()) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    fun collectMultiFactorInfo(): ArrayList<Any> {
        // A null l yields an empty list. Otherwise the result is built from a, with every element
        // of b appended.
        val phoneMultiFactorInfo: zzbd? = (this.delegate as zzx).l
        if (phoneMultiFactorInfo != null) {
            val result = ArrayList<Any>(phoneMultiFactorInfo.a)
            result.addAll(phoneMultiFactorInfo.b)
            return result
        }
        return ArrayList()
    }

    fun hideView(view: View?) {
        // view!! throws NullPointerException for null. 8 is View.GONE and is applied only to a
        // view that still has a parent, while a(0) on the xe.h_2 delegate runs either way.
        if (view!!.parent != null) {
            view.visibility = 8
        }
        (this.delegate as xe.h_2).a(0)
    }

    override fun construct(): Any? {
        // Calls the no-argument constructor. InstantiationException and InvocationTargetException
        // become RuntimeException, the latter carrying the constructor's own thrown exception as
        // its cause. IllegalAccessException becomes an AssertionError.
        val constructor = this.delegate as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: Any?): Any? = Optional.ofNullable((this.delegate as Converter<ResponseBody, Any?>).convert(value as ResponseBody))

    fun resumeAll() {
        val handlerlist = this.delegate as y0.d_2<*>
        // The range end c is read once, before the loop. Each h_2's continuation b is resumed with
        // Unit, and g() then runs on the list.
        for (index in 0 until handlerlist.c) {
            (handlerlist.a[index] as h_2).b.resumeWith(Result.success(Unit))
        }
        handlerlist.g()
    }

    /**
     * Ignores the index and always returns the delegate.
     */
    override fun get(i: Int): w.c0_2 = this.delegate as w.c0_2

    /**
     * The delegate must be a Context; the label is the common_ok string resource.
     */
    override val label: String get() = (this.delegate as Context).getString(R.string.common_ok)

    override fun i(descriptor: fo.c0_2, data: Any?): Any? = null

    override fun j() {}

    override fun k(name: ap.f_2, value: fp.f_2) {}

    override fun l(name: ap.f_2, enumClass: ap.b_2, entryName: ap.f_2) {}

    override fun m(descriptor: z_2, data: Any?): Any? = null

    override fun o(descriptor: k0_2, data: Any?): Any? {
        // One accessor count per getter/setter-style extra receiver present on the property
        val numCountValues = (if (descriptor.r != null) 1 else 0) + (if (descriptor.s != null) 1 else 0)
        // Example: f true with r set and s null gives a count of 1 and builds vn.e0_2; f false
        // with both set gives 2 and builds vn.v0_2.
        return if (descriptor.f) {
            when (numCountValues) {
                0 -> vn.c0_2(this.delegate as vn.y_2, descriptor)
                1 -> vn.e0_2(this.delegate as vn.y_2, descriptor)
                2 -> vn.g0_2(this.delegate as vn.y_2, descriptor)
                else -> throw h0_2("Unsupported property: $descriptor")
            }
        } else {
            when (numCountValues) {
                0 -> vn.p0(this.delegate as vn.y_2, descriptor)
                1 -> vn.s0_2(this.delegate as vn.y_2, descriptor)
                2 -> vn.v0_2(this.delegate as vn.y_2, descriptor)
                else -> throw h0_2("Unsupported property: $descriptor")
            }
        }
    }

    override fun onFailure(exception: Exception) {
        // Only FirebaseNetworkException failures reschedule a refresh; other exceptions are ignored.
        if (exception is FirebaseNetworkException) {
            zf.c_2.e.v("Failure to refresh token; scheduling refresh after failure")
            val forceRefresh = this.delegate as r9.i3_2
            val backoff = forceRefresh.c as zf.c_2
            // The backoff doubles through 30, 60, 120, 240 and 480 up to 960 seconds. 960 stays at
            // 960, and any other value restarts at 30. Example: b = 120 becomes 240, so the
            // refresh is posted 240000 ms later.
            if (backoff.b.toInt() == 30 || backoff.b.toInt() == 60 || backoff.b.toInt() == 120 || backoff.b.toInt() == 240 || backoff.b.toInt() == 480) {
                backoff.b += backoff.b
            } else if (backoff.b.toInt() == 960) {
                backoff.b = 960L
            } else {
                backoff.b = 30L
            }
            // a holds the absolute time of the next refresh in milliseconds; b is in seconds,
            // hence the factor of 1000.
            backoff.a = DefaultClock.getInstance().currentTimeMillis() + (backoff.b * 1000)
            zf.c_2.e.v("Scheduling refresh for " + backoff.a)
            backoff.c.postDelayed(backoff.d, backoff.b * 1000)
        }
    }

    /**
     * The delegate must be a wk.f_2. The reward item is not passed on; c is only notified.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (this.delegate as wk.f_2).c.onUserEarnedReward()
    }

    override fun p(descriptor: fo.e0_2, data: Any?): Any? = null

    override fun q(descriptor: fo.d_2, data: Any?): Any? = null

    override fun r(descriptor: fo.k_2, data: Any?): Any? = u(descriptor, data)

    override fun s(name: ap.f_2, argument: Any?) {
        val value = name.b()
        val header = this.delegate as e_2
        // The name is matched against fixed keys, and an argument of the wrong type for its key is
        // dropped without error.
        if ("k" == value) {
            if (argument is Int) {
                // An Int with no entry in a_2.b sets g to a_2.UNKNOWN rather than leaving it
                // unchanged.
                val kind = a_2.b.get(argument) as a_2?
                header.g = kind ?: a_2.UNKNOWN
            }
        } else if ("mv" == value) {
            if (argument is IntArray) {
                header.a = argument
            }
        } else if ("xs" == value) {
            if (argument is String) {
                header.b = argument
            }
        } else if ("xi" == value) {
            if (argument is Int) {
                header.c = argument
            }
        } else if ("pn" == value && argument is String) {
            // The package name is not stored
        }
    }

    override fun t(name: ap.f_2): to.l_2? {
        val value = name.b()
        // Only d1 and d2 get a b_2 bound to this adapter, with 0 and 1 telling them apart; any
        // other name returns null.
        if ("d1" == value) {
            return b_2(this, 0)
        }
        return if ("d2" == value) b_2(this, 1) else null
    }

    override fun then(task: Task<Any?>): Any? {
        // On success, the resulting client executes the delegate's RecaptchaAction.
        return if (task.isSuccessful) {
            (task.result as RecaptchaTasksClient).executeTask(this.delegate as RecaptchaAction)
        } else {
            val taskException = Preconditions.checkNotNull(task.exception)
            // A zf.j failure is logged at INFO level (4) only when that tag is loggable, and the
            // chain continues with a successful empty-string result. Any other failure is passed
            // on as a failed task.
            if (taskException is zf.j) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + taskException.message.toString())
                }
                Tasks.forResult("")
            } else {
                Tasks.forException<String>(taskException)
            }
        }
    }

    /**
     * Builds an a0_2 from the vn.y_2 delegate and the descriptor; data plays no part.
     */
    override fun u(descriptor: bo.s_2, data: Any?): Any? = a0_2(this.delegate as vn.y_2, descriptor)

    override fun x(descriptor: l0_2, data: Any?): Any? = u(descriptor, data)
}
