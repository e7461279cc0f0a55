package app.renralix

import androidx.compose.ui.graphics.painter.Painter
import media.MediaAsset

/**
 * How far the thumbnail of an AssetThumbnailPainter got (ThumbnailLoader sets it): nothing asked yet,
 * loading, loaded (its painter) or failed (ErrorResult).
 */
sealed class ThumbnailResult {
    abstract val painter: Painter?

    fun toPainter(): Painter? = painter
}

/** No thumbnail asked for yet (the painter's first state). */
object EmptyResult : ThumbnailResult() {
    override val painter: Painter? get() = null
}

object LoadingResult : ThumbnailResult() {
    override val painter: Painter? get() = null
}

data class LoadedResult(override val painter: Painter) : ThumbnailResult()

/** The thumbnail sizes ThumbnailLoader asks for: a grid cell (a third of the screen's width) or the full width. */
enum class ThumbnailSize { MINI, FULL }

/** What an AssetThumbnailPainter draws: the asset (none draws nothing) at the size asked for. */
data class ThumbnailSource(val asset: MediaAsset?, val size: ThumbnailSize)

/**
 * The painter a loaded thumbnail is drawn with when it replaces a placeholder (AssetThumbnailPainter):
 * the placeholders draw nothing, so the loaded painter is drawn as it is.
 */
class TransitionPainter(private val painter: Painter) : Painter() {
    override val intrinsicSize get() = painter.intrinsicSize

    override fun androidx.compose.ui.graphics.drawscope.DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}
