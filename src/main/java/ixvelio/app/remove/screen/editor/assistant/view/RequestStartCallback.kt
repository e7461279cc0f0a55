package ixvelio.app.remove.screen.editor.assistant.view

import coil.request.ImageRequest

/**
 * An image load's start callback (Coil's onStart), by [kind]. The one kind the tree makes, 2, is a template
 * card's thumbnail (TemplateItemView2): the card already shows its shimmer before it asks for the image, so the
 * start changes nothing more.
 */
class RequestStartCallback(val kind: Int) : (ImageRequest) -> Unit {
    override fun invoke(request: ImageRequest) = Unit
}
