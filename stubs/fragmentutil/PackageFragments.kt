// Stand-in for kotlin-reflect's packageFragments helper (R8-renamed into fragmentutil): the fragments a provider
// holds for a package.
package fragmentutil

import descriptors.PackageFragmentProvider
import names.FqName

object PackageFragments {
    @JvmStatic
    fun packageFragments(provider: PackageFragmentProvider, fqName: FqName): List<Any?> =
        provider.getPackageFragments(fqName)
}
