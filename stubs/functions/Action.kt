// Stand-in for Kotlin's R8-renamed Function0 under the name Action (a typealias for Kotlin callers).
package functions

typealias Action = Function0<Any?>
