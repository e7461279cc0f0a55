// Stands in for androidx.fragment:fragment (Android-only AAR): FragmentActivity, a ComponentActivity whose
// supportFragmentManager's fragments follow the activity: created with it, views made and started in onStart
// (after pending transactions run), resumed, paused, stopped and destroyed with it.
package androidx.fragment.app

import android.os.Bundle
import androidx.activity.ComponentActivity

open class FragmentActivity() : ComponentActivity() {

    private var contentLayoutId = 0

    constructor(contentLayoutId: Int) : this() {
        this.contentLayoutId = contentLayoutId
    }

    private val fragments by lazy { FragmentManager(this, null) }

    val supportFragmentManager: FragmentManager get() = fragments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contentLayoutId != 0) setContentView(contentLayoutId)
        fragments.moveHostTo(Fragment.CREATED)
    }

    override fun onStart() {
        super.onStart()
        fragments.moveHostTo(Fragment.VIEW_CREATED)
        fragments.execPendingActions()
        fragments.moveHostTo(Fragment.STARTED)
    }

    override fun onPostResume() {
        super.onPostResume()
        fragments.execPendingActions()
        fragments.moveHostTo(Fragment.RESUMED)
    }

    override fun onPause() {
        super.onPause()
        fragments.moveHostTo(Fragment.STARTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragments.mStateSaved = true
    }

    override fun onStop() {
        super.onStop()
        fragments.mStateSaved = true
        fragments.moveHostTo(Fragment.VIEW_CREATED)
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.moveHostTo(Fragment.INITIALIZING)
    }
}
