package app.auth

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.renralix.AssetThumbnailPainter
import app.billing.BillingPlan
import editor.listeners.TemplateSelectionLambda
import editor.listeners.TemplateCategoryFragment
import ix.orFalse
import app.dialog.ActionDialog
import app.dialog.ConfirmDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.ErrorDialog
import app.dialog.LoadingDialog
import app.dialog.LoadingDialogFragment
import app.dialog.OptionsDialog
import app.dialog.ServicePickerSheet
import app.editor.ToolController
import app.host.HostFragment
import app.host.HostFragmentController
import app.preview.AdjustCallback
import app.ui.DialogCommonBinding
import app.ui.DialogConfirmBinding
import app.ui.DialogPermissionBinding
import app.ui.DownloadEnhanceImageSelectionDialogBinding
import app.ui.ErrorPopupBinding
// Cut with case 9: import app.ui.LayerTapListener
import app.ui.LoadingDialogBinding
import app.remove.support.OptionsDialogBinding
import app.ui.SaveImageSuccessDialogBinding
import utils.AppUtils
import java.util.Stack
import kotlinx.coroutines.launch
// Cut with case 3: import tb.h2_2
// Cut with case 3: import tb.q0
// Cut with case 3: import tb.r0
// Cut with case 3: import tb.v1_2
// Cut with case 3: import tb.x1_2
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerTabEpoxyController
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItemEpoxyController
import ixvelio.app.remove.screen.editor.stickers.pager.StickerPagerHolder
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController

/**
 * A single callable that picks its behaviour by caseIndex. The receiver is cast to the type each
 * case expects, and a receiver of the wrong type throws ClassCastException.
 */
class IndexedLambda(val receiver: Any?, val caseIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Side-effect cases return Unit, while the others return the object they build or look up.
        return when (caseIndex) {
            0 -> {
                LoginActivity.handleAction(receiver as LoginActivity)
                Unit
            }

            1 -> (receiver as ParcelableSnapshotMutableFloatState).l()

            // Cut to build early: case 2 waits on Coil's GIF decoder (coil-gif's R8-renamed decoder, MovieDrawable and DecodeResult: c9.t_2, c9.q_2, e9.b_2, o9.a_2, c9.h_2, zm.f0_2, gr.l_2): library internals no file holds. Given:
            // 2 -> {
            //     val decoder = receiver as c9.t_2
            //     val source = if (decoder.d) {
            //         zm.f0_2.j(c9.q_2(decoder.b.d()))
            //     } else {
            //         decoder.b.d()
            //     }
            //
            //     // `use` closes the source even when decodeStream throws. A null result is handled
            //     // below.
            //     val movie: Movie? = source.use { Movie.decodeStream(it.inputStream()) }
            //
            //     // A zero or negative width or height is rejected as well as null, so the drawable
            //     // is never built from a movie without size.
            //     if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            //         throw IllegalStateException("Failed to decode GIF.")
            //     }
            //
            //     val options = decoder.c
            //     val config =
            //         if (movie.isOpaque && options.g) {
            //             Bitmap.Config.RGB_565
            //         } else {
            //             // ARGB_8888 replaces options.b only when gr.l_2.J returns true for it.
            //             if (gr.l_2.J(options.b)) Bitmap.Config.ARGB_8888 else options.b
            //         }
            //
            //     val drawable = e9.b_2(
            //         movie,
            //         config,
            //         options.e,
            //     )
            //     val parameters = options.l
            //     parameters.b("coil#repeat_count")
            //     // These fields are always set to fixed values whatever the parameters hold.
            //     // invalidateSelf then redraws with them.
            //     drawable.q = -1
            //     parameters.b("coil#animation_start_callback")
            //     parameters.b("coil#animation_end_callback")
            //     parameters.b("coil#animated_transformation")
            //     drawable.r = null
            //     drawable.s = o9.a_2.UNCHANGED
            //     drawable.t = false
            //     drawable.invalidateSelf()
            //
            //     // The second argument is false here, while the SVG case passes true.
            //     c9.h_2(drawable, false)
            // }
            2 -> throw UnsupportedOperationException("IndexedLambda case 2 is not in the build")

            // Cut to build early: case 3 waits on Coil's SVG decoder on AndroidSVG's R8-renamed internals (s5.u_2, tb.r0/q0/h2_2/v1_2/x1_2, o1.b_2, c9.t_2/h_2, ab.h0_2): library internals no file holds. Given:
            // 3 -> {
            //     val decoder = receiver as c9.t_2
            //     // `use` closes the stream once parsing ends, including when parsing throws.
            //     val svg = decoder.b.d().use { s5.u_2.g(it.inputStream()) }
            //     // A null svg.a is reported as an empty document, and every later access repeats
            //     // this check before use.
            //     val data = svg.a as r0?
            //     if (data == null) {
            //         val s = "SVG document is empty"
            //         throw IllegalArgumentException(s)
            //     }
            //
            //     // In RectF's argument order, b and c are left and top, and g() and h() are right
            //     // and bottom.
            //     val viewBox = data.o?.let { box ->
            //         RectF(
            //             box.b,
            //             box.c,
            //             box.g(),
            //             box.h(),
            //         )
            //     }
            //
            //     // Take the size from the viewBox when requested, else from the document.
            //     val width: Float
            //     val height: Float
            //     if (decoder.d && viewBox != null) {
            //         width = viewBox.width()
            //         height = viewBox.height()
            //     } else {
            //         if (svg.a as r0? == null) {
            //             throw IllegalArgumentException("SVG document is empty")
            //         }
            //         width = svg.e().d
            //         if (svg.a as r0? == null) {
            //             throw IllegalArgumentException("SVG document is empty")
            //         }
            //         height = svg.e().e
            //     }
            //
            //     // Calculate the destination size.
            //     val options = decoder.c
            //     val pxSize = options.e
            //     val size = options.d
            //     val target: Pair<Float, Float> = if (size == m9.h_2.c) {
            //         Pair(
            //             if (width > 0f) width else 512f,
            //             if (height > 0f) height else 512f,
            //         )
            //     } else {
            //         Pair(
            //             kotlin.jvm.internal.m_2.S(size.a, pxSize),
            //             kotlin.jvm.internal.m_2.S(size.b, pxSize),
            //         )
            //     }
            //     val dstWidth = target.first
            //     val dstHeight = target.second
            //
            //     val dstW: Int
            //     val dstH: Int
            //     if (width > 0f && height > 0f) {
            //         // The scale keeps the aspect ratio. For example, a 200x100 document with a
            //         // 512x512 target gives scales of 2.56 and 5.12. Filling yields 1024x512, and
            //         // fitting yields 512x256.
            //         val scaleW = dstWidth / width
            //         val scaleH = dstHeight / height
            //         // Ordinal 0 fills the target, ordinal 1 fits inside it.
            //         val scale = when (options.e.ordinal) {
            //             0 -> Math.max(scaleW, scaleH)
            //             1 -> Math.min(scaleW, scaleH)
            //             else -> throw ab.h0_2(false, 19)
            //         }
            //         // toInt truncates, so a result below 1 becomes 0. Bitmap.createBitmap rejects
            //         // a zero width or height with IllegalArgumentException.
            //         dstW = (scale * width).toInt()
            //         dstH = (scale * height).toInt()
            //     } else {
            //         // A non-positive document size cannot give a ratio, so the target is used as
            //         // it is and no division by zero happens.
            //         dstW = nn.a_2.F(dstWidth)
            //         dstH = nn.a_2.F(dstHeight)
            //     }
            //
            //     // Ensure the SVG has defined its bounds.
            //     if (viewBox == null && width > 0f && height > 0f) {
            //         val data2 = svg.a as r0?
            //         if (data2 == null) {
            //             val s = "SVG document is empty"
            //             throw IllegalArgumentException(s)
            //         }
            //
            //         data2.o = o1.b_2(0f, 0f, width, height)
            //     }
            //
            //     // Set the SVG's width and height to 100%.
            //     val data3 = svg.a as r0?
            //     if (data3 == null) {
            //         val s = "SVG document is empty"
            //         throw IllegalArgumentException(s)
            //     }
            //
            //     // With 100%, the root's size resolves against the viewport, which is built from
            //     // the canvas. A 512x256 bitmap therefore gives a 512x256 root box.
            //     data3.r = h2_2.s("100%")
            //     val data4 = svg.a as r0?
            //     if (data4 == null) {
            //         val s = "SVG document is empty"
            //         throw IllegalArgumentException(s)
            //     }
            //
            //     data4.s = h2_2.s("100%")
            //
            //     val bitmapConfig = run {
            //         val config = options.b
            //         // A HARDWARE bitmap cannot be drawn into through a software Canvas, so it is
            //         // replaced with ARGB_8888, as is a null config.
            //         if (config == null || Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
            //             Bitmap.Config.ARGB_8888
            //         } else {
            //             config
            //         }
            //     }
            //     val bitmap = Bitmap.createBitmap(dstW, dstH, bitmapConfig)
            //     options.l.b("coil#css")
            //
            //     // Render the document onto the bitmap.
            //     val canvas = Canvas(bitmap)
            //     // The viewport is exactly the bitmap's size, so the drawing fills the whole
            //     // bitmap.
            //     val viewPort = o1.b_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            //     val renderer = x1_2()
            //     renderer.a = canvas
            //     renderer.b = svg
            //     val root = svg.a as r0?
            //     if (root != null) {
            //         val rootViewBox = root.o
            //         val aspectRatio = root.n
            //         renderer.c = v1_2()
            //         renderer.d = Stack<Any?>()
            //         // The state must be initialised with q0.c() before it is pushed. Its f and h
            //         // fields are set here, and the later stacks are created before L draws the
            //         // root.
            //         renderer.Z(renderer.c as v1_2, q0.c())
            //         val state = renderer.c as v1_2
            //         state.f = null
            //         state.h = false
            //         @Suppress("UNCHECKED_CAST")
            //         (renderer.d as Stack<Any?>).push(v1_2(state))
            //         renderer.f = Stack<Any?>()
            //         renderer.e = Stack<Any?>()
            //         val overflow = root.d
            //         // The document's overflow setting overrides the initial state only when it is
            //         // present.
            //         if (overflow != null) {
            //             (renderer.c as v1_2).h = overflow
            //         }
            //         renderer.V()
            //         val box = o1.b_2(viewPort)
            //         val rootWidth = root.r
            //         if (rootWidth != null) {
            //             // root.r and root.s are resolved against the renderer, with the viewport's
            //             // size as the base value.
            //             box.d = rootWidth.c(renderer, box.d)
            //         }
            //         val rootHeight = root.s
            //         if (rootHeight != null) {
            //             box.e = rootHeight.c(renderer, box.e)
            //         }
            //         renderer.L(root, box, rootViewBox, aspectRatio)
            //         renderer.U()
            //     }
            //
            //     c9.h_2(BitmapDrawable(options.a.resources, bitmap), true)
            // }
            3 -> throw UnsupportedOperationException("IndexedLambda case 3 is not in the build")

            4 -> {
                val category = (receiver as TemplateCategoryFragment).selectedCategory
                // A null category gives a null flag, which orFalse turns into false.
                val isWhite = category?.let { AppUtils.isWhiteTemplateCategory(it) }
                TemplateCategoryItemController(isWhite.orFalse())
            }

            5 -> {
                val activity = receiver as NorviTraEditorPreviewActivity
                AdjustMenuEpoxyController(activity, AdjustCallback(activity, 5))
            }

            6 -> {
                val slider = receiver as BeforeAfterImageSlider
                (slider.binding.zoomLayout as SnapZoomLayout)
                    .engine.i(4f, 0)
                Unit
            }

            7 -> {
                (receiver as EditorTopAppBar).listener?.onNavigationClick()
                Unit
            }

            8 -> {
                val controller = receiver as ToolController
                controller.reset()
                // pending is handled only after reset and is skipped when null.
                controller.pending?.q()
                Unit
            }

            // Cut to build early: case 9 waits on SnapLayerImageView's layerListener (the view is in the tree, without it), app.ui.LayerTapListener and EditBackgroundFragment.onLayerSelected: no file holds them; nothing builds kind 9. Given:
            // 9 -> {
            //     val listener = (receiver as SnapLayerImageView).layerListener
            //     // With no listener set, the tap does nothing.
            //     if (listener != null) {
            //         val tapListener = listener as LayerTapListener
            //         val fragment = tapListener.fragment as EditBackgroundFragment
            //         val layerView = tapListener.layerView as SnapLayerImageView
            //         // onLayerSelected runs in the fragment's lifecycleScope. It is cancelled when
            //         // the fragment's lifecycle is destroyed, and invoke returns before it
            //         // completes.
            //         fragment.lifecycleScope.launch {
            //             fragment.onLayerSelected(layerView)
            //         }
            //     }
            //     Unit
            // }
            9 -> throw UnsupportedOperationException("IndexedLambda case 9 is not in the build")

            10 -> {
                val cursor = receiver as Cursor
                // This returns the cursor advanced one row, or null once no row is left, so a
                // caller can loop until null.
                cursor.takeIf(Cursor::moveToNext)
            }

            11 -> {
                val plan = receiver as BillingPlan
                val details = plan.productDetails

                // Prefer offers tagged for new users, then upgrades, then the default ones.
                val offers: List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> =
                    details?.subscriptionOfferDetails?.filter { it.offerTags.contains("newuser") }?.takeIf { it.isNotEmpty() }
                        ?: details?.subscriptionOfferDetails?.filter { it.offerTags.contains("upgrade") }?.takeIf { it.isNotEmpty() }
                        ?: details?.subscriptionOfferDetails?.filter { it.offerTags.contains("default") }?.takeIf { it.isNotEmpty() }
                        ?: plan.baseOffer()?.let { listOf(it) }
                        ?: emptyList()

                // Pick the offer whose cheapest paid phase is lowest.
                var cheapest: com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails? = null
                var lowestPrice = Long.MAX_VALUE
                for (offer in offers) {
                    // Phases priced below 1, such as a free trial at 0, are skipped. Because the
                    // comparison is strict, a tie keeps the offer seen first. For example, offer A
                    // with phases [0, 4990000] and offer B with [2990000] gives B at 2990000.
                    for (phase in offer.pricingPhases.pricingPhaseList) {
                        val price = phase.priceAmountMicros
                        if (1L <= price && price < lowestPrice) {
                            cheapest = offer
                            lowestPrice = price
                        }
                    }
                }
                // This is null when there are no offers or when every phase is priced below 1.
                cheapest
            }

            // Cut to build early: case 12 waits on o7.c_2 and n7.j0_2 (R8-renamed library internals): no file holds them. Given:
            // 12 -> ((receiver as o7.c_2).c.value as n7.j0_2).b()
            12 -> throw UnsupportedOperationException("IndexedLambda case 12 is not in the build")
            // Cut to build early: case 13 waits on AssetThumbnailPainter's painterSizeState (the painter is in the tree, without it) and iv.j (a library's R8-renamed size type): no file holds them. Given:
            // 13 -> (receiver as AssetThumbnailPainter).painterSizeState.value as iv.j
            13 -> throw UnsupportedOperationException("IndexedLambda case 13 is not in the build")

            // Cut to build early: case 14 waits on EditBackgroundView.handleAction (the view is in the tree, without it; nothing builds kind 14). Given:
            // 14 -> {
            //     EditBackgroundView.handleAction(receiver as EditBackgroundView)
            //     Unit
            // }
            14 -> throw UnsupportedOperationException("IndexedLambda case 14 is not in the build")

            15 -> HostFragmentController(receiver as HostFragment)

            16 -> {
                val view = (receiver as ConfirmDialogFragment).layoutInflater
                    .inflate(R.layout.dialog_confirm, null, false)
                // missingId always holds the ID being looked up. A null lookup leaves run early,
                // and the throw below names that ID.
                var missingId = R.id.tvCancel
                run {
                    val tvCancel = com.facebook.internal.q0.K(R.id.tvCancel, view) as TextView? ?: return@run
                    missingId = R.id.tvConfirm
                    val tvConfirm = com.facebook.internal.q0.K(R.id.tvConfirm, view) as TextView? ?: return@run
                    missingId = R.id.tvContent
                    val tvContent = com.facebook.internal.q0.K(R.id.tvContent, view) as TextView? ?: return@run
                    missingId = R.id.tvTitle
                    val tvTitle = com.facebook.internal.q0.K(R.id.tvTitle, view) as TextView? ?: return@run
                    missingId = R.id.vCancel
                    val vCancel = com.facebook.internal.q0.K(R.id.vCancel, view) as LinearLayout? ?: return@run
                    missingId = R.id.vConfirm
                    val vConfirm = com.facebook.internal.q0.K(R.id.vConfirm, view) as LinearLayout? ?: return@run
                    // This return leaves invoke directly. It is reached only when every lookup
                    // succeeded.
                    return DialogConfirmBinding(
                        view as LinearLayout,
                        tvCancel,
                        tvConfirm,
                        tvContent,
                        tvTitle,
                        vCancel,
                        vConfirm,
                    )
                }
                // This is reached only after an early exit from run, so missingId names the first
                // absent view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            17 -> {
                val view = (receiver as ErrorDialog).layoutInflater
                    .inflate(R.layout.error_popup, null, false)
                var missingId = R.id.imgMain
                run {
                    val imgMain = com.facebook.internal.q0.K(R.id.imgMain, view) as ImageView? ?: return@run
                    missingId = R.id.tvContent
                    val tvContent = com.facebook.internal.q0.K(R.id.tvContent, view) as TextView? ?: return@run
                    missingId = R.id.tvTitle
                    val tvTitle = com.facebook.internal.q0.K(R.id.tvTitle, view) as TextView? ?: return@run
                    missingId = R.id.vGoSetting
                    val vGoSetting = com.facebook.internal.q0.K(R.id.vGoSetting, view) as LinearLayout? ?: return@run
                    return ErrorPopupBinding(view as ConstraintLayout, imgMain, tvContent, tvTitle, vGoSetting)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            18 -> {
                val view = (receiver as LoadingDialog).layoutInflater
                    .inflate(R.layout.loading_dialog, null, false)
                var missingId = R.id.vContent
                run {
                    val vContent = com.facebook.internal.q0.K(R.id.vContent, view) as TextView? ?: return@run
                    missingId = R.id.vSpinner
                    val vSpinner = com.facebook.internal.q0.K(R.id.vSpinner, view) as ImageView? ?: return@run
                    return LoadingDialogBinding(view as ConstraintLayout, vContent, vSpinner)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            19 -> {
                val view = (receiver as ConfirmDialog).layoutInflater
                    .inflate(R.layout.dialog_permission, null, false)
                var missingId = R.id.imgPermission
                run {
                    // imgPermission and tvPermission are not kept in the binding, but the layout
                    // must still contain them or inflation fails.
                    if (com.facebook.internal.q0.K(R.id.imgPermission, view) as ImageView? == null) return@run
                    missingId = R.id.tvPermission
                    if (com.facebook.internal.q0.K(R.id.tvPermission, view) as TextView? == null) return@run
                    missingId = R.id.vCancel
                    val vCancel = com.facebook.internal.q0.K(R.id.vCancel, view) as LinearLayout? ?: return@run
                    missingId = R.id.vGoSetting
                    val vGoSetting = com.facebook.internal.q0.K(R.id.vGoSetting, view) as LinearLayout? ?: return@run
                    return DialogPermissionBinding(view as ConstraintLayout, vCancel, vGoSetting)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            20 -> {
                val view = (receiver as OptionsDialog).layoutInflater
                    .inflate(R.layout.pro_preset_popup, null, false)
                var missingId = R.id.close
                run {
                    val close = com.facebook.internal.q0.K(R.id.close, view) as ImageButton? ?: return@run
                    missingId = R.id.imgMain
                    // imgMain and tvContent are required but not stored in the binding.
                    if (com.facebook.internal.q0.K(R.id.imgMain, view) as ImageView? == null) return@run
                    missingId = R.id.remove_preset_button
                    val removePresetButton =
                        com.facebook.internal.q0.K(R.id.remove_preset_button, view) as LinearLayout? ?: return@run
                    missingId = R.id.subscribe_button
                    val subscribeButton =
                        com.facebook.internal.q0.K(R.id.subscribe_button, view) as LinearLayout? ?: return@run
                    missingId = R.id.tvContent
                    if (com.facebook.internal.q0.K(R.id.tvContent, view) as TextView? == null) return@run
                    missingId = R.id.tvTitle
                    val tvTitle = com.facebook.internal.q0.K(R.id.tvTitle, view) as TextView? ?: return@run
                    return OptionsDialogBinding(
                        view as ConstraintLayout,
                        close,
                        removePresetButton,
                        subscribeButton,
                        tvTitle,
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            21 -> {
                val view = (receiver as LoadingDialogFragment).layoutInflater
                    .inflate(R.layout.save_image_success_dialog, null, false)
                var missingId = R.id.vContent
                run {
                    val vContent = com.facebook.internal.q0.K(R.id.vContent, view) as TextView? ?: return@run
                    missingId = R.id.vSpinner
                    // vSpinner must exist in the layout even though the binding only keeps
                    // vContent.
                    if (com.facebook.internal.q0.K(R.id.vSpinner, view) as ImageView? == null) return@run
                    return SaveImageSuccessDialogBinding(view as ConstraintLayout, vContent)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            22 -> {
                val view = (receiver as ServicePickerSheet).layoutInflater
                    .inflate(R.layout.download_enhance_image_selection_dialog, null, false)
                var missingId = R.id.divider
                run {
                    val divider = com.facebook.internal.q0.K(R.id.divider, view) as View? ?: return@run
                    missingId = R.id.ivBestIcon
                    // Views checked only by a null test are required but not stored in the
                    // binding.
                    if (com.facebook.internal.q0.K(R.id.ivBestIcon, view) as ImageView? == null) return@run
                    missingId = R.id.iv_close
                    val ivClose = com.facebook.internal.q0.K(R.id.iv_close, view) as ImageView? ?: return@run
                    missingId = R.id.ivIcon
                    if (com.facebook.internal.q0.K(R.id.ivIcon, view) as ImageView? == null) return@run
                    missingId = R.id.ivProBadge
                    if (com.facebook.internal.q0.K(R.id.ivProBadge, view) as ImageView? == null) return@run
                    missingId = R.id.textBestQuality
                    if (com.facebook.internal.q0.K(R.id.textBestQuality, view) as TextView? == null) return@run
                    missingId = R.id.textDescriptionBest
                    if (com.facebook.internal.q0.K(R.id.textDescriptionBest, view) as TextView? == null) return@run
                    missingId = R.id.textDescriptionFree
                    if (com.facebook.internal.q0.K(R.id.textDescriptionFree, view) as TextView? == null) return@run
                    missingId = R.id.textFree
                    if (com.facebook.internal.q0.K(R.id.textFree, view) as TextView? == null) return@run
                    missingId = R.id.tvFreeBadge
                    if (com.facebook.internal.q0.K(R.id.tvFreeBadge, view) as TextView? == null) return@run
                    missingId = R.id.tvSale
                    val tvSale = com.facebook.internal.q0.K(R.id.tvSale, view) as TextView? ?: return@run
                    missingId = R.id.vFree
                    val vFree = com.facebook.internal.q0.K(R.id.vFree, view) as ConstraintLayout? ?: return@run
                    missingId = R.id.vPro
                    val vPro = com.facebook.internal.q0.K(R.id.vPro, view) as ConstraintLayout? ?: return@run
                    return DownloadEnhanceImageSelectionDialogBinding(
                        view as LinearLayout,
                        divider,
                        ivClose,
                        tvSale,
                        vFree,
                        vPro,
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            23 -> {
                val view = (receiver as ActionDialog).layoutInflater
                    .inflate(R.layout.dialog_common, null, false)
                var missingId = R.id.ivIcon
                run {
                    val ivIcon = com.facebook.internal.q0.K(R.id.ivIcon, view) as ImageView? ?: return@run
                    missingId = R.id.tvContent
                    val tvContent = com.facebook.internal.q0.K(R.id.tvContent, view) as TextView? ?: return@run
                    missingId = R.id.tvTitle
                    val tvTitle = com.facebook.internal.q0.K(R.id.tvTitle, view) as TextView? ?: return@run
                    missingId = R.id.vPrimary
                    val vPrimary = com.facebook.internal.q0.K(R.id.vPrimary, view) as AppCompatButton? ?: return@run
                    missingId = R.id.vSecondary
                    val vSecondary = com.facebook.internal.q0.K(R.id.vSecondary, view) as AppCompatButton? ?: return@run
                    return DialogCommonBinding(view as LinearLayout, ivIcon, tvContent, tvTitle, vPrimary, vSecondary)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            24 -> {
                (receiver as MelvoVanRemoveBackgroundMainEditorActivity).finish()
                Unit
            }

            25 -> {
                (receiver as AiArtActivity).finish()
                Unit
            }

            26 -> {
                (receiver as AiHairActivity).finish()
                Unit
            }

            27 -> StickerTabEpoxyController().apply {
                // The sticker menu view is wrapped with case 10 of MenuCallback.
                setCallbacks(TemplateSelectionLambda(receiver as StickerMenuView, 10))
            }

            28 -> StickerItemEpoxyController().apply {
                // The page is wrapped with case 29 of IndexedCallback.
                setCallbacks(CallbackDispatcher(receiver as StickerPagerHolder, 29))
            }

            else -> PermissionHelper(receiver as SimpleImagePickerActivity)
        }
    }
}
