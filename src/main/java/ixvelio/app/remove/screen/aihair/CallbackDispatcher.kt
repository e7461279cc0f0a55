/*
 * One callback object implements many single-method interfaces, so a single class can be handed to
 * Epoxy, the Activity Result API, Material sliders, Play services tasks and other callers. The id
 * passed at construction picks the branch in getSpanSize, apply and onActivityResult. The
 * remaining methods behave the same for every id.
 */
package ixvelio.app.remove.screen.aihair

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyModel
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.slider.LabelFormatter
import java.io.ByteArrayOutputStream
import java.io.IOException
import ixvelio.app.remove.screen.editor.addtext.FontEpoxyController
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItemEpoxyController
import ixvelio.app.remove.screen.picker.ImagePickerController
import ixvelio.app.remove.screen.video.picker.VideoPickerController
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationController
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextAllStyleController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryImagePickerController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController

// The id selects which of the bundled callbacks runs.
class CallbackDispatcher(val id: Int) :
    ActivityResultCallback<Any?>,
    LabelFormatter,
    EpoxyModel.SpanSizeOverrideCallback,
    t5.n_2<Any?>,
    p6.b_2,
    hf.g_2<Any?, Any?>,
    j5.g_2<j5.h_2>,
    Continuation<Any?, Any?>,
    nd.d_2 {

    /**
     * Ids 2 to 15 each map to one controller's span rule, and every other id, including 0 and 1,
     * falls to the template span rule.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        when (id) {
            2 -> FontEpoxyController.fontSpanSize(totalSpanCount, position, itemCount)
            3 -> StickerItemEpoxyController.stickerSpanSize(totalSpanCount, position, itemCount)
            4 -> ImagePickerController.headerSpanSize(totalSpanCount, position, itemCount)
            5 -> ImagePickerController.imageSpanSize(totalSpanCount, position, itemCount)
            6 -> ImagePickerController.footerSpanSize(totalSpanCount, position, itemCount)
            7 -> VideoPickerController.headerSpanSize(totalSpanCount, position, itemCount)
            8 -> VideoPickerController.videoSpanSize(totalSpanCount, position, itemCount)
            9 -> VideoPickerController.footerSpanSize(totalSpanCount, position, itemCount)
            10 -> BackgroundGenerationController.headerSpanSize(totalSpanCount, position, itemCount)
            11 -> BackgroundGenerationController.itemSpanSize(totalSpanCount, position, itemCount)
            12 -> AddTextAllStyleController.styleSpanSize(totalSpanCount, position, itemCount)
            13 -> GalleryImagePickerController.imageSpanSize(totalSpanCount, position, itemCount)
            14 -> TabEpoxyController.tabSpanSize(totalSpanCount, position, itemCount)
            15 -> TemplateController.headerSpanSize(totalSpanCount, position, itemCount)
            else -> TemplateController.templateSpanSize(totalSpanCount, position, itemCount)
        }

    /**
     * Id 21 only casts its input and returns it, while any other id encodes the input into a fresh
     * byte array and returns that array.
     */
    override fun apply(input: Any?): Any? =
        when (id) {
            21 -> input as v6.p_2
            else -> {
                val report = input as zh.f_2
                val encoder = yh.n_2.a
                val stream = ByteArrayOutputStream()
                try {
                    encoder.b(report, stream)
                } catch (e: IOException) {
                    // The bytes written so far are returned.
                }
                stream.toByteArray()
            }
        }

    /**
     * An argument of any other type throws ClassCastException at the cast.
     */
    override fun b(o: Any?) {
        (o as y5.q0).b.release()
    }

    /**
     * Truncates toward zero, so a slider value of 42.9 shows as "42%".
     */
    override fun getFormattedValue(value: Float): String = "${value.toInt()}%"

    /**
     * With no list stored under the key, the result is the no-argument instance. Otherwise the
     * stored bundles go through m5.a_2.r and the results are passed as varargs.
     */
    override fun d(bundle: Bundle): j5.h_2 {
        val groups = bundle.getParcelableArrayList<Bundle>(y5.a1_2.e)
        return if (groups == null) {
            y5.a1_2()
        } else {
            y5.a1_2(*m5.a_2.r(j5.y0_2.h, groups).toTypedArray<j5.y0_2>())
        }
    }

    /**
     * Id 0 only checks the result type. Other ids expect a Boolean, and a null result throws at
     * the non-null assertion.
     */
    override fun onActivityResult(result: Any?) {
        when (id) {
            0 -> {
                result as ActivityResult
            }
            else -> {
                val granted = result as Boolean?
                bundleOf("is_granted" to granted!!)
            }
        }
    }

    // Matches the COMM and MLLT ID3 frames.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
            id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)

    /**
     * The object holds nothing but its id, so releasing does nothing.
     */
    override fun release() {}

    /**
     * Ignores the task, whether it succeeded or failed, and always yields the integer 403.
     */
    override fun then(task: Task<Any?>): Any? = 403
}
