// Stand-in for Koin's R8-renamed Scope (org.koin.core.scope.Scope) under the names InjectionScope and
// DependencyScope: the type, and its lookup under the renamed member resolve(parameters, qualifier, class),
// handed on to Scope.get.
package injection

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias InjectionScope = Scope
typealias DependencyScope = Scope

fun Scope.resolve(parameters: ParametersDefinition?, qualifier: Qualifier?, clazz: KClass<*>): Any? =
    get(clazz, qualifier, parameters)
