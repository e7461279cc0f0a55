// Stand-ins for Glide's Lifecycle and LifecycleListener (R8-renamed gb.g_2, gb.h_2; Glide is not on the class path):
// f(listener) addListener, h(listener) removeListener; onStart tells a listener its lifecycle started.
package gb

interface g_2 {
    fun f(listener: h_2)

    fun h(listener: h_2)
}

interface h_2 {
    fun onStart()
}
