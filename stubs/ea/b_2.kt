// Stand-in for an R8-merged class of the Facebook SDK (ea.b_2, built with a kind number): kind 5 is the cache
// app.util.AppUtils hands to the Facebook manager (com.facebook.e0_2) it builds.
package ea

class b_2(@JvmField val kind: Int)
