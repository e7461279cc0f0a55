// Stand-in for Kotlin's R8-renamed Function1 under the name UnaryFunction (a typealias for Kotlin callers).
package functions

typealias UnaryFunction = Function1<Any?, Any?>
