// Stand-in for kotlin-reflect's LazyJavaPackageFragment (R8-renamed into javadescriptors): a Java package's
// fragment whose scope finds the descriptor of a Java class by name.
package javadescriptors

import descriptors.ClassDescriptor
import io.ReflectJavaClass
import names.FqName
import names.Name

class LazyJavaPackageFragment(@JvmField val fqName: FqName) {
    @JvmField val scope = Scope()

    class Scope {
        @JvmField val javaScope = JavaScope()
    }

    class JavaScope {
        private val found = HashMap<Name, ClassDescriptor>()

        /** The descriptor of [javaClass] under [name], made once per name. */
        fun findClassifierByJavaClass(name: Name, javaClass: ReflectJavaClass): ClassDescriptor =
            found.getOrPut(name) { ClassDescriptor(name) }
    }
}
