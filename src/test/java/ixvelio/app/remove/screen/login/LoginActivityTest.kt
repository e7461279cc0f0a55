/*
 * Drives the sign-in screen under Robolectric and checks the view model's state and whether the
 * activity finishes. One test reaches the screen from the settings screen's sign-in row, one
 * builds it directly, and one opens it from a view intent that carries a link; each hands an email
 * sign-in link to the view model and waits on its state. All tests share the server touched once
 * per class and the clean-up in tearDown. The signed-in test puts an account on the named Firebase
 * app's auth and clears it in finally, so later tests find none. The last test finds the Compose
 * back control through semantics nodes and invokes its click action.
 */
package ixvelio.app.remove.screen.login

import android.app.Application
import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings' sign-in row opens the sign-in screen; an email-link sign-in there is answered with no account. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Reading the property before any test runs makes the shared server exist for the
            // whole class; the value itself is discarded.
            AppTestSupport.server
        }
    }

    /**
     * A getter, so each use reads the current Robolectric application instead of one captured when
     * the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application

    /**
     * Runs after every test, passed or failed, so what a test started through AppTestSupport is
     * ended before the next one.
     */
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun anEmailLinkSignInEndsSignedOutWithNoAccount() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The row is found by its visible text, so the test breaks if that string resource changes
        // or is not shown.
        AppTestSupport.tap(settings, app.getString(R.string.setting_sign_in))
        // The intent the settings screen started; building the login activity from it carries over
        // whatever settings put in it.
        val intent = AppTestSupport.nextScreen()
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

        login.viewModel.sendSignInLink("https://ixvelio.firebaseapp.com/__/auth/action?apiKey=k&mode=signIn&oobCode=c1")
        // The stand-in has no account for the link: the view model signs out, the screen stays open.
        assertTrue(AppTestSupport.idleUntil { login.viewModel.uiState.value.logoutSuccess })
        assertFalse(login.viewModel.uiState.value.isLoggedIn)
        // Signing out alone does not close the screen.
        assertFalse(login.isFinishing)
    }

    @Test
    fun anEmailLinkSignInToTheAccountATestSetsSavesTheUserAndSettingsShowsIt() {
        // The auth of the Firebase app named sign_in_firebase; the account set on it is what the
        // link sign-in below receives.
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        // Must be cleared in finally, or later tests in the same process would sign in with this
        // account.
        auth.signInAccount = object : FirebaseUser() {
            override val displayName = "Ada"
            // This token must appear as the Bearer header of the user-info POST checked below.
            override fun getIdToken(forceRefresh: Boolean) = Tasks.forResult(GetTokenResult("ada-token"))
        }
        try {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.viewModel.sendSignInLink("https://ixvelio.firebaseapp.com/__/auth/action?apiKey=k&mode=signIn&oobCode=c1")
            // Signed in: the server's user record is fetched and saved back with the token, and the screen closes.
            assertTrue(AppTestSupport.idleUntil { AppTestSupport.server.received().any { it.method == "POST" && it.path == "api/user/v1/info" && it.headers["authorization"] == "Bearer ada-token" } })
            // Both hold only once the sign-in path has run to its end and finished the activity.
            assertTrue(login.viewModel.uiState.value.isLoggedIn && login.isFinishing)
            val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            // A newly built settings screen shows the name, so the user was stored and is not just
            // held by the login view model.
            assertTrue(AppTestSupport.idleUntil { AppTestSupport.screenTexts(settings).contains("Ada") })
        } finally {
            auth.signInAccount = null
            // Signs out as well as clearing the account, so no signed-in user is left for the next
            // test.
            auth.signOut()
        }
    }

    @Test
    fun theEmailsSignInLinkOpeningTheScreenSignsInWithIt() {
        val link = Uri.parse("https://links.example/SignIn?apiKey=k&mode=signIn&oobCode=c1")
        // The link is the data of an ACTION_VIEW intent, as when the screen is opened from outside
        // the app.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // The link goes to the view model's email-link sign-in; the stand-in has no account: signed out.
        assertTrue(AppTestSupport.idleUntil { login.viewModel.uiState.value.logoutSuccess })
        assertFalse(login.viewModel.uiState.value.isLoggedIn)
    }

    @Test
    fun theSignInScreensBackClosesIt() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Walks the view tree depth first and gathers every Compose host, because Compose content
        // cannot be found through findViewById.
        fun composeViews(view: View): List<AbstractComposeView> = when (view) {
            is AbstractComposeView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Merged semantics nodes that have a click action and non-empty bounds, that is controls
        // laid out on screen; it is recomputed on each call because composition may not have run
        // yet.
        fun clickables() = composeViews(login.window.decorView).flatMap { it.scene?.semanticsOwners.orEmpty() }
            .flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { it.config.contains(SemanticsActions.OnClick) && !it.boundsInRoot.isEmpty }
        // Waits until composition has produced at least one clickable node.
        assertTrue(AppTestSupport.idleUntil { clickables().isNotEmpty() })
        // The top bar's back arrow: the screen's top-most control (its back runs IndexedLambda kind 0).
        val back = clickables().minBy { it.boundsInRoot.top }
        assertFalse(login.isFinishing)
        // Calls the node's click action directly instead of dispatching a touch.
        back.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(login.isFinishing)
    }
}
