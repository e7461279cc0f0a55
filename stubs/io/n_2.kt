// Stand-in for kotlin-reflect's R8-renamed JavaTypeParameterListOwner: a Java declaration's type parameters.
package io

interface n_2 {
    val typeParameters: List<Any>
}
