package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import androidx.fragment.app.Fragment

/**
 * Whose view model store the stock page's view models live in: kind 0 the activity (the insert-layer sheet's
 * shared state, app.insertlayer.StockViewModel), kind 1 the page itself ([owner], its collections).
 * LambdaDispatch's other view-model kinds (9-12, 20, 21, 24-28) take it as their screens' owner producer too.
 */
class StockViewModelOwner(val owner: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) owner.requireActivity() else owner
}
