// Stand-in for kotlin-reflect's R8-renamed KFunctionImpl: a function of a declaration container.
package app.reflect.property

open class a0_2(@JvmField val container: vn.y_2, @JvmField val descriptor: bo.s_2)
