package androidx.stubs

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel as viewModelOf
import org.koin.dsl.module
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class CountViewModel(val handle: SavedStateHandle) : ViewModel()

class HiActivity : ComponentActivity() {
    var launched = false
    val model: CountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { launched = true }
        setContent {
            var count by remember { mutableIntStateOf(0) }
            Text("hi $count from ${LocalContext.current.javaClass.simpleName}", Modifier.clickable { count++ })
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityStandInsTest {
    private fun texts(view: AbstractComposeView): List<String> =
        view.scene!!.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
            .flatMap { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

    @Test
    fun koinViewModelIsKeptAcrossRecreation() {
        startKoin { modules(module { viewModelOf { CountViewModel(get()) } }) }
        try {
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), HiActivity::class.java).putExtra("arg", "given")
            val controller = Robolectric.buildActivity(HiActivity::class.java, intent).setup()
            val model = controller.get().model
            assertEquals("given", model.handle.get<String>("arg"))
            controller.recreate()
            assertSame(model, controller.get().model)
            assertSame(model, ViewModelProvider(controller.get())[CountViewModel::class.java])
        } finally {
            stopKoin()
        }
    }

    @Test
    fun setContentComposesAndTakesTouches() {
        val controller = Robolectric.buildActivity(HiActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        assertTrue(activity.launched)
        val view = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as AbstractComposeView
        assertEquals(listOf("hi 0 from HiActivity"), texts(view))

        val node = view.scene!!.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }.first()
        val c = node.boundsInRoot.center
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, c.x, c.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hi 1 from HiActivity"), texts(view))

        controller.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, activity.lifecycle.currentState)
    }
}
