package ixvelio.app.remove.screen.video.picker

import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

/** A list's "load more" callback; [kind] 2 = the templates screen asks its view model for the next page. */
class LoadMoreAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) (target as TemplateListFragment).viewModel2.value.loadMore()
    }
}
