/*
 * Home screen activity that shows a Compose navigation graph with a home route and a template
 * route. Choosing a template stores it and then sends an image to the remove-background activity
 * after requestPermissions runs its callback. The image is either a pending URI taken from the
 * launch or new intent, or one picked with ACTION_GET_CONTENT. pendingUri and template are shared
 * state: readIntentUri fills the first, applyTemplate fills the second and uses up the first, and
 * launchRemoveBackground needs the second.
 */
package ixvelio.app.remove.norvitra.screen.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.home.BaseActivity
import base.BaseViewModel
import app.compose.PassportHomeScreen
import app.compose.PassportTemplateScreen
import app.compose.ScreenHelpers.Companion.sharedStreamUri as extractStreamUri
import norvitra.home.HomeViewModelProvider
import norvitra.home.NorviTraHomeViewModel
import ix.putBoolean
import ix.resetStatusBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.helpers.setStatusBarColor
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import app.home2.appPreferences

class NorviTraHomeComposeActivity : BaseActivity() {

    /**
     * Created lazily on first access, so the provider runs only once something reads it.
     */
    override val viewModel: NorviTraHomeViewModel by lazy { HomeViewModelProvider.provideHomeViewModel(this) }

    private val backPressHandler = PermissionHelper(this)

    /**
     * The result of the remove-background activity is ignored.
     */
    private val removeBackgroundLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
    }

    /**
     * Set by readIntentUri and cleared by applyTemplate after one use, so a shared image is sent
     * at most once.
     */
    private var pendingUri: Uri? = null

    /**
     * Stays null until a template is applied. launchRemoveBackground does nothing while it is
     * null.
     */
    private var template: PassportTemplate? = null

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        result.data?.data?.let { launchRemoveBackground(it) }
    }

    @Composable
    fun TemplateContent(
        navController: NavHostController,
    ) {
        // Runs on every recomposition of this route, so the status bar is reset whenever the
        // template screen redraws.
        resetStatusBar(this)
        PassportTemplateScreen(
            viewModel,
            { navController.popBackStack() },
            { uri: Uri -> launchRemoveBackground(uri) },
            { pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")) },
            { template?.let { applyTemplate(it) } },
            { finish() },
        )
    }

    @Composable
    fun HomeContent(
        navController: NavHostController,
    ) {
        setStatusBarColor(this, R.color.white, true)
        PassportHomeScreen(
            viewModel,
            navController,
        ) { template: PassportTemplate -> applyTemplate(template) }
    }

    // Takes the shared stream extra if present, otherwise the "uri" query parameter of the launch data
    private fun readIntentUri(intent: Intent?) {
        val streamUri = if (intent != null) extractStreamUri(intent) else null
        var uri: Uri? = if (
            intent != null && streamUri != null
        ) {
            // Removing the extra means that a later call with the same intent falls back to the
            // query parameter instead of reusing the stream.
            intent.removeExtra(Intent.EXTRA_STREAM)

            streamUri
        } else {
            // The fallback reads the "uri" parameter of the intent passed in.
            intent?.data?.getQueryParameter("uri")?.toUri()
        }

        // Overwrites any earlier pending URI, even with null when the intent carries neither
        // source.
        pendingUri = uri
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            // The graph starts at the home route, and TemplateContent pops back to it.
            NavHost(navController = navController, startDestination = "home") {
                composable("home") { HomeContent(navController) }
                composable("template") { TemplateContent(navController) }
            }
        }

        resetStatusBar(this)
        viewModel.setLoading(false)

        // Templates load on the IO dispatcher so the main thread is not blocked.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadTemplates()
        }

        // The launch URI is read before the selection collector starts, so a template that is
        // emitted is applied with that URI.
        readIntentUri(intent)

        lifecycleScope.launch {
            viewModel.selectedTemplate.collect { template ->
                if (template != null) {
                    applyTemplate(template)
                }
            }
        }
    }

    private fun applyTemplate(template: PassportTemplate) {
        this.template = template
        when (val uri = pendingUri) {
            // With no pending URI, the image picker opens from the requestPermissions callback.
            null -> backPressHandler.requestPermissions({
                pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
            }, false)
            else -> {
                // Cleared before the request, so a second template choice cannot send the same URI
                // again.
                pendingUri = null
                backPressHandler.requestPermissions({
                    launchRemoveBackground(uri)
                }, false)
            }
        }
    }

    internal fun launchRemoveBackground(uri: Uri) {

        val t = template ?: return

        // The template goes to the remove-background activity as an extra, with the image URI as
        // the intent data.
        val intent = Intent(this, NorviTraRemoveBackgroundActivity::class.java).putExtra(
            "template", t,
        )
        intent.data = uri
        removeBackgroundLauncher.launch(intent)
    }

    override fun onDestroy() {
        // This runs on every destroy, including recreation after a configuration change.
        putBoolean(appPreferences(), "first_launch", false)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only updates pendingUri. The new image is used when the next template is applied.
        readIntentUri(intent)
    }

    /**
     * Returns the same view model typed as its base class.
     */
    fun baseViewModel(): BaseViewModel {
        return viewModel
    }
}
