// Stand-in for kotlin-reflect's tryLoadClass (R8-renamed into loading): the class of that binary name, or null.
package loading

object ClassLoading {
    @JvmStatic
    fun tryLoadClass(loader: ClassLoader, name: String): Class<*>? =
        try { Class.forName(name, false, loader) } catch (e: ClassNotFoundException) { null }
}
