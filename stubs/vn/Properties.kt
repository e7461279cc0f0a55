// Stand-ins for kotlin-reflect's R8-renamed KDeclarationContainerImpl (y_2) and the KProperty
// implementations built for a property descriptor: c0_2, e0_2, g0_2 (mutable, by receiver count 0, 1, 2) and
// p0, s0_2, v0_2 (read-only, by receiver count 0, 1, 2).
package vn

open class y_2

open class c0_2(@JvmField val container: y_2, @JvmField val descriptor: fo.k0_2)
open class e0_2(@JvmField val container: y_2, @JvmField val descriptor: fo.k0_2)
open class g0_2(@JvmField val container: y_2, @JvmField val descriptor: fo.k0_2)
open class p0(@JvmField val container: y_2, @JvmField val descriptor: fo.k0_2)
open class s0_2(@JvmField val container: y_2, @JvmField val descriptor: fo.k0_2)
open class v0_2(@JvmField val container: y_2, @JvmField val descriptor: fo.k0_2)
