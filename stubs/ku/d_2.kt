// Stand-in for kotlin-reflect's R8-renamed PossiblyInnerType: a classifier, the type arguments it takes
// and the type of its outer class (for an inner class).
package ku

class d_2(val classifierDescriptor: bo.h_2, val arguments: List<Any?>, val outerType: d_2?)
