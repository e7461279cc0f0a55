// Stand-in for kotlin-reflect's DescriptorUtils checks: companion object, and a class of a given kind.
package app.reflect.resolve

import app.reflect.descriptors.DeclarationWithContainer

object DescriptorChecks {
    fun isCompanionObject(declaration: DeclarationWithContainer): Boolean = declaration.isCompanionObject

    fun isKind(declaration: DeclarationWithContainer, kind: Int): Boolean = declaration.kind == kind
}
