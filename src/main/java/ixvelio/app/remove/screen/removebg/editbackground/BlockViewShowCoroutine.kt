/*
 * Starts the loading state by showing the host BaseActivity's loading dialog, then making the
 * block view visible.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import app.home.BaseActivity

class BlockViewShowCoroutine(
    private val messageRes: Int?,
    private val fragment: EditBackgroundFragment
) {
    suspend operator fun invoke() {
        // A null resource id yields an empty title.
        val message = messageRes?.let { this.fragment.getString(it) } ?: ""
        (this.fragment.activity as? BaseActivity)?.showLoadingWithTitle(message)
        this.fragment.binding!!.blockView.visibility = View.VISIBLE
        return Unit
    }
}
