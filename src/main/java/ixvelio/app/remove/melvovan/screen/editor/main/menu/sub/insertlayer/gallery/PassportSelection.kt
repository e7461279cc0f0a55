package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import billing.AssetRepository
import gallery.Album
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/**
 * The gallery page's load of [album]'s photos (newest first, a page of them) into its grid, the job GalleryLoadLambda
 * keeps as the fragment's job (a later album cancels it). [completion] is the decompiled constructor's (always null).
 */
class PassportSelection(
    private val fragment: GalleryFragment,
    private val album: Album,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val photos = GlobalContext.get().get<AssetRepository>().loadImages(album.id, 0, PAGE_SIZE)
        fragment.controller.photos = photos.map { it.uri }
    }

    private companion object {
        const val PAGE_SIZE = 300
    }
}
