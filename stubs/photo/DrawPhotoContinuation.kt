// Stand-in for Gson's ObjectConstructor under an R8-renamed name (photo.DrawPhotoContinuation): the real type.
package photo

typealias DrawPhotoContinuation = com.google.gson.internal.ObjectConstructor<Any?>
