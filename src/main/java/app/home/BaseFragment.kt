/*
 * Base dialog fragment that forwards loading requests to its host BaseActivity. Once its view
 * exists, it collects its view model's flows tied to the view lifecycle.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.auth.CallbackDispatcher
import app.dispatch.DispatchLambda
import app.flow.collectWithLifecycleState
import app.flow.launchWhenCreated
import app.loading.LoadingCallback
import app.remove.handlers.ActionHandler
import app.viewmodel.ViewModelCreator

abstract class BaseFragment : DialogFragment(), LoadingCallback {
    open val viewModel: PremiumViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelCreator(8, this, DispatchLambda(this, 16))
    )


    /**
     * Final, so every subclass routes loading through the host; it does nothing when the host is
     * not a BaseActivity.
     */
    final override fun showLoadingDialog(withTitle: String, canDismiss: Boolean) {
        (this.activity as? BaseActivity)?.let {
            it.showLoadingDialog(withTitle, canDismiss)
        }
    }

    open fun setupObservers() {

        // Needs viewLifecycleOwner, so it runs from onViewCreated. eventFlow is collected while
        // the view is at least STARTED, and uiStateFlow only when the host is a BaseActivity.
        this.viewModel.eventFlow.collectWithLifecycleState(
            this.viewLifecycleOwner,
            Lifecycle.State.STARTED,
            CallbackDispatcher(
                this,
                10
            )
        )
        (this.activity as? BaseActivity)?.let {
            this.viewModel.uiStateFlow.launchWhenCreated(
                this.viewLifecycleOwner,
                ActionHandler(
                    6,
                    this,
                    it
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupObservers()
    }
}
