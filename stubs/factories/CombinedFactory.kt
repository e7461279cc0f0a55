// Stand-in for a Dagger factory that builds a value from three provided ones (R8-renamed into factories): kind
// picks which combination; the module's combine method makes it from the three values.
package factories

import modules.ModuleProvider
import providers.ValueProvider

class CombinedFactory(
    @JvmField val first: ValueProvider,
    @JvmField val second: ValueProvider,
    @JvmField val third: ModuleProvider,
    @JvmField val kind: Int,
) : ValueProvider {
    override fun get(): Any? = listOf(kind, first.get(), second.get(), third.get())
}
