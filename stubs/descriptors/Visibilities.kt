// Stand-ins for kotlin-reflect's R8-renamed DescriptorVisibility and DescriptorVisibilities (descriptors):
// the visibilities a deserialized member can have.
package descriptors

class VisibilityKind(@JvmField val name: String, @JvmField val isPublicAPI: Boolean) {
    override fun toString(): String = name
}

object VisibilityKinds {
    @JvmField val PRIVATE = VisibilityKind("private", false)
    @JvmField val PRIVATE_TO_THIS = VisibilityKind("private_to_this", false)
    @JvmField val PROTECTED = VisibilityKind("protected", true)
    @JvmField val INTERNAL = VisibilityKind("internal", false)
    @JvmField val PUBLIC = VisibilityKind("public", true)
    @JvmField val LOCAL = VisibilityKind("local", false)
}
