// Stand-in for kotlin-reflect's R8-renamed type model (KotlinType, TypeConstructor, TypeProjection, Variance):
// only the members StockLambdaDispatcher kinds 2, 8 and 10 read.
package typemodel

import typing.TypeRefiner

/** A type's constructor: what it is made from (a class, a type parameter). */
class TypeConstructorModel(private val classifier: Any?) {
    fun classifier(): Any? = classifier
}

/** Variance of a type argument, in the order Kotlin's Variance declares it. */
enum class Variance { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** A type argument: a star projection, or a type with its variance. */
class TypeArgument(private val type: TypeModel?, private val kind: Variance) {
    fun isStarProjection(): Boolean = type == null
    fun type(): TypeModel = type ?: throw IllegalStateException("A star projection has no type")
    fun projectionKind(): Variance = kind
}

/** A type that can be refined for a module. */
interface RefinableType {
    fun refine(refiner: TypeRefiner): Any?
}

/** A type: its constructor and arguments. */
open class TypeModel(
    private val constructor: TypeConstructorModel,
    private val arguments: List<TypeArgument> = emptyList(),
    val isMarkedNullable: Boolean = false,
) : RefinableType {
    fun typeConstructor(): TypeConstructorModel = constructor
    fun arguments(): List<TypeArgument> = arguments
    override fun refine(refiner: TypeRefiner): Any? = refiner.refineType(this)
    override fun toString(): String = constructor.classifier().toString() +
        (if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">") { if (it.isStarProjection()) "*" else it.type().toString() }) +
        (if (isMarkedNullable) "?" else "")
}
