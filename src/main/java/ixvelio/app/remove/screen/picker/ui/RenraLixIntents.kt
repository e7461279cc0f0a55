package ixvelio.app.remove.screen.picker.ui

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import ixvelio.app.remove.screen.picker.data.RenraLixConfig

/**
 * The asset picker's launch intent (RenraLixActivity's createIntent): its config and the template it
 * picks for (null = none), the extras the picker and its callers use ("config", "template"). Built by
 * class name so that callers don't need the picker's classes.
 */
object RenraLixIntents {
    @JvmStatic
    fun createIntent(context: Context, config: RenraLixConfig, template: Parcelable?): Intent {
        val intent = Intent(context, RenraLixActivity::class.java)
        intent.putExtra("config", config as Parcelable)
        intent.putExtra("template", template)
        return intent
    }
}
