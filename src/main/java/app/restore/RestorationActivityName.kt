package app.restore

/** The restoration screen under the package its collector (RestorationUiCollector) and StateCallbackAdapter name it by. */
typealias RestorationActivity = ixvelio.app.remove.screen.restore.RestorationActivity
