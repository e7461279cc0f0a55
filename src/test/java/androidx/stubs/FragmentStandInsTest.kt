package androidx.stubs

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

class HelloFragment : Fragment() {
    val events = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "hello ${arguments?.getString("who")}" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        events += "viewCreated"
        viewLifecycleOwner.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, e -> events += "view:$e" })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        events += "destroyView"
    }
}

class AskDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "ask"
            setOnClickListener {
                setFragmentResult("ask", Bundle().apply { putString("answer", "yes") })
                dismiss()
            }
        }
}

class HostActivity : AppCompatActivity() {
    val containerId = View.generateViewId()
    var answer: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        supportFragmentManager.setFragmentResultListener("ask", this) { _, bundle -> answer = bundle.getString("answer") }
        val fragment = HelloFragment()
        fragment.arguments = Bundle().apply { putString("who", "fragment") }
        supportFragmentManager.beginTransaction().replace(containerId, fragment, "hello").commit()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentStandInsTest {
    @Test
    fun fragmentViewGoesIntoItsContainerAndFollowsTheActivity() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("hello") as HelloFragment
        assertEquals(Lifecycle.State.RESUMED, fragment.lifecycle.currentState)
        assertEquals(Lifecycle.State.RESUMED, fragment.viewLifecycleOwner.lifecycle.currentState)
        val container = activity.findViewById<FrameLayout>(activity.containerId)
        assertSame(fragment.requireView(), container.getChildAt(0))
        assertEquals("hello fragment", (container.getChildAt(0) as TextView).text.toString())
        assertTrue(fragment.isVisible)

        val dialog = AskDialog()
        dialog.show(activity.supportFragmentManager, "ask")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        assertSame(dialog.dialog, shown)
        (dialog.requireView() as TextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("yes", activity.answer)
        assertTrue(!shown.isShowing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ask"))
        assertEquals(listOf(fragment), activity.supportFragmentManager.fragments)

        controller.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, fragment.lifecycle.currentState)
        assertEquals(listOf("viewCreated", "view:ON_CREATE", "view:ON_START", "view:ON_RESUME", "view:ON_PAUSE", "view:ON_STOP", "view:ON_DESTROY", "destroyView"), fragment.events)
    }
}
