package appcontext

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/** The application's context, for views that need one outlasting them (BeforeAfterImageSlider). */
object AppContext {
    @JvmStatic
    fun get(): Context = IxveLioApplication.instance

    /** The same context under the name the add-text styles' provider (ComponentProvider) reads it by. */
    @JvmStatic
    fun getContext(): Context = get()
}
