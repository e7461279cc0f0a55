/*
 * State holding a loaded template list, printed as Loaded(templates=...).
 */
package app.editor

data class LoadedTemplates(val templates: List<*>) : AbstractState() {
    override fun toString(): String = "Loaded(templates=$templates)"
}
