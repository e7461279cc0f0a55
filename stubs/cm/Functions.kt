// Stand-ins for RxJava's R8-renamed functional interfaces (io.reactivex.functions; RxJava is not on the class
// path): c_2 Consumer (accept), b_2 Function (apply).
package cm

interface c_2 {
    fun accept(value: Any?)
}

interface b_2 {
    fun apply(value: Any?): Any?
}
