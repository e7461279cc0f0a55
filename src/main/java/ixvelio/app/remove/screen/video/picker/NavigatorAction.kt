package ixvelio.app.remove.screen.video.picker

import app.home3.HomeNavigator

/**
 * A () -> Unit over home's navigator; kind 7 is home's AI assistant button: it opens the "assistant" service
 * the way any home service opens. Other kinds of this lambda group are not used by code in the build.
 */
class NavigatorAction(private val navigator: HomeNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 7) { "NavigatorAction kind $kind is not written" }
        navigator.handleServiceClick("assistant", null)
    }
}
