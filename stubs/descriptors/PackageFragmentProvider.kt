// Stand-ins for kotlin-reflect's descriptor types (R8-renamed into descriptors): a package fragment provider
// (the fragments of a package), a class descriptor with its inner-class scope.
package descriptors

import lookup.NoLookupLocation
import names.FqName
import names.Name

interface PackageFragmentProvider {
    fun getPackageFragments(fqName: FqName): List<Any?>
}

/** The classifiers a scope holds, found by name. */
open class MemberScope(private val classifiers: Map<Name, Any?> = emptyMap()) {
    open fun getContributedClassifier(name: Name, location: NoLookupLocation): Any? = classifiers[name]
}

open class ClassDescriptor(
    @JvmField val name: Name,
    @JvmField val unsubstitutedInnerClassesScope: MemberScope = MemberScope(),
)
