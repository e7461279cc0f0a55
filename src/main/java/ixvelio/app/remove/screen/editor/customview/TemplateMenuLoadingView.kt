/*
 * Frame that shows a shimmer placeholder while loading and a retry row after a failed load, driven
 * by setLoadingState. The init inflates the layout, finds three children by id, and routes
 * refresh-button clicks to the TemplateMenuCallbacks given through setCallbacks.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.media3.extractor.metadata.id3.pJiM.fVqp
import app.holder.EditorSubMenuStockBinding as FourViewBinding
import com.facebook.internal.q0
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.R

class TemplateMenuLoadingView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
        private val binding: FourViewBinding
        private var callbacks: TemplateMenuCallbacks? = null

        init {
            LayoutInflater.from(context).inflate(R.layout.template_menu_loading_view, this)

            fun missingView(id: Int): Nothing =
                throw NullPointerException(fVqp.YUJGl + resources.getResourceName(id))

            val loading = q0.K(R.id.loading, this) as ShimmerFrameLayout? ?: missingView(R.id.loading)
            val refresh = q0.K(R.id.refresh, this) as MaterialButton? ?: missingView(R.id.refresh)
            val retryLayout = q0.K(R.id.retry_layout, this) as LinearLayout? ?: missingView(R.id.retry_layout)
            binding = FourViewBinding(this, loading, refresh, retryLayout, 5)

            refresh.setOnClickListener {
                // Does nothing until setCallbacks has been called.
                callbacks?.onRetryRequested()
            }
        }

        // Cases: loading true shows and runs the shimmer and hides the retry row whatever hasError
        // is; loading false without error hides both; loading false with error shows the retry row
        // and a still shimmer frame.
        fun setLoadingState(
            loading: Boolean,
            hasError: Boolean,
        ) {
            val loadingView = binding.first as ShimmerFrameLayout
            val retryLayout = binding.third as LinearLayout
            if (loading) {
                loadingView.apply {
                    visibility = VISIBLE
                    startShimmer()
                }
            } else {
                loadingView.stopShimmer()
                loadingView.visibility = GONE
            }
            if (!loading && hasError) {
                retryLayout.visibility = VISIBLE
                // Shows again the frame hidden above while keeping its shimmer stopped.
                loadingView.visibility = VISIBLE
                loadingView.stopShimmer()
            } else {
                retryLayout.visibility = GONE
            }
        }

        /** Hears the retry button (ClickActionListener kind 26). */
        fun interface Listener {
            fun onRetryClick()
        }

        // The refresh click set up in init goes to callbacks, not to this listener.
        var listener: Listener? = null

        fun setCallbacks(callbacks: TemplateMenuCallbacks) {
            this.callbacks = callbacks
        }
    }
