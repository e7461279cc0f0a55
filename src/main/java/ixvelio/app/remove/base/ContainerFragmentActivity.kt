/*
 * Builds a fragment by reflection from the class name in the intent and places it in
 * android.R.id.content.
 */
package ixvelio.app.remove.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.home.BaseActivity

/**
 * Hosts the fragment whose class name is passed in the "KEY_FRAGMENT" extra.
 */
class ContainerFragmentActivity : BaseActivity() {

    companion object {
        public const val NO_FLAGS = 0
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentName = intent?.getStringExtra("KEY_FRAGMENT")
        // requireNotNull throws when the extra is absent. The class needs an accessible
        // no-argument constructor.
        val fragment = Class.forName(requireNotNull(fragmentName)).getDeclaredConstructor()
            .newInstance() as Fragment
        fragment.arguments  = intent?.extras

        // After recreation the restored fragment is kept, and the newly built one is discarded.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    fragment
                ).commit()
        }
    }
}
