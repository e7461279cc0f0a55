/*
 * Collects the view model's event flow, passing each event to an EffectHandler built for this
 * fragment.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import collector.ActivityFlowCollector as EffectHandler

class EffectCollector(private val fragment: EditBackgroundFragment) {
    suspend operator fun invoke() {
        this.fragment.viewModel.eventFlow.collect(
            EffectHandler(this.fragment, 11)
        )
    }
}
