// Stand-ins for kotlin-reflect's R8-renamed built-ins loading (builtinpkg): BuiltInsPackage =
// BuiltInsPackageFragmentImpl (a package fragment of the built-ins with its proto and format version),
// BuiltInsProto = BuiltInSerializerProtocol (INSTANCE.extensions its extension registry).
package builtinpkg

import binver.FormatVersion
import caching.StoreManager
import metadata.PackageProto
import names.FqName
import protobuf.ExtensionRegistry

class BuiltInsPackage(
    @JvmField val fqName: FqName,
    @JvmField val storageManager: StoreManager,
    @JvmField val module: bo.w_2,
    @JvmField val proto: PackageProto,
    @JvmField val version: FormatVersion,
)

class BuiltInsProto private constructor() {
    @JvmField val extensions = ExtensionRegistry()

    companion object {
        @JvmField val INSTANCE = BuiltInsProto()
    }
}
