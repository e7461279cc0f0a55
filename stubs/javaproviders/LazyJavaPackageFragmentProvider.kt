// Stand-in for kotlin-reflect's LazyJavaPackageFragmentProvider (R8-renamed into javaproviders): one lazily made
// fragment per Java package.
package javaproviders

import descriptors.PackageFragmentProvider
import javadescriptors.LazyJavaPackageFragment
import names.FqName

class LazyJavaPackageFragmentProvider : PackageFragmentProvider {
    private val fragments = HashMap<FqName, LazyJavaPackageFragment>()

    override fun getPackageFragments(fqName: FqName): List<Any?> =
        listOf(fragments.getOrPut(fqName) { LazyJavaPackageFragment(fqName) })
}
