package ixvelio.app.remove.melvovan.screen.editor.resize

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template
import kotlinx.parcelize.Parcelize

/**
 * The canvas sizes to pick from; the pick goes back as a [ResizeResult] under "ARG_RESIZE_RESULT"
 * (the size it had comes in under "data", else the pick is taken as both).
 */
class ResizeActivity : AppCompatActivity() {

    /** The sizes offered as templates (a custom size typed in goes in at position 1, ClickDispatcher's default kind of g). */
    val controller = ResizeController()

    /** A custom size typed in: it is the pick handed back (the screen stays open). */
    fun applyAspectRatio(ratio: AspectRatio) {
        val original = intent.getParcelableExtra<AspectRatio>("data")
        setResult(RESULT_OK, Intent().putExtra("ARG_RESIZE_RESULT", ResizeResult(frame = ratio, original = original ?: ratio, format = "FIT")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val original = intent.getParcelableExtra<AspectRatio>("data")
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for ((name, ratio) in RATIOS) {
            list.addView(TextView(this).apply {
                text = name
                setPadding(48, 36, 48, 36)
                setOnClickListener {
                    val result = ResizeResult(frame = ratio, original = original ?: ratio, format = "FIT")
                    setResult(RESULT_OK, Intent().putExtra("ARG_RESIZE_RESULT", result))
                    finish()
                }
            })
        }
        setContentView(list)
    }

    /** A resize: the new canvas ([frame]), the one before it and how the layers go in ("FIT" or "FILL"). */
    @Parcelize
    data class ResizeResult(val frame: AspectRatio, val original: AspectRatio, val format: String) : Parcelable {
        val aspectRatio: AspectRatio
            get() = frame
    }

    companion object {
        /** The template of a custom size, its id made from the size so a size repeated is the same template. */
        @JvmStatic
        fun createCustomTemplate(width: Int, height: Int): Template =
            Template(id = "custom_${width}x$height", title = "Custom", aspectRatio = AspectRatio(width, height))

        internal val RATIOS = listOf(
            "1:1" to AspectRatio(1080, 1080),
            "4:5" to AspectRatio(1080, 1350),
            "9:16" to AspectRatio(1080, 1920),
            "16:9" to AspectRatio(1920, 1080),
        )
    }
}
