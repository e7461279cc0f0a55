package app.home2

import ixvelio.app.remove.IxveLioApplication

object ResultUnwrapper {
    @JvmStatic
    fun getApplication(): IxveLioApplication = IxveLioApplication.instance
}
