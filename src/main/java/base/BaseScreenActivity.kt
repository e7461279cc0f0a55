package base

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.state2.ErrorState
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * A screen on a [BaseViewModel]: once created it starts observing its states and events
 * ([observeStates], [observeEvents]); it can ask for a confirmation and go home.
 */
abstract class BaseScreenActivity : AppCompatActivity() {

    abstract fun getViewModel(): BaseViewModel

    open fun getBaseViewModel(): BaseViewModel = getViewModel()

    open fun provideBottomBar(): EditorBottomBar? = null

    open fun observeStates() {}

    open fun observeEvents() {}

    open fun navigateToHome() {
        finish()
    }

    open fun handleError(errorState: ErrorState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeStates()
        observeEvents()
    }

    /** A dialog with [title] and [body]; [onPositive] or [onNegative] runs on its buttons. */
    fun showConfirmDialog(
        title: String,
        body: String,
        negative: String,
        positive: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(body)
            .setNegativeButton(negative) { _, _ -> onNegative() }
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .show()
    }
}
