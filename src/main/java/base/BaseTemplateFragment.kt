package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.home.PremiumViewModel
import background.home.TemplateCategoriesViewModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import kotlinx.coroutines.launch

/**
 * A fragment listing template categories: sets its views up, then hands every non-empty categories list its view
 * model holds to [onCategoriesLoaded] while the view is started.
 */
abstract class BaseTemplateFragment : Fragment() {
    abstract val viewModel: PremiumViewModel
    abstract val categoryViewModel: TemplateCategoriesViewModel

    abstract fun onCategoriesLoaded(categories: List<MelvoVanHomeTemplateCategory>)

    abstract fun onTemplateSelected(template: Template, isPremium: Boolean, fromUser: Boolean)

    abstract fun closeScreen()

    open fun setupViews() {}

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupViews()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                categoryViewModel.templateCategories.collect { if (it.isNotEmpty()) onCategoriesLoaded(it) }
            }
        }
    }
}
