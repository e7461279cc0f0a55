// Stand-ins for a Dagger module and its generated provide-method factories (R8-renamed into modules): the module
// makes the values its component needs, one per kind; ModuleProvider(module, kind) calls it.
package modules

import providers.ValueProvider

open class AppModule {
    /** The value of provide-method [kind]. */
    open fun provide(kind: Int): Any? = null
}

class ModuleProvider(@JvmField val module: AppModule, @JvmField val kind: Int) : ValueProvider {
    override fun get(): Any? = module.provide(kind)
}
