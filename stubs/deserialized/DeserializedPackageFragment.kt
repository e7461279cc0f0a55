// Stand-in for kotlin-reflect's DeserializedPackageFragment (R8-renamed into deserialized): a package's fragment
// read from metadata, with the finder of its classes' data.
package deserialized

import deserialization.ClassDataFinder
import names.FqName

class DeserializedPackageFragment(@JvmField val fqName: FqName, @JvmField val classDataFinder: ClassDataFinder)
