package app.home3

/**
 * The default of home's composition locals (BottomMenuComposables): reading one that the screen did not
 * provide fails, naming what is missing ("HomeNavigator is not provided").
 */
class LocalNotProvided<T>(private val name: String) : () -> T {
    override fun invoke(): T = error("$name is not provided")
}
