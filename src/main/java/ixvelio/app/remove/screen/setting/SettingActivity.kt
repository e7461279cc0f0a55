package ixvelio.app.remove.screen.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.remove.handlers.ConsentManager
import kotlinx.coroutines.launch
import settings.ui.SettingClickListener
import settings.ui.SettingLazyProvider
import settings.ui.SettingViewModel
import settings.ui.collectAppEvents
import settings.ui.collectDiscount
import settings.ui.showAccountState

/**
 * The settings screen (home's Account action, HomeNavigator.openSettingScreen): sign-in or the account's name,
 * the premium rows and banner, and the settings rows, each run by SettingClickListener's kind. Written from its
 * callers in settings/ui (binding, viewModel, consentManager, showAccountState, collectDiscount).
 */
class SettingActivity : AppCompatActivity() {

    val binding: SettingBinding by lazy { SettingBinding.inflate(layoutInflater) }

    val viewModel: SettingViewModel by lazy(SettingLazyProvider(this, 1) as () -> SettingViewModel)

    val consentManager: ConsentManager by lazy(SettingLazyProvider(this, 0) as () -> ConsentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rows.forEachIndexed { kind, row -> row.setOnClickListener(SettingClickListener(this, kind)) }
        lifecycleScope.launch { viewModel.uiState.collect { showAccountState(it) } }
        lifecycleScope.launch { collectDiscount() }
        lifecycleScope.launch { collectAppEvents() }
    }
}
