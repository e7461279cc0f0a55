// Stand-in for kotlin-reflect's DeclarationDescriptor (internal to the reflection runtime): a declaration,
// the one it is declared in, its class kind as R8 numbers it and whether it is a companion object.
package app.reflect.descriptors

interface DeclarationWithContainer {
    val containingDeclaration: DeclarationWithContainer
    val kind: Int
    val isCompanionObject: Boolean
}
