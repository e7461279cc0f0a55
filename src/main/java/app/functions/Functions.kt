package app.functions

/** Kotlin's function types under the names the merged ActionHandler uses (R8 renamed Function0/1/2 in its package). */
typealias Action = () -> Unit

/** A one-argument callback whose argument and result depend on who calls it (what ActionHandler implements). */
typealias DialogCallback = (Any?) -> Any

typealias BeanDefinitionFunction = (Any?, Any?) -> Any?
