/*
 * Names a set of tools with a description. Equality compares both the description and the tool
 * list contents.
 */
package base

class ToolGroup(
    val description: String,
    val tools: ArrayList<Any>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolGroup) return false
        return tools == other.tools && description == other.description
    }

    /**
     * The hash follows the current list contents, so it changes whenever tools is mutated.
     */
    override fun hashCode(): Int = description.hashCode() + tools.hashCode() * 31

    override fun toString(): String = "ToolGroup(tools=$tools, description=$description)"
}
