package app.home2

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

object ResultUnwrapper {
    @JvmStatic
    fun getApplication(): IxveLioApplication = IxveLioApplication.instance

    @JvmStatic
    fun application(): IxveLioApplication = IxveLioApplication.instance

    @JvmStatic
    fun getAppContext(): Context = IxveLioApplication.instance.applicationContext
}
