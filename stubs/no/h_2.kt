// Stand-in for kotlin-reflect's R8-renamed ValueParameterData: a parameter's new type (a) and whether it
// has a default value (b).
package no

class h_2(@JvmField val a: rp.b0_2, @JvmField val b: Boolean)
