// Stand-ins for OkHttp 4's Response and Protocol as R8 left them (xq.n0_2, xq.g0_2; the OkHttp on the class path
// is 5, whose Response always has a body): n0_2's g is the body, d() a builder of a copy (its g the body, a()
// builds); g0_2 is the protocol, a its name as ALPN gives it.
package xq

class n0_2(@JvmField val g: Any?) {
    fun d(): Builder = Builder(g)

    class Builder(@JvmField var g: Any?) {
        fun a(): n0_2 = n0_2(g)
    }
}

enum class g0_2(@JvmField val a: String) {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic"),
}
