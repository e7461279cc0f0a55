package app.lookup

/** A key with the resolver that finds its entry (DispatchLambda kind 9 reads the entry's value). */
class Lookup(@JvmField val resolver: Resolver, @JvmField val key: Any?) {
    fun interface Resolver {
        fun resolve(key: Any?): Entry
    }

    fun interface Entry {
        fun value(): Any?
    }
}
