// Stand-in for kotlin-reflect's ReflectJavaClass (R8-renamed into io): a Java class seen through reflection,
// with its fully qualified name.
package io

import names.FqName

class ReflectJavaClass(@JvmField val klass: Class<*>) {
    val fqName: FqName get() = FqName(klass.name.replace('$', '.'))
}
