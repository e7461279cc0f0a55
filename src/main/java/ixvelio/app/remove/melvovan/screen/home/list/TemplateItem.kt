package ixvelio.app.remove.melvovan.screen.home.list

import ixvelio.app.remove.melvovan.data.template.Template

/** A template of the templates list, with the category and section it is listed under. */
data class TemplateItem(val category: String? = null, val section: String = "", val template: Template)
