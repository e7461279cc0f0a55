// Stand-in for kotlin-reflect's R8-renamed MemberDeserializer: e(proto) = loadFunction, the function
// descriptor read from a ProtoBuf.Function (vo.y_2). Only the member its callers use; the descriptor
// building stays kotlin-reflect's, which nothing here runs.
package np

interface p_2 {
    fun e(proto: vo.y_2): Any?
}
