/*
 * Puts a finished bitmap into the editor in one of two ways, chosen by mode. Mode 0 replaces the
 * main editor image. Any other mode adds the bitmap as a new object view on the graphic view. That
 * view gets a square box sized by the graphic view's objectSize, and it is attached before its
 * bitmap and scale are set.
 */
package app.editor

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.e_2
import graphic.BitmapObjectView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView

class BitmapApplyAction(val activity: MainEditorActivity, val mode: Int) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        when (mode) {
            0 -> {
                activity.binding().editorView.setImage(bitmap)
            }

            else -> {
                // The cast throws if graphicView is not an EditorGraphicView.
                val graphicView = (activity.binding().editorView.contentBinding.graphicView as EditorGraphicView)
                val subjectView = BitmapObjectView(graphicView.context)
                val layoutSize = graphicView.objectSize
                // Square box: both sides are objectSize, centred in the parent.
                subjectView.layoutParams = FrameLayout.LayoutParams(layoutSize, layoutSize)
                    .apply { gravity = Gravity.CENTER }
                // A fresh id keeps this view distinct from other object views added the same way.
                subjectView.id = View.generateViewId()
                graphicView.addObjectView(subjectView)

                subjectView.bitmap = bitmap
                subjectView.objectView.setImageBitmap(bitmap)
                // Scale maps the bitmap width onto the box: a 1000 px wide bitmap in a 500 px box
                // gives 0.5.
                subjectView.setInitialBitmapScale(layoutSize.toFloat() / bitmap.width)
                // Start margin of the inner image view, or 0 when its layout params carry no
                // margins.
                val displayMarginEx = (subjectView.objectView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                val aspectRatio = bitmap.width.toFloat() / bitmap.height
                // The outer view gets the box plus the margin on each side: a 500 box with a 20
                // margin passes 540 by 540 and 20. The inner image view below gets the bare box
                // and 0.
                e_2.U(
                    subjectView,
                    aspectRatio,
                    layoutSize + displayMarginEx * 2,
                    layoutSize + displayMarginEx * 2,
                    displayMarginEx.toFloat()
                )
                e_2.U(
                    subjectView.objectView,
                    bitmap.width.toFloat() / bitmap.height,
                    layoutSize,
                    layoutSize,
                    0f
                )
            }
        }
    }
}
