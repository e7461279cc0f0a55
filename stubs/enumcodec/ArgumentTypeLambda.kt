// Stand-in for kotlin-reflect's R8-merged lambda of KTypeImpl.arguments: the Java type of argument [index],
// taken from the owner's Java type (a parameterized type's argument, an array's component, a wildcard's bound).
package enumcodec

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ArgumentTypeLambda(
    private val index: Int,
    private val kind: Int,
    private val owner: Any?,
    private val javaTypes: Lazy<*>,
) : () -> Type {
    override fun invoke(): Type {
        val types = javaTypes.value as List<*>
        val type = (types.getOrNull(index) ?: types.firstOrNull()) as Type?
            ?: throw runtime.ReflectionError("No Java type for argument $index of $owner")
        return when (type) {
            is WildcardType -> type.lowerBounds.firstOrNull() ?: type.upperBounds.first()
            is GenericArrayType -> type.genericComponentType
            is ParameterizedType -> type
            is Class<*> -> if (type.isArray) type.componentType else type
            else -> type
        }
    }
}
