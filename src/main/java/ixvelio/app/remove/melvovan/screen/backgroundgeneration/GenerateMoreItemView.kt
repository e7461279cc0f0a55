/*
 * A FrameLayout that inflates the generate-more item layout into itself and binds to the result;
 * the click listener, count and pro flag are public fields that callers set.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.GenerateBackgroundMoreItemViewBinding

/**
 * Only a Context constructor exists, so this view is built in code rather than from XML.
 */
@SuppressLint("ViewConstructor")
public class GenerateMoreItemView(context:Context) : FrameLayout(context, null) {

    private val binding: GenerateBackgroundMoreItemViewBinding
    public var clickListener: View.OnClickListener? = null
    public var numMore:Int = 0
    public var pro: Boolean = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.generate_background_more_item_view, this)
        // Binding works because the inflate call above attached the layout's children to this
        // view.
        binding = GenerateBackgroundMoreItemViewBinding.bind(this)
    }
}
