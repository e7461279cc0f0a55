// Stand-in for kotlin-reflect's R8-renamed ReflectClassUtil file facade (io.b_2): c is
// Type.parameterizedTypeArguments, the type arguments of a parameterized type and of its owner types.
package io

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object b_2 {
    @JvmStatic
    fun c(type: Type): List<Type> {
        if (type !is ParameterizedType) return emptyList()
        if (type.ownerType == null) return type.actualTypeArguments.toList()
        return generateSequence(type) { it.ownerType as? ParameterizedType }.flatMap { it.actualTypeArguments.asSequence() }.toList()
    }
}
