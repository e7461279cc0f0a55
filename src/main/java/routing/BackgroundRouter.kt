package routing

/**
 * The remove-background home's router (the app's missing class; ImageRepository in KoinDefinitionDispatcher's
 * index 9): background.home.RemoveBackgroundViewModel keeps it; nothing in the tree calls a member of it yet.
 */
class BackgroundRouter
