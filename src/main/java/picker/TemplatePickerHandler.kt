/*
 * Template list screen that, when a template is chosen, opens the picker activity configured for a
 * single photo and passes the template along.
 */
package picker

import ixvelio.app.remove.screen.picker.ui.RenraLixIntents
import app.media.MediaType
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

class TemplatePickerHandler : TemplateListFragment() {
    /**
     * isHDEnabled and isProEnabled are not used, and requireActivity throws if the fragment is not
     * attached.
     */
    override fun onTemplateSelected(template: Template, isHDEnabled: Boolean, isProEnabled: Boolean) {
        startActivity(
            RenraLixIntents.createIntent(
                requireActivity(), RenraLixConfig(
                    "templates", MediaType.PHOTO,
                    SelectionType.Single, true,
                    false
                ), template
            )
        )
    }
}
