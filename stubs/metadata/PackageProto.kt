// Stand-ins for kotlin-reflect's R8-renamed ProtoBuf metadata (metadata): PackageProto = ProtoBuf.PackageFragment
// (its fields by number, as read from the built-ins file; PARSER.parsePartial reads them until the stream ends),
// ProtoKind = ProtoBuf.MemberKind, ProtoVisibility = ProtoBuf.Visibility (in ProtoBuf's order).
package metadata

import protobuf.ByteInput
import protobuf.ExtensionRegistry
import protobuf.ProtoMessage

enum class ProtoKind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

enum class ProtoVisibility { INTERNAL, PRIVATE, PROTECTED, PUBLIC, PRIVATE_TO_THIS, LOCAL }

class PackageProto(@JvmField val fields: List<Pair<Int, ByteArray>>) : ProtoMessage {
    override fun isInitialized(): Boolean = true

    class Parser {
        /** every field up to the end of the input (extensions are kept as plain fields) */
        @Suppress("UNUSED_PARAMETER")
        fun parsePartial(input: ByteInput, extensions: ExtensionRegistry): PackageProto {
            val fields = ArrayList<Pair<Int, ByteArray>>()
            while (true) {
                val tag = input.readTag()
                if (tag == 0) break
                fields.add((tag ushr 3) to input.readValue(tag))
            }
            return PackageProto(fields)
        }
    }

    companion object {
        @JvmField val PARSER = Parser()
    }
}
