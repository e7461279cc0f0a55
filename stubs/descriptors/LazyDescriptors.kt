// Stand-in for kotlin-reflect's R8-renamed descriptor internals that ViewBindingFactory kinds 2 and 3 read (a type
// parameter's lazily built member scope, and a lazy member scope's members by name): only the members read there.
package descriptors

/** A type parameter: its bounds. */
class TypeParameterInfo(val upperBounds: List<Any?>)

/** The lazy scope of a type parameter (kind 2's owner): its name and the parameter. */
class TypeParameterHolder(val name: Any?, val typeParameter: Any?)

/** What a lazy scope describes: the names of its members. */
class MemberContainer(val memberNames: () -> Any?)

/** A lazy member scope (kind 3's owner): its container and two lookups of members by name. */
class LazyMemberScope(
    val container: MemberContainer,
    val membersByName: (Any?) -> Any?,
    val otherMembersByName: (Any?) -> Any?,
)
