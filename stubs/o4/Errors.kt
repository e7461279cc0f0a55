// Stand-ins for an SDK's R8-renamed error handling: a_2 its error, b_2 the handler given it (f), which may rethrow it.
package o4

open class a_2(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

interface b_2 {
    fun f(error: a_2): Any?
}
