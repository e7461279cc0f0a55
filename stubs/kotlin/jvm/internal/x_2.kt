// Stand-in for Kotlin stdlib's R8-renamed Ref.BooleanRef (x_2): a boolean shared between lambdas.
package kotlin.jvm.internal

typealias x_2 = Ref.BooleanRef
