package base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.home.PremiumViewModel
import background.home.ResultCallback
import background.home.TemplateCategoriesViewModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.launch

/**
 * A fragment listing template categories: sets its views up, then hands every non-empty categories list its view
 * model holds to [onCategoriesLoaded] while the view is started. A template picked here opens in the layer editor,
 * whose result comes back to [onActivityResult].
 */
abstract class BaseTemplateFragment : Fragment() {
    /** The screen's view model; a subclass gives it here or as [baseViewModel] (HomeTemplateFragment's name). */
    open val premiumViewModel: PremiumViewModel get() = baseViewModel()
    /** The categories' view model; a subclass gives it here or as [templateViewModel] (HomeTemplateFragment's name). */
    open val templateCategoriesViewModel: TemplateCategoriesViewModel? get() = templateViewModel()

    open fun baseViewModel(): PremiumViewModel = premiumViewModel

    open fun templateViewModel(): TemplateCategoriesViewModel? = null

    /** The editor's result: an OK one's data goes to [onActivityResult] (background.home.ResultCallback kind 1). */
    private val editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 1))

    abstract fun onCategoriesLoaded(categories: List<MelvoVanHomeTemplateCategory>)

    /** The picked template opened in the layer editor (the editor reads it as "data"). */
    open fun onTemplateSelected(template: Template, isPremium: Boolean, fromUser: Boolean) {
        editorLauncher.launch(Intent(requireContext(), LayerEditorActivity::class.java).putExtra("data", template as android.os.Parcelable))
    }

    fun onTemplateSelected2(template: Template) = onTemplateSelected(template, template.requiredPro, true)

    /** A template picked in the list (TemplateSelectionLambda kind 0). */
    fun selectTemplate(template: Template) = onTemplateSelected2(template)

    /** An empty canvas (a template without layers) opened in the layer editor. */
    fun onAddEmptyLayer() = onTemplateSelected2(Template(id = "empty"))

    open fun onActivityResult(data: Intent?) {}

    open fun closeScreen() {
        requireActivity().finish()
    }

    open fun onBack() = closeScreen()

    open fun setupViews() {}

    open fun setupRecyclerView() {}

    /** Observers of the view model's other states, set up once the views are. */
    open fun setupObservers() {}

    /** Asks the view model for the screen's data, once the views and observers are set up. */
    open fun loadData() {}

    open fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                templateCategoriesViewModel?.templateCategories?.collect { if (it.isNotEmpty()) onCategoriesLoaded(it) }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupViews()
        setupRecyclerView()
        observeState()
        setupObservers()
        loadData()
    }
}
