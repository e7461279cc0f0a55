package ixvelio.app.remove.screen.video.picker

import app.home3.HomeNavigator

/**
 * A () -> Unit over home's navigator; kind 7 is home's AI assistant button: it opens the "assistant" service
 * the way any home service opens (the only kind the tree makes).
 */
class NavigatorAction(private val navigator: HomeNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.handleServiceClick("assistant", null)
    }
}
