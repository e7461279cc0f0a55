package app.onboarding

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.CounterManager
import app.billing.unusedApiService
import app.auth2.ApiService
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import ix.getBooleanPref
import ix.getStringPref
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import setup.ModuleDeclaration
import java.time.Duration

/** Onboarding on a first run: the survey, a tool's walkthrough, then home; the choice is stored. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private lateinit var app: IxveLioApplication
    private var startedKoin = false

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as IxveLioApplication
        IxveLioApplication.instance = app
        if (runCatching { FirebaseApp.getInstance() }.isFailure) FirebaseApp.initializeApp(app)
        if (GlobalContext.getOrNull() == null) {
            startKoin(ModuleDeclaration(app, 0))
            startedKoin = true
        }
        val api = unusedApiService()
        loadKoinModules(module {
            single { AppRepository() }
            single<ApiService> { api }
            single { BillingManager(get<Context>(), CounterManager, get()) }
        })
    }

    /** Koin is ended whoever started it (the application or setUp), so the next test's application can start it. */
    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun nodes(view: AbstractComposeView): List<SemanticsNode> =
        view.scene!!.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    private fun texts(view: AbstractComposeView): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

    private fun tap(view: AbstractComposeView, text: String) {
        val node = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        val c = node.boundsInRoot.center
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, c.x, c.y, 0))
    }

    private fun settle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    @Test
    fun pickAToolSeeItsWalkthroughAndGoHome() {
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        val activity = controller.get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as AbstractComposeView
        settle()
        val survey = texts(view)
        assertTrue(survey.toString(), app.getString(ixvelio.app.remove.R.string.onboarding_survey_title) in survey)
        assertTrue(survey.toString(), app.getString(ixvelio.app.remove.R.string.onboarding_survey_remove_background) in survey)

        tap(view, app.getString(ixvelio.app.remove.R.string.onboarding_survey_remove_background))
        settle()
        val walkthrough = texts(view)
        assertTrue(walkthrough.toString(), app.getString(ixvelio.app.remove.R.string.onboarding_walkthrough_remove_bg_prompt1) in walkthrough)
        assertEquals("remove_background", app.getStringPref("SELECTED_SERVICE"))
        assertTrue(app.getBooleanPref("IS_ONBOARDING_SHOWN", false))

        tap(view, app.getString(ixvelio.app.remove.R.string.common_next))
        settle()
        tap(view, app.getString(ixvelio.app.remove.R.string.common_next))
        settle()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeComposeActivity::class.java.name, home.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
