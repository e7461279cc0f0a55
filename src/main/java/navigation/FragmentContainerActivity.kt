/*
 * Hosts one fragment chosen at run time. createContainerIntent writes the fragment's class name
 * and argument bundle into the intent. onCreate creates that class by reflection and puts it into
 * a bare FrameLayout container.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.home.BaseActivity
import ixvelio.app.remove.R

/** A screen showing one fragment, named by class in its intent with the fragment's arguments (createContainerIntent). */
class FragmentContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs this id so that the fragment transaction can find it.
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing it here would build a fresh one and drop its saved state.
        if (savedInstanceState == null) {
            // Throws when the extra is missing or the class has no accessible no-argument
            // constructor.
            val fragment = Class.forName(intent.getStringExtra(EXTRA_FRAGMENT)!!).getDeclaredConstructor().newInstance() as Fragment
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_ARGUMENTS = "arguments"
    }
}

/** The intent of a screen showing [fragment] with [arguments]. */
fun createContainerIntent(context: Context, fragment: Class<out Fragment>, arguments: Bundle): Intent =
    Intent(context, FragmentContainerActivity::class.java)
        .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragment.name)
        .putExtra(FragmentContainerActivity.EXTRA_ARGUMENTS, arguments)
