package app.billing

/**
 * The app's image files repository, shared by the view models. It takes no dependencies.
 */
class AppRepository
