// Stand-ins for the AdColony SDK's R8-renamed classes (merged into r9): l_2 its app options (a the
// app id, b the options' JSON), n1_2 a message listener kept per message type.
package r9

class l_2 {
    @JvmField var a: String? = null
    @JvmField val b = z0_2()
}

interface n1_2
