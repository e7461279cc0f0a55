// Stand-in for an R8-merged class of static helpers (merged under a Glide package name): m(context, dp) is
// dp in pixels of the context's display; i(photo, context, box) is a base64 PNG mask the photo's size,
// white inside the box and black elsewhere; p(fragment) is the fragment's NavController; b(...) the
// horizontal pager (HorizontalPager) called with an explicit composer; U(view, aspect, w, h, margin) sizes a view to
// the aspect's box inside w x h; l(range) the span of an int Range.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Base64
import android.util.TypedValue
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.fragment.app.Fragment
import composebridge.Lowered
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import java.io.ByteArrayOutputStream

object e_2 {
    /** The span of [range] (upper - lower), as a slider's range length. */
    @JvmStatic
    fun l(range: android.util.Range<Int>): Int = range.upper - range.lower

    @JvmStatic
    fun m(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun i(photo: Bitmap, context: Context, box: RectF): String {
        val mask = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        canvas.drawColor(Color.BLACK)
        canvas.drawRect(box, Paint().apply { color = Color.WHITE })
        val out = ByteArrayOutputStream()
        mask.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun p(fragment: Fragment): NavController = fragment.findNavController()

    /** Sizes [view] to the largest box of [aspectRatio] (width / height) inside [width] x [height] less [margin] on each side, plus the margins. */
    @JvmStatic
    fun U(view: android.view.View, aspectRatio: Float, width: Int, height: Int, margin: Float) {
        val innerW = width - 2 * margin
        val innerH = height - 2 * margin
        val fitW = if (innerW / innerH > aspectRatio) innerH * aspectRatio else innerW
        val fitH = fitW / aspectRatio
        val params = view.layoutParams ?: android.view.ViewGroup.LayoutParams(0, 0)
        params.width = (fitW + 2 * margin).toInt()
        params.height = (fitH + 2 * margin).toInt()
        view.layoutParams = params
    }
    /** HorizontalPager(state, modifier, ...) with the composer and changed flags of the lowered caller */
    @JvmStatic
    fun b(
        modifier: Modifier,
        state: PagerState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        flingBehavior: TargetedFlingBehavior,
        userScrollEnabled: Boolean,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        pageSize: PageSize,
        pageNestedScrollConnection: NestedScrollConnection,
        key: Function1<Any?, Any?>?,
        verticalAlignment: Alignment.Vertical,
        snapPosition: SnapPosition,
        pageContent: ComposableLambda,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = Lowered.horizontalPager(
        modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, beyondViewportPageCount,
        pageSpacing, pageSize, pageNestedScrollConnection, key, verticalAlignment, snapPosition, pageContent,
        composer, changed, changed1
    )
}
