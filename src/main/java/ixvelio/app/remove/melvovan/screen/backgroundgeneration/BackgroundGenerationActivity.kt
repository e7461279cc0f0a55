package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.home.BaseActivity
import app.premium.PremiumPlanIntents
import app.remove.support.BackgroundGenerationBinding
import common.collectIn
import extensions.setDebouncedClickListener
import ix.isAlwaysEnabled
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The background generation screen: the cut-out photo ("data", its Uri) drawn on the server's backgrounds,
 * listed as they are made; resize redraws them, a pro one opens the premium plans (whose result refreshes them),
 * a made one asks to open it in the layer editor. Its callbacks are BackgroundGenerationLambda's cases.
 */
class BackgroundGenerationActivity : BaseActivity() {
    override val viewModel: BackgroundGenerationViewModel by viewModel()

    val binding by lazy(LazyThreadSafetyMode.NONE) { BackgroundGenerationBinding.inflate(layoutInflater) }

    val controller = BackgroundGenerationController()

    var progressJob: Job? = null

    private val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResizeResultListener(this))

    fun openPremium() {
        premiumLauncher.launch(PremiumPlanIntents.createIntent(this, "background_generation"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        viewModel.photoUri = intent.getParcelableExtra<Uri>("data")
        binding.ibBack.setDebouncedClickListener { BackgroundGenerationLambda(this, 0).invoke(it) }
        binding.tvResize.setDebouncedClickListener { BackgroundGenerationLambda(this, 1).invoke(it) }
        binding.rcvList.setController(controller)
        controller.callback = { BackgroundGenerationLambda(this, 4).invoke(it) }
        controller.generateMoreListener = android.view.View.OnClickListener { lifecycleScope.launch { viewModel.generateMore() } }
        BackgroundGenerationLambda(this, 3).invoke(isAlwaysEnabled())
        viewModel.categories.collectIn(this) { BackgroundGenerationLambda(this, 2).invoke(it) }
        lifecycleScope.launch { viewModel.refresh() }
    }
}
