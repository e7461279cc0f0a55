// Stand-in for Kotlin stdlib's R8-renamed Lambda (o_2): the base class of compiled lambdas, of the given arity.
package kotlin.jvm.internal

typealias o_2 = Lambda<Any?>
