package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.home.PremiumViewModel
import app.insertlayer.StockViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.RatioItemBinding

/**
 * The insert-layer sheet's graphic page: graphic categories above their graphics; a graphic picked is what the
 * sheet hands back. No caller names the server's graphics, so its lists stay empty until something fills them.
 */
class GraphicFragment : BaseListFragment<ImageGraphicCategory, ImageGraphicShape>() {

    lateinit var binding: RatioItemBinding

    val viewModel: PremiumViewModel by viewModel()

    /** The sheet's state, shared through the activity. */
    val insertViewModel: StockViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[StockViewModel::class]
    }

    private val categoryController = GraphicCategoryEpoxyController()
    private val graphicController = GraphicEpoxyController()

    override fun provideViewModel(): PremiumViewModel = viewModel

    override fun getCategoryController(): BaseListEpoxyController<ImageGraphicCategory> = categoryController

    override fun getShapeController(): BaseListEpoxyController<ImageGraphicShape> = graphicController

    override fun getCategoryRecyclerView(): EpoxyRecyclerView = binding.firstView as EpoxyRecyclerView

    override fun getShapeRecyclerView(): EpoxyRecyclerView = binding.secondView as EpoxyRecyclerView

    override fun onItemSelected(item: ImageGraphicShape) {
        insertViewModel.parcelableFlow.tryEmit(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RatioItemBinding.inflate(inflater)
        return binding.rootView
    }
}
