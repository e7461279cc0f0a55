// Stand-in for Kotlin's Function0 under an R8-renamed name (function.Action): the real function type.
package function

typealias Action = () -> Any?
