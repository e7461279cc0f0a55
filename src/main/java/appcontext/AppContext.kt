package appcontext

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/** The application's context, for views that need one outlasting them (BeforeAfterImageSlider). */
object AppContext {
    @JvmStatic
    fun get(): Context = IxveLioApplication.instance
}
