// Stand-in for kotlin-reflect's R8-renamed LazyJavaTypeParameterResolver: resolves the type parameters of
// a Java declaration (owner) in a context, starting at the given index.
package g7

class d0_2(val context: ad.bridge.x2_2, val owner: bo.f_2, val typeParameterOwner: io.n_2, val indexOffset: Int) : oo.e_2
