// Stand-in for kotlin-reflect's lambdas as R8 merged them into app.reflect.property: classToDescriptor is a class's JVM
// type descriptor (io.ClassDescriptors), as a method descriptor's parameters are joined from.
package app.reflect.property

import io.ClassDescriptors

object ReflectLambdas {
    @JvmField
    val classToDescriptor: (Class<*>) -> CharSequence = { ClassDescriptors.descriptorOf(it) }
}
