package ixvelio.app.remove.screen.removebg.editbackground

import collector.EffectHandler

class EffectCollector(private val fragment: EditBackgroundFragment) {
    suspend operator fun invoke() {
        // collect, not collectLatest, so every event is handled, one at a time.
        this.fragment.viewModel.events.collect(
            EffectHandler(this.fragment, 11)
        )
    }
}
