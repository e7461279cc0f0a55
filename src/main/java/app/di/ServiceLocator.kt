package app.di

/** The photo editor's locator dependency that its view model is built with. */
class ServiceLocator
