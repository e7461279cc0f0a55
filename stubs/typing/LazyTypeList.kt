// Stand-in for kotlin-reflect's R8-renamed lazily computed supertype list and KotlinTypeRefiner: the members
// StockLambdaDispatcher kind 2 reads.
package typing

import typemodel.TypeModel

/** A list of types computed on first use. */
class LazyTypeList(val types: Lazy<List<TypeModel>?>)

/** Refines types for a module; the default refiner keeps each type as it is. */
open class TypeRefiner {
    open fun refineType(type: TypeModel): TypeModel = type
}
