// Stand-in for Compose foundation's R8-renamed property reference (d0.l_2): a KProperty0, read with get().
package d0

typealias l_2 = kotlin.reflect.KProperty0<Any?>
