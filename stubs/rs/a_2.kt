// Stand-in for Koin's R8-renamed Scope (org.koin.core.scope.Scope): the type, and its lookup under the
// renamed member a(parameters, qualifier, class), handed on to Scope.get.
package rs

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias a_2 = Scope

fun a_2.a(parameters: ParametersDefinition?, qualifier: Qualifier?, clazz: KClass<*>): Any? =
    get(clazz, qualifier, parameters)

/** The same lookup under the name KoinDefinition calls it by: get(parameters, qualifier, class). */
fun a_2.get(parameters: ParametersDefinition?, qualifier: Qualifier?, clazz: KClass<*>): Any? =
    a(parameters, qualifier, clazz)
