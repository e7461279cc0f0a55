/*
 * Tests the settings screen and the screens its rows open: editor settings and account info. The
 * tests tap rows by their string-resource text and inspect the Intent that
 * AppTestSupport.nextScreen returns instead of following it. When a test needs the next screen, it
 * builds that screen itself from the captured intent. The auth instance named "sign_in_firebase"
 * and the app's DataStore are shared by all tests. Tests that set a user depend on tearDown
 * signing out, and tests that write preferences clear them in a finally block so later tests start
 * from defaults.
 */
package ixvelio.app.remove.screen.setting

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.billing.CounterManager
import app.ext.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/** Home's Account opens the settings screen; signed out it offers sign-in, and its rows open what they name. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // The server is touched once, before any test in the class runs.
            AppTestSupport.server
        }
    }

    /**
     * A getter rather than a stored value, so each access returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @After
    fun tearDown() {
        // The signed-in user a test set is cleared for the next test.
        FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).signOut()
        // Sign-out runs before endStart, so no user carries into the next test.
        AppTestSupport.endStart()
    }

    @Test
    fun accountOpensSettingsWhoseRowsOpenSignInAndTerms() {
        // The home screen is built with the picker's required permissions already granted, as on a
        // device that allowed them.
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        // This wait is not asserted. If "Account" never appears, the tap on the next line is what
        // fails.
        AppTestSupport.idleUntil { AppTestSupport.screenTexts(home).contains("Account") }
        AppTestSupport.tap(home, "Account")
        val intent = AppTestSupport.nextScreen()
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        // Waiting for the sign-in text ensures the signed-out state has been rendered before
        // isShown is read.
        AppTestSupport.idleUntil { AppTestSupport.screenTexts(settings).contains(app.getString(R.string.setting_sign_in)) }
        // No account is signed in: the sign-in row is shown, the account name hidden.
        assertTrue(settings.binding.ctaSignIn.isShown)
        AppTestSupport.tap(settings, app.getString(R.string.setting_sign_in))
        assertEquals(LoginActivity::class.java.name, AppTestSupport.nextScreen().component!!.className)

        AppTestSupport.tap(settings, app.getString(R.string.setting_terms))
        val terms = AppTestSupport.nextScreen()
        assertEquals(Intent.ACTION_VIEW, terms.action)
        // The terms row sends an ACTION_VIEW intent whose data is the terms URL string resource,
        // unchanged.
        assertEquals(app.getString(R.string.terms_of_service_url), terms.dataString)
    }

    @Test
    fun rowsOpenPremiumEditorSettingsFaqAndFeedbackMail() {
        // A mail app on the device, so the feedback mail has somewhere to go.
        val mailApp = ComponentName("mail.app", "mail.app.Compose")
        // The component only exists to carry the filter. Without an activity that matches SENDTO
        // with a mailto scheme, the feedback row would have no match among the registered
        // activities.
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            mailApp,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") },
        )
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        AppTestSupport.tap(settings, app.getString(R.string.setting_premium_plan))
        // The premium row's intent carries the row's own key as its "source" extra.
        assertEquals("setting_premium_plan", AppTestSupport.nextScreen().getStringExtra("source"))
        AppTestSupport.tap(settings, app.getString(R.string.setting_editor_setting))
        assertEquals(EditorSettingActivity::class.java.name, AppTestSupport.nextScreen().component!!.className)
        AppTestSupport.tap(settings, app.getString(R.string.setting_faq))
        assertEquals(app.getString(R.string.faq_url), AppTestSupport.nextScreen().dataString)
        AppTestSupport.tap(settings, app.getString(R.string.setting_feedback))
        val mail = AppTestSupport.nextScreen()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The expected subject is the "[Android] " prefix plus the resource formatted with the
        // app's version name. The literal argument must be changed whenever that version name
        // changes.
        assertEquals("[Android] " + app.getString(R.string.rating_email_subject, "7.4.0"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Share opens the share dialog (ShareDialogFragment, by its class again).
        AppTestSupport.tap(settings, app.getString(R.string.setting_share))
        AppTestSupport.idleUntil { settings.supportFragmentManager.findFragmentByTag("ShareDialogFragment") is app.dialog.ShareDialogFragment }
        // The share dialog is dismissed before the next tap, so the remaining rows are tapped on
        // the settings screen and not behind the dialog.
        settings.supportFragmentManager.findFragmentByTag("ShareDialogFragment").let { (it as app.dialog.ShareDialogFragment).dismiss() }
        // The notifications row flips its switch.
        AppTestSupport.tap(settings, app.getString(R.string.setting_switch))
        // A fresh test starts with the switch unchecked, so a single tap on its row must leave it
        // checked.
        assertTrue(settings.binding.settingSwitch.isChecked)
        // Back leaves the screen.
        AppTestSupport.tap(settings, app.getString(R.string.setting_back))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun editorSettingsSwitchStoresSuperEraseAndBackCloses() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        AppTestSupport.tap(settings, app.getString(R.string.setting_editor_setting))
        val editor = Robolectric.buildActivity(EditorSettingActivity::class.java, AppTestSupport.nextScreen()).setup().get()
        try {
            // The toggle's label text is what gets tapped, not the switch view.
            AppTestSupport.tap(editor, app.getString(R.string.velvavel_toggle_label))
            // The flag is written to DataStore asynchronously, so the first value of
            // CounterManager's flow is polled until it reads true.
            assertTrue(AppTestSupport.idleUntil { kotlinx.coroutines.runBlocking { CounterManager.isVelvaVelEnabled.first() } })
            // Icon index 1 is the icon that closes the editor settings screen, as the isFinishing
            // check on the next line shows.
            AppTestSupport.tapIcon(editor, 1)
            assertTrue(editor.isFinishing)
        } finally {
            // Clearing every preference in finally undoes the stored flag even when an assertion
            // above failed.
            kotlinx.coroutines.runBlocking { app.dataStore.edit { it.clear() } }
        }
    }

    @Test
    fun signedInShowsTheAccountNameAndItsRowOpensAccountInfo() {
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        // The signed-in user is set directly on the shared auth instance, with only a display name
        // and an email.
        auth.currentUser = object : FirebaseUser() {
            override val displayName = "Ada"
            override val email = "ada@example.com"
        }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        AppTestSupport.idleUntil { AppTestSupport.screenTexts(settings).contains("Ada") }
        // With a user present, the sign-in row is hidden and the name row shows instead.
        assertFalse(settings.binding.ctaSignIn.isShown)
        AppTestSupport.tap(settings, "Ada")
        val intent = AppTestSupport.nextScreen()
        assertEquals(AccountInfoActivity::class.java.name, intent.component!!.className)
        // The account screen: its title, the premium row (to the plans) and the feedback row.
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java, intent).setup().get()
        AppTestSupport.idleUntil { AppTestSupport.screenTexts(account).contains(app.getString(R.string.setting_label_account)) }
        // Its view model's profile (the signed-in user); unpaid, the premium row stays the plans' way in.
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.screenTexts(account).containsAll(listOf("Ada", "ada@example.com")) })
        AppTestSupport.tap(account, app.getString(R.string.setting_premium_plan))
        assertEquals(PremiumPlanActivity::class.java.name, AppTestSupport.nextScreen().component!!.className)
        // Sign out (through app.account.ComposableWrapper) ends the session and leaves the screen.
        AppTestSupport.tap(account, app.getString(R.string.account_sign_out))
        // Both facts are checked right after the tap with no wait, so sign-out must clear the user
        // and finish the screen synchronously.
        assertTrue(auth.currentUser == null && account.isFinishing)
    }

    @Test
    fun theAccountsRevokeAccessSignsOutAndLeaves() {
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        auth.currentUser = object : FirebaseUser() {
            override val displayName = "Ada"
        }
        // The account screen is built directly, with no intent from settings, since it only needs
        // the signed-in user.
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.screenTexts(account).contains(app.getString(R.string.account_revoke_access)) })
        // Revoke (app.home.ClickAction kind 2): the session ends, the Google grant is revoked, the screen closes.
        AppTestSupport.tap(account, app.getString(R.string.account_revoke_access))
        // Revoke completes asynchronously, so the null user is polled first. The && means
        // isFinishing is read only once the user is gone.
        assertTrue(AppTestSupport.idleUntil { auth.currentUser == null } && account.isFinishing)
    }

    @Test
    fun aProUsersAccountShowsItsSubscriptionsExpiryDate() {
        // The store as a purchase check leaves it for a subscriber (billing answers unpaid, so the test sets it).
        val expiry = 1_900_000_000_000L
        kotlinx.coroutines.runBlocking {
            // The premium flag and the expiry are written before the screen is built, so its first
            // read of the preferences sees a subscriber.
            app.dataStore.edit { it[ix.PREMIUM_STATUS_KEY] = true; it[ix.subscribeExpireDateKey] = expiry }
        }
        try {
            val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
            // The label uses the dd/MM/yyyy pattern with the default locale and time zone. The
            // check passes only if the screen formats the expiry the same way.
            val label = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(expiry)
            assertTrue(AppTestSupport.idleUntil { label in AppTestSupport.screenTexts(account) })
        } finally {
            // Everything written above is cleared even if the wait failed, so no later test sees a
            // subscriber.
            kotlinx.coroutines.runBlocking { app.dataStore.edit { it.clear() } }
        }
    }
}
