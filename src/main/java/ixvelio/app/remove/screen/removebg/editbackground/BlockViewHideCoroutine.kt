/*
 * Ends the loading state by dismissing the host BaseActivity's loading dialog and hiding the block
 * view.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import app.home.BaseActivity

class BlockViewHideCoroutine(private val fragment: EditBackgroundFragment) {
    suspend operator fun invoke() {
        (this.fragment.activity as? BaseActivity)?.dismissLoadingDialog()
        this.fragment.binding!!.blockView.visibility = View.GONE
        return Unit
    }
}
