// Stand-in for kotlin-reflect's R8-merged class-finder result (classfinder.LookupResult): the class found, with
// the kind of result R8 merged it under.
package classfinder

class LookupResult(@JvmField val value: Any?, @JvmField val kind: Int)
