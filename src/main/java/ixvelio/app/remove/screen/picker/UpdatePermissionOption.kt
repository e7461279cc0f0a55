package ixvelio.app.remove.screen.picker

/**
 * The choice made on the limited-access sheet (UpdatePermissionSheet): its "selected_option" result 0 asks
 * for access again (select more photos), 1 opens the app's settings.
 */
enum class UpdatePermissionOption {
    REQUEST_ACCESS,
    OPEN_SETTINGS,
}
