// Stand-in for Dagger/javax.inject's Provider (R8-renamed into providers.ValueProvider): get() gives the value.
package providers

fun interface ValueProvider {
    fun get(): Any?
}
