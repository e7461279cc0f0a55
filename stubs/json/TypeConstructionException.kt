// Stand-in for Gson's JsonIOException as R8 merged it (json.TypeConstructionException, built with a kind number):
// thrown when Gson can't construct an instance of a type.
package json

class TypeConstructionException(message: String, @JvmField val kind: Int) : RuntimeException(message)
