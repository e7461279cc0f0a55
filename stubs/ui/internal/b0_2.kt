// Stand-in for kotlin-reflect's R8-renamed LazyJavaStaticClassScope (imported under ui.internal by
// ScreenHelpers): the static member scope of a Java class.
package ui.internal

open class b0_2(val owner: bo.e_2)
