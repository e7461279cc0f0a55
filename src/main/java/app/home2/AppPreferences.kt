package app.home2

import ixvelio.app.remove.IxveLioApplication

/** The app's preferences are kept through the application (ix.getBooleanPref / putBooleanPref). */
fun appPreferences(): IxveLioApplication = IxveLioApplication.instance
