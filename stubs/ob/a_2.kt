// Stand-in for Glide's FactoryPools.Factory (R8-renamed ob.a_2; Glide is not on the class path): create() makes a
// new pooled object.
package ob

interface a_2<T> {
    fun create(): T
}
