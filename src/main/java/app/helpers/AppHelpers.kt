/*
 * Collects unrelated static helpers in the companion of an abstract class. The class's own
 * abstract and open members are left to subclasses, and nothing in the companion calls them. The
 * helpers build editor menu items from images, stock photos, concepts and text, and work on
 * colors, views, matrices, unsigned number strings, RPC service-config maps and report records.
 * They also draw the video-enhance task UI through a composer. Several helpers work in pairs:
 * getLoadBalancingConfigs feeds unwrapLoadBalancingConfigs and then selectPolicy, and
 * matrixTo4x4Values and transposeMatrix3x3 convert back and forth in one shared array. Report
 * prefixes written by the create methods are read back by loadReport, enhanceTaskSection draws
 * enhanceTaskCard, and taskStatusText can hand off to timeLeftText.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.helpers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewParent
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.rotary.dUd.RJci
import composebridge.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import attrs.ThemeAttrs
import binver.FormatVersion
import builtinpkg.BuiltInsPackage
import builtinpkg.BuiltInsProto
import caching.StoreManager
import callbacks.DialogDismissAction
import app.auth.ComposeLambda2 as TaskCardRestart
import callbacks.TaskListContent
import callbacks.TaskSectionRestart
import callbacks.TryNowContent
import checks.Require
import colorutil.ColorMath
import androidx.core.content.ContextCompat as ColorCompat
import composeutil.ComposeKit
import composition.ComposeSlots
import composition.Effects
import composition.MutableCell
import composition.SlotMarker
import composition.UiComposer
import conceptmap.ConceptLayers
import bo.w_2 as ModuleInfo
import descriptors.VisibilityKind
import descriptors.VisibilityKinds
import di.AppContainer
import org.koin.core.registry.ScopeRegistry as Container
import app.video.enhance.EnhanceVideoViewModel as EnhanceTaskViewModel
import errors.Failures
import extensions.CommonExt
import d5.b_2 as ExtrasBundle
import failures.AppException
import fontweights.Weight
import futures.FutureState
import futures.ListenerNode
import futures.WaiterNode
import graphics.ColorSet
import guides.GuideContent
import icons.IconViews
import instrument.ReportData
import instrument.ReportType
import instrumentio.ReportFiles
import lambdas.ComposableLambdas
import lazylayout.ScrollList
import app.premium.ComposableCallLambda as ListRestart
import androidx.media3.common.MediaItem as MediaEntry
import metadata.PackageProto
import metadata.ProtoKind
import metadata.ProtoVisibility
import names.FqName as QualifiedName
import nav.NavLookups
import nav.RouteController
import nav.RouteEntry
import app.onboarding.WalkthroughData as WalkthroughSlide
import owners.OwnerLocals
import playback.VideoPlayer
import playback.VideoPlayerCore
import progress.Indicators
import prompts.PromptRestart
import protobuf.ByteInput
import protobuf.ProtoMessage
import protobuf.ProtoParseException
import protomap.ProtoWhenMappings
import readers.VersionReader
import richtext.LinkMark
import richtext.RangeMath
import richtext.RichRange
import richtext.RichStyle
import richtext.RichText
import richtext.RichTextBuilder
import rpc.ParsedConfig
import rpc.PolicyRegistry
import rpc.RpcStatus
import rpc.StatusCode
import shapes.Rounded
import sheets.SheetRestart
import sizing.PixelDimension
import sizing.ScaleMode
import storage.AppPrefs
import text.Concat
import textfx.TextMeasureDefaults
import textstyle.applyTextStyle
import textres.EncodedText
import theme.AppColors
import themecolors.BaseColors
import typography.TextViews
import typography.TypeLocals
import typography.TypeScale
import ui.EmptyMod
import ui.Mod
import ui.ModNode
import uikit.Dialogs
import prompt.ExtrasFactory
import uinode.NodeDelegate
import uinode.NodeLookup
import uinode.OwnerAccess
import units.Dimens
import app.ui.callbacks.EnhanceActionLambda as CardClick
import videoenhance.CardContent
import videoenhance.ClickRelay
import videoenhance.CountdownEffect
import videoenhance.EnhanceListViewModel
import app.ui.callbacks.StateWatcherContinuation as LifecycleEventEffect
import app.ui.callbacks.EditorComposeLambda as LifecycleObserverEffect
import videoenhance.LoadThumbnailEffect
import app.ui.callbacks.TaskActionLambda as StatusRestart
import app.ui.callbacks.TaskStepLambda as TimeLeftRestart
import viewtree.ParentStep
import viewtree.ViewTreeWalk
import visitors.RootNode
import visitors.VisitNode
import widgets.UiKit
import h3.u_2 as DialogConfig

import java.io.File
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.HashSet
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.random.Random
import kotlin.reflect.KClass

import org.json.JSONArray

import com.bumptech.glide.b
import composition.*
import nav.args
import playback.prepareSource
import richtext.build
import richtext.end
import richtext.item
import richtext.ranges
import richtext.start
import typography.body
import ui.attached
import ui.chain

import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.picker.PhotoSelectionGuideSheet as PhotoGuideDialog
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

abstract class AppHelpers : androidx.core.widget.j {

    /**
     * Each of the three swap methods takes an expected value and a replacement for one part of a
     * FutureState and returns a Boolean outcome; how the update happens is entirely up to the
     * subclass.
     */
    abstract fun swapWaiters(thread: FutureState, expect: WaiterNode, update: WaiterNode): Boolean

    abstract fun swapValue(thread: FutureState, expect: Any?, update: Any?): Boolean

    abstract fun swapListeners(thread: FutureState, expect: ListenerNode, update: ListenerNode): Boolean

    /**
     * assignThread and linkWaiter only receive a WaiterNode plus a Thread or a next node; what
     * they store is decided by the implementation.
     */
    abstract fun assignThread(waiter: WaiterNode, thread: Thread)

    abstract fun linkWaiter(waiter: WaiterNode, next: WaiterNode)

    /**
     * onRoot is the one visitor hook that receives a RootNode; the hooks that follow all receive a
     * VisitNode.
     */
    abstract fun onRoot(node: RootNode)

    abstract fun onFinish(node: VisitNode)

    abstract fun onUpdate(node: VisitNode)

    abstract fun onStart(node: VisitNode)

    abstract fun onLeave(node: VisitNode)

    /**
     * onSkip and onEnter have empty default bodies, so a subclass may leave them out, unlike the
     * six abstract visit hooks around them.
     */
    open fun onSkip(node: VisitNode) {}

    abstract fun onVisit(node: VisitNode)

    open fun onEnter(node: VisitNode) {}

    companion object {

        /**
         * Maps a feature key to exactly two before/after walkthrough slides, each pairing two
         * asset paths with a prompt string resource.
         */
        @JvmStatic
        fun getOnboardingSlides(feature: String): List<WalkthroughSlide> {
            return when (feature) {
                "remove_background" -> {
                    listOf(
                        WalkthroughSlide(
                            "onboarding/walkthough_remove_bg_1_before.webp",
                            "onboarding/walkthough_remove_bg_1_after.webp",
                            R.string.onboarding_walkthrough_remove_bg_prompt1,
                        ),
                        WalkthroughSlide(
                            "onboarding/walkthough_remove_bg_2_before.webp",
                            "onboarding/walkthough_remove_bg_2_after.webp",
                            R.string.onboarding_walkthrough_remove_bg_prompt2,
                        ),
                    )
                }
                "anime" -> {
                    listOf(
                        WalkthroughSlide(
                            "onboarding/walkthough_anime_1_before.webp",
                            "onboarding/walkthough_anime_1_after.webp",
                            R.string.onboarding_walkthrough_anime_prompt1,
                        ),
                        WalkthroughSlide(
                            "onboarding/walkthough_anime_2_before.webp",
                            "onboarding/walkthough_anime_2_after.webp",
                            R.string.onboarding_walkthrough_anime_prompt2,
                        ),
                    )
                }
                "enhance_image" -> {
                    listOf(
                        WalkthroughSlide(
                            "onboarding/walkthough_enhance_1_before.webp",
                            "onboarding/walkthough_enhance_1_after.webp",
                            R.string.onboarding_walkthrough_enhance_prompt1,
                        ),
                        WalkthroughSlide(
                            "onboarding/walkthough_enhance_2_before.webp",
                            "onboarding/walkthough_enhance_2_after.webp",
                            R.string.onboarding_walkthrough_enhance_prompt2,
                        ),
                    )
                }
                else -> {
                    // Any key not matched above, including an empty or unknown one, falls through
                    // to the remove-object slides, so callers always get two slides back.
                    listOf(
                        WalkthroughSlide(
                            "onboarding/walkthough_remove_object_1_before.webp",
                            "onboarding/walkthough_remove_object_1_after.webp",
                            R.string.onboarding_walkthrough_remove_objects_prompt1,
                        ),
                        WalkthroughSlide(
                            "onboarding/walkthough_remove_object_2_before.webp",
                            "onboarding/walkthough_remove_object_2_after.webp",
                            R.string.onboarding_walkthrough_remove_objects_prompt2,
                        ),
                    )
                }
            }
        }

        /**
         * The result goes to the parent fragment manager, so only a result listener registered on
         * that manager under the same requestKey receives it, not one on the fragment's child
         * manager.
         */
        @JvmStatic
        fun sendFragmentResult(
            result: Bundle,
            requestKey: String,
            fragment: Fragment,
        ) {
            fragment.parentFragmentManager.setFragmentResult(requestKey, result)
        }

        /**
         * Builds an image layer for the editor menu, placed at z-position index and sized to at
         * most half the canvas width while keeping the shape's aspect ratio.
         */
        @JvmStatic
        fun ImageGraphicShape.createImageMenuItem(
            ratio: AspectRatio,
            index: Int,
        ): EditorMenuImageItem {
            // The URI is parsed from whatever path getResizePath returns for the canvas width and
            // height, so the layer points at that path rather than at the shape's own source.
            val imageUri = Uri.parse(this.getResizePath(ratio.width, ratio.height))
            val name = name ?: RJci.KEVkP
            // Caps the layer width at half the canvas; for a 2000x1000 shape on a 1080-wide
            // canvas, width becomes min(2000, 540) = 540.
            val width = Math.min(this.width, ratio.width / 2)
            // Float division keeps the aspect ratio until the final toInt; continuing the example,
            // 1000f / 2000 * 540 = 270.
            val height = this.height.toFloat() / this.width * width
            val transformInfo = LayerTransformInfo(imageWidth = width, aspectWidth = ratio.width, imageHeight = height.toInt())
            return EditorMenuImageItem(
                imageUri = imageUri,
                name = name,
                zPosition = index,
                transformInfo = transformInfo,
            )
        }

        /**
         * Same sizing as createImageMenuItem, but for a stock photo, and returns null instead of
         * an item when the photo has no URL.
         */
        @JvmStatic
        fun StockPhotoItem.createStockMenuItem(
            ratio: AspectRatio,
            index: Int,
        ): EditorMenuImageItem? {
            val url = this.url ?: return null
            val imageUri = Uri.parse(url) ?: return null
            val name = this.name
            val width = Math.min(this.width, ratio.width / 2)
            val height = this.height.toFloat() / this.width * width
            val transformInfo = LayerTransformInfo(imageWidth = width, aspectWidth = ratio.width, imageHeight = height.toInt())
            return EditorMenuImageItem(
                imageUri = imageUri,
                name = name,
                zPosition = index,
                transformInfo = transformInfo,
            )
        }

        /**
         * Rebuilds a full editor image layer from a saved template concept, copying its placement,
         * effects and flags; returns null when the concept has no image or the image has no origin
         * path.
         */
        @JvmStatic
        fun Concept.createConceptMenuItem(
            ratio: AspectRatio,
            index: Int,
        ): EditorMenuImageItem? {
            val image = this.image ?: return null
            // A missing label becomes an empty name rather than a null, while image and origin
            // path are mandatory.
            val name = this.label ?: ""
            val originPath = image.originPath ?: return null
            val imageUri = Uri.parse(originPath) ?: return null
            val position = this.position
            // Placement comes straight from the concept's position: rotation, both scale factors
            // and the center point are passed through without conversion.
            val rotation = position.rotation360
            val scaleX = position.sclX
            val scaleY = position.sclY
            val centerX = position.center.x
            val centerY = position.center.y
            // Image dimensions are truncated to Int, and only the canvas width from ratio is used;
            // the canvas height plays no part here.
            val width = image.width.toInt()
            val height = image.height.toInt()
            val canvasWidth = ratio.width
            val transformInfo =
                LayerTransformInfo(
                    rotation,
                    scaleX,
                    scaleY,
                    centerX,
                    centerY,
                    width,
                    canvasWidth,
                    height,
                )
            val outline = ConceptLayers.outlineOf(this)
            val shadow = ConceptLayers.shadowOf(this)
            // Nullable flags go through CommonExt.isTrue, while isShow defaults to visible when
            // unset and isGraphic and color are passed as they are.
            val isReplaceable = CommonExt.isTrue(this.isReplaceable)
            val isReplaced = CommonExt.isTrue(this.wasReplaced)
            val isGraphic = this.isGraphic
            val backgroundColor = this.color
            val isLocked = CommonExt.isTrue(this.isLocked)
            val isVisible = this.isShow ?: true
            val mask = ConceptLayers.masksOf(this)
            val isVariation = CommonExt.isTrue(this.isNotRemoveBg)
            val isAutoLightOnImage = CommonExt.isTrue(this.isAutoLightOn)
            val autoLightImage =
                this.autoLightImage?.let {
                    Uri.fromFile(
                        File(
                            it,
                        ),
                    )
                }

            return EditorMenuImageItem(
                imageUri = imageUri,
                name = name,
                zPosition = index,
                transformInfo = transformInfo,
                isLocked = isLocked,
                isVisible = isVisible,
                outline = outline,
                shadow = shadow,
                isReplaceable = isReplaceable,
                isReplaced = isReplaced,
                isGraphic = isGraphic,
                backgroundColor = backgroundColor,
                isAutoLightOnImage = isAutoLightOnImage,
                autoLightImage = autoLightImage,
                isVariation = isVariation,
                mask = mask,
            )
        }

        /**
         * Builds a text layer by laying the text out in a throwaway TextView to measure its widest
         * line, then scaling it from screen pixels to canvas units.
         */
        @JvmStatic
        fun createTextMenuItem(context : Context, textItem: TextItem, ratio: AspectRatio, index: Int): EditorMenuTextItem {
            // Ratio of canvas width to the device screen width in pixels; for a 1080-wide canvas
            // on a 1440-pixel screen both scale factors become 0.75.
            val fx360Scale = ratio.width.toFloat() / Resources.getSystem().displayMetrics.widthPixels
            val holder = TextMeasureDefaults.holder
            val view = TextView(context)
            var maxWidth = 0
            // Font padding is turned off before the style is applied, so measurements reflect the
            // glyphs without the extra top and bottom padding.
            view.includeFontPadding = false
            view.applyTextStyle(textItem)
            val text = view.text
            // Each newline-separated line is measured on its own with the view's paint, so the
            // layer width follows the longest line rather than the whole string.
            for (line in text.split("\n")) {
                maxWidth = Math.max(maxWidth, view.paint.measureText(line).toInt())
            }
            // Adds 40 pixels of room to the widest line; empty text splits into one empty line,
            // measures 0 and ends up 40 wide.
            val width = maxWidth + 40
            val transformInfo =
                LayerTransformInfo(
                    scaleX = fx360Scale,
                    scaleY = fx360Scale,
                    imageWidth = width,
                    aspectWidth = ratio.width,
                )
            return EditorMenuTextItem(
                layerId = index,
                textItem = textItem,
                transformInfo = transformInfo,
            )
        }

        /**
         * Reduces a proto kind to a small code through the kindSwitch table indexed by ordinal:
         * table values 2, 3 and 4 pass through and everything else, including a null kind, becomes
         * 1.
         */
        @JvmStatic
        fun toKindCode(kind: ProtoKind?): Int {
            val mapped = if (kind == null) -1 else ProtoWhenMappings.kindSwitch[kind.ordinal]
            return when (mapped) {
                2 -> 2
                3 -> 3
                4 -> 4
                else -> 1
            }
        }

        /**
         * Maps a proto visibility through visibilitySwitch by ordinal; null, or any table value
         * outside 1 to 6, is treated as PRIVATE.
         */
        @JvmStatic
        fun ProtoVisibility?.toVisibility() : VisibilityKind {
            return when (if (this == null) -1 else ProtoWhenMappings.visibilitySwitch[this.ordinal]) {
                1 -> VisibilityKinds.INTERNAL
                2 -> VisibilityKinds.PRIVATE
                3 -> VisibilityKinds.PRIVATE_TO_THIS
                4 -> VisibilityKinds.PROTECTED
                5 -> VisibilityKinds.PUBLIC
                6 -> VisibilityKinds.LOCAL
                else -> VisibilityKinds.PRIVATE
            }
        }

        /**
         * Renders a view into a new ARGB_8888 bitmap the size of the view; the view must already
         * be laid out, otherwise its size would not be final.
         */
        @JvmStatic
        fun drawToBitmap2(view: View): Bitmap {
            if (!view.isLaidOut) {
                throw IllegalStateException(
                    "View needs to be laid out before calling drawToBitmap()",
                )
            }

            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Shifting by the negative scroll offsets draws the visible part of a scrolled view at
            // the bitmap's origin instead of its unscrolled top-left.
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            return bitmap
        }

        /**
         * Sets the status bar color from a color resource and toggles the light-status-bar flag
         * according to isDarkTheme.
         */
        @JvmStatic
        fun setStatusBarStyle(
            activity: Activity,
            colorRes: Int,
            isDarkTheme: Boolean,
        ) {
            with(activity.window) {
                // Returns before changing anything, including the bar color, when the activity has
                // no window or the window has no decor view.
                val oldFlags = this?.decorView?.systemUiVisibility ?: return
                this.statusBarColor = ColorCompat.getColor(activity, colorRes)
                // When isDarkTheme is true the light-status-bar flag is added, otherwise only that
                // bit is cleared; all other visibility bits are kept.
                val newFlags =
                    if (isDarkTheme) {
                        oldFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        oldFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                this.decorView.systemUiVisibility = newFlags
            }
        }

        /**
         * Reads a built-ins package from a stream laid out as a format version header followed by
         * one PackageProto message, and wraps both into a BuiltInsPackage.
         */
        @JvmStatic
        fun loadBuiltInsPackage(
            fqName: QualifiedName,
            storageManager: StoreManager,
            module: ModuleInfo,
            stream: InputStream,
        ): BuiltInsPackage {
            val version: FormatVersion
            val proto: PackageProto
            // use closes the stream whether parsing succeeds or throws, and since use is inline,
            // the vals declared above can be assigned inside its block.
            stream.use {
                // The version must be read first, since it is the prefix of the stream; reading it
                // also moves the stream to the start of the proto bytes.
                version = VersionReader.readVersion(stream)
                val expected = FormatVersion.CURRENT
                if (!version.isCompatibleWith(expected)) {
                    throw UnsupportedOperationException(
                        "Kotlin built-in definition format version is not supported: expected " + expected + ", " +
                            "actual " + version + ". Please update Kotlin",
                    )
                }
                val extensions = BuiltInsProto.INSTANCE.extensions
                val parser = PackageProto.PARSER
                val input = ByteInput(stream)
                // parsePartial accepts a message with missing required fields, so completeness is
                // checked separately below.
                val message = parser.parsePartial(input, extensions) as ProtoMessage
                try {
                    // Requires the input to end with tag 0, meaning the message was read to its
                    // end; on failure the partly parsed message is attached to the exception for
                    // the caller.
                    input.expectLastTag(0)
                } catch (e: ProtoParseException) {
                    e.partial = message
                    throw e
                }
                // A message with unset required fields is rejected with a ProtoParseException
                // built from AppException(5, false)'s message, again carrying the partial message.
                if (!message.isInitialized()) {
                    val cause = AppException(5, false)
                    val error = ProtoParseException(cause.message)
                    error.partial = message
                    throw error
                }
                proto = message as PackageProto
            }
            return BuiltInsPackage(fqName, storageManager, module, proto, version)
        }

        /**
         * Loads a single media item from the URI and prepares the player; the item must be set
         * before prepareSource so that preparing has a source to load.
         */
        @JvmStatic
        fun setImageUri(
            player: VideoPlayer,
            uri: Uri,
        ) {
            val source = MediaEntry.fromUri(uri)
            (player as VideoPlayer).setMediaItem(source)
            (player as VideoPlayerCore).prepareSource()
        }

        /**
         * Adding 0.5 before truncation rounds to the nearest pixel for positive values; 10 dp at
         * density 2.625 gives 26.25 + 0.5 = 26.75, so 26.
         */
        @JvmStatic
        fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()

        /**
         * Joins the list with ", " and no prefix or postfix; for [1, null, "a"] it returns "1,
         * null, a", since a null element is appended as the text null.
         */
        @JvmStatic
        fun joinToString(data: ArrayList<*>): String {
            val buffer = StringBuilder()
            var count = 0

            val prefix = ""
            val separator = ", "
            val postfix = ""

            buffer.append(prefix)
            for (element in data) {
                count++
                if (count > 1) buffer.append(separator)
                when {
                    // CharSequences and nulls are appended directly and Chars as single
                    // characters; anything else goes through toString.
                    element == null || element is CharSequence -> buffer.append(element as CharSequence?)
                    element is Char -> buffer.append(element)
                    else -> buffer.append(element.toString())
                }
            }
            buffer.append(postfix)
            return buffer.toString()
        }

        /**
         * Copies the list into a HashSet presized to the list length; duplicates collapse into one
         * entry and a null element is kept.
         */
        @JvmStatic
        fun toHashSet(data: ArrayList<*>): HashSet<Any?> {
            val hashSet = HashSet<Any?>(data.size)
            for (i in data) {
                hashSet.add(i)
            }
            return hashSet
        }

        /**
         * Expands a 3x3 Android matrix into a 4x4 column-major array in the same buffer, which
         * must hold at least 16 floats; transposeMatrix3x3 performs the reverse.
         */
        @JvmStatic
        fun matrixTo4x4Values(
            matrix: Matrix,
            tempArray: FloatArray,
        ) {
            // getValues fills slots 0 to 8 first; all nine values are copied into locals because
            // the writes below overwrite those same slots.
            matrix.getValues(tempArray)

            val m00 = tempArray[Matrix.MSCALE_X]
            val m01 = tempArray[Matrix.MSKEW_X]
            val m02 = tempArray[Matrix.MTRANS_X]
            val m10 = tempArray[Matrix.MSKEW_Y]
            val m11 = tempArray[Matrix.MSCALE_Y]
            val m12 = tempArray[Matrix.MTRANS_Y]
            val m20 = tempArray[Matrix.MPERSP_0]
            val m21 = tempArray[Matrix.MPERSP_1]
            val m22 = tempArray[Matrix.MPERSP_2]

            // Column-major 4x4 layout
            tempArray[0] = m00
            // Column 0 holds scale X, skew Y and the first perspective value, with the unused Z
            // row set to 0 so the matrix acts only in 2D.
            tempArray[1] = m10
            tempArray[2] = 0.0f
            tempArray[3] = m20
            tempArray[4] = m01
            tempArray[5] = m11
            tempArray[6] = 0.0f
            tempArray[7] = m21
            tempArray[8] = 0.0f
            tempArray[9] = 0.0f
            // Slot 10 is 1 so Z passes through unchanged; slots 8, 9, 11 and 14 stay 0.
            tempArray[10] = 1.0f
            tempArray[11] = 0.0f
            // Translation lands in the last column: a matrix translated by (30, 40) ends with 30
            // in slot 12 and 40 in slot 13.
            tempArray[12] = m02
            tempArray[13] = m12
            tempArray[14] = 0.0f
            // The third perspective value takes slot 15, the 4x4 equivalent of the 3x3
            // bottom-right corner.
            tempArray[15] = m22
        }

        /**
         * Inverse of matrixTo4x4Values: reads the 4x4 column-major buffer, writes the nine 3x3
         * values into the matrix, then puts slots 0 to 8 back so the buffer still holds the 4x4
         * layout.
         */
        @JvmStatic
        fun transposeMatrix3x3(
            matrix: Matrix,
            tempArray: FloatArray,
        ) {
            // The locals simply hold slots 0 to 8 by index and do not follow the usual row and
            // column naming; the writes below pick from them by slot position.
            val m00 = tempArray[0]
            val m01 = tempArray[1]
            val m02 = tempArray[2]
            val m10 = tempArray[3]
            val m11 = tempArray[4]
            val m12 = tempArray[5]
            val m20 = tempArray[6]
            val m21 = tempArray[7]
            val m22 = tempArray[8]

            val tx = tempArray[12]
            val ty = tempArray[13]
            val tz = tempArray[15]

            // Rebuild the 3x3 values from the column-major 4x4 layout
            tempArray[0] = m00
            // Slot 1 of the 3x3 order gets the 4x4 slot 4 and slot 3 gets the 4x4 slot 1,
            // reversing the transpose done by matrixTo4x4Values.
            tempArray[1] = m11
            tempArray[2] = tx

            tempArray[3] = m01
            tempArray[4] = m12
            tempArray[5] = ty

            tempArray[6] = m10
            tempArray[7] = m21
            tempArray[8] = tz

            // The matrix reads its nine values before the restore below, so the restore does not
            // change the result.
            matrix.setValues(tempArray)

            // Restore the first nine values of the array
            tempArray[0] = m00
            // Only slots 0 to 8 were overwritten; slots 9 to 15 were never touched, so after this
            // the buffer again holds the 4x4 layout.
            tempArray[1] = m01
            tempArray[2] = m02

            tempArray[3] = m10
            tempArray[4] = m11
            tempArray[5] = m12

            tempArray[6] = m20
            tempArray[7] = m21
            tempArray[8] = m22
        }

        /**
         * Returns the text with the first occurrence of replace drawn as the AI icon at sizeInDp,
         * or plain text when the placeholder or the drawable is missing.
         */
        @JvmStatic
        fun Context.spanWithAiIcon(
            text: String,
            replace: String,
            sizeInDp: Float,
        ): SpannableString {
            // Only the first match is used; later copies of the placeholder stay as text.
            val start = text.indexOf(replace)
            if (start == -1) {
                return SpannableString(text)
            }
            val end = start + replace.length
            val drawable = android.support.v4.media.session.c_2.t(this, R.drawable.ic_ai)
            if (drawable != null) {
                // Both bounds use the same converted size, so the icon is square.
                drawable.setBounds(0, 0, Dimens.toPx(sizeInDp), Dimens.toPx(sizeInDp))
                val dynamicDrawableSpan =
                    ImageSpan(
                        drawable,
                        if (Build.VERSION.SDK_INT >= 29) {
                            ImageSpan.ALIGN_CENTER
                        } else {
                            DynamicDrawableSpan.ALIGN_BASELINE
                        },
                    )

                val sp = SpannableString(text)
                // The span covers exactly the placeholder characters, which the icon is drawn in
                // place of; inclusive-exclusive lets text typed at the start join the span.
                sp.setSpan(dynamicDrawableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                return sp
            } else {
                return SpannableString(text)
            }
        }

        /**
         * Finds the navigation controller by walking from the view up its ancestors and taking the
         * first one NavLookups.controllerOf gives a controller for, so the closest ancestor wins.
         */
        @JvmStatic
        fun findNavController(view: View): RouteController {
            val controller =
                generateSequence(view, NavLookups.nextParent)
                    .mapNotNull(NavLookups.controllerOf)
                    .firstOrNull() as RouteController?
            if (controller == null) {
                throw IllegalStateException("View $view does not have a NavController set")
            }
            return controller
        }

        /**
         * Shows the photo selection guide at most once per feature type, and only for types listed
         * in aiFeatureKeys.
         */
        @JvmStatic
        fun showPhotoGuideOnce(
            fragmentManager: FragmentManager,
            type: String,
        ) {
            if (PhotoGuideDialog.aiFeatureKeys.contains(type)) {
                val app = IxveLioApplication.instance
                // The preference key embeds the type, so each feature keeps its own shown flag.
                if (!CommonExt.readBoolean(AppPrefs.current(), "already_shown_photo_guide_selection_for_" + type, false)) {
                    PhotoGuideDialog().show(fragmentManager, null)
                    // The flag is written right after show is called, not when the dialog closes,
                    // so the guide is considered seen even if dismissed at once.
                    CommonExt.writeBoolean(AppPrefs.current(), "already_shown_photo_guide_selection_for_" + type, true)
                }
            }
        }

        /**
         * Resolves a theme attribute to a color int for the view's context;
         * ThemeAttrs.resolveOrThrow is given the view's class name along with the attribute.
         */
        @JvmStatic
        fun resolveThemeColor(
            @AttrRes resId: Int,
            view: View,
        ): Int {
            val context = view.context
            val typedValue = ThemeAttrs.resolveOrThrow(view.context, resId, view.javaClass.canonicalName)
            // A nonzero resourceId means the attribute points to a color resource, which is
            // loaded; otherwise data already holds the literal color.
            return if (typedValue.resourceId != 0) {
                ColorCompat.getColor(context, typedValue.resourceId)
            } else {
                typedValue.data
            }
        }

        /**
         * Same resolution as resolveThemeColor but returns defaultColor when ThemeAttrs.resolve
         * finds nothing instead of failing.
         */
        @JvmStatic
        fun Context.resolveColorOrDefault(
            @AttrRes resId: Int,
            @ColorInt defaultColor: Int,
        ): Int {
            val typedValue = ThemeAttrs.resolve(resId, this) ?: return defaultColor
            return if (typedValue.resourceId != 0) {
                ColorCompat.getColor(this, typedValue.resourceId)
            } else {
                typedValue.data
            }
        }

        /**
         * Decides whether a color is light by converting it to CIE XYZ and checking whether its
         * relative luminance Y exceeds half; the alpha channel is ignored.
         */
        @JvmStatic
        fun isColorLight(color: Int): Boolean {
            // The value 0 returns false straight away.
            if (color != 0) {
                // A per-thread DoubleArray(3) from ColorMath.tempArray is reused, so concurrent
                // calls on different threads do not share a buffer.
                val threadLocal = ColorMath.tempArray
                var tempDoubleArray = threadLocal.get()
                if (tempDoubleArray == null) {
                    tempDoubleArray = DoubleArray(3)
                    threadLocal.set(tempDoubleArray)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                // The cached array must have exactly three slots; any other length fails with
                // EncodedText.conversionMessage.
                if (tempDoubleArray.size != 3) {
                    throw IllegalArgumentException(EncodedText.conversionMessage)
                }
                // sRGB to linear, then to CIE XYZ
                val sr = red / 255.0
                // Each channel is linearized with the piecewise sRGB curve: a mid gray of 128
                // gives about 0.502, which becomes roughly 0.216.
                val lr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                val sg = green / 255.0
                val lg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                val sb = blue / 255.0
                val lb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                tempDoubleArray[0] = (0.1805 * lb + (0.3576 * lg + 0.4124 * lr)) * 100.0
                // Luminance uses the 0.2126, 0.7152 and 0.0722 weights; for gray 128 Y is about
                // 21.6, below the threshold, while white gives 100.
                val y = (0.0722 * lb + (0.7152 * lg + 0.2126 * lr)) * 100.0
                tempDoubleArray[1] = y
                tempDoubleArray[2] = (lb * 0.9505 + (lg * 0.1192 + lr * 0.0193)) * 100.0
                // Strictly above 0.5 counts as light, so a color whose Y is exactly 50 is reported
                // as not light.
                if (y / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns a lazy sequence backed by ViewTreeWalk started at this view; nothing is visited
         * until the sequence is iterated.
         */
        @JvmStatic
        fun View.wrapView(): Sequence<View> {
            val walk = ViewTreeWalk(this, null)
            return sequence(walk)
        }

        /**
         * Starts at the direct parent, so this view is not included, and each further element
         * comes from ParentStep.INSTANCE.
         */
        @JvmStatic
        fun View.parentFlow(): Sequence<ViewParent> = generateSequence(parent, ParentStep.INSTANCE)

        /**
         * Recursively climbs parents until one is a RecyclerView; the view itself is not checked,
         * and a non-View parent or a null view ends the search with null.
         */
        @JvmStatic
        fun findRecyclerView(view: View?): RecyclerView? {
            val parent = view?.parent
            return when (parent) {
                is RecyclerView -> parent
                is View -> findRecyclerView(parent)
                else -> null
            }
        }

        /**
         * Index of the highest set bit: 8 has 28 leading zeros, giving 31 - 28 = 3; 0 gives -1 and
         * any negative value gives 31.
         */
        @JvmStatic
        fun floorLog2(value: Int): Int = Integer.SIZE - 1 - Integer.numberOfLeadingZeros(value)

        /**
         * Returns the top bits of value moved to the bottom: value 0xF0000000 with bits 4 gives
         * 0xF. The mask -bits shr 31 is all ones for bits 1 to 32 and zero for bits 0, because a
         * shift by 32 would otherwise leave value unchanged.
         */
        @JvmStatic
        fun rotateLeftMasked(value: Int, bits: Int): Int = (value ushr (32 - bits)) and (-bits shr 31)

        /**
         * Draws uniformly from an inclusive range, choosing the call form so that the exclusive
         * upper bound never overflows Int.
         */
        @JvmStatic
        fun randomIntInRange(
            random: Random,
            range: IntRange,
        ): Int {
            require(!range.isEmpty()) { "Cannot get random in empty range: $range" }

            val c = range.first
            val b = range.last
            return when {
                // The usual case: an exclusive bound of last + 1 fits in an Int.
                b < Int.MAX_VALUE -> random.nextInt(c, b + 1)
                // When last is Int.MAX_VALUE, the range is shifted down by one and the result
                // shifted back; for 0..Int.MAX_VALUE this draws from -1 until MAX and adds 1.
                c > Int.MIN_VALUE -> random.nextInt(c - 1, b) + 1
                else -> {
                    // Only the full Int range reaches here, where any Int is valid.
                    random.nextInt()
                }
            }
        }

        /**
         * Formats a half-open range message, e.g. from 5 and until 5 gives "Random range is empty:
         * [5, 5).".
         */
        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number): String =
            "Random range is empty: [" + from + ", " + until + ")."

        /**
         * Rejects a half-open range with until at or below from, since it holds no values.
         */
        @JvmStatic
        fun checkRangeNotEmpty(from: Int, until: Int) {
            if (until <= from) {
                val message = emptyRangeMessage(from, until)
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkRangeNotEmpty(from: Long, until: Long) {
            if (until <= from) {
                val message = emptyRangeMessage(from, until)
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        /**
         * Picks the first load-balancing entry whose policy has a registered provider and parses
         * its config; entries before it without a provider are collected for logging.
         */
        @JvmStatic
        fun selectPolicy(configs: List<LoadBalancerEntry>, registry: PolicyRegistry): ParsedConfig {
            val unavailable = ArrayList<String>()
            for (entry in configs) {
                val policyName = entry.policyName
                val provider = registry.getProvider(policyName)
                if (provider == null) {
                    unavailable.add(policyName)
                    continue
                }
                // The unavailable policies are logged only when a usable one follows them, at
                // FINEST, so it normally stays silent.
                if (!unavailable.isEmpty()) {
                    Logger.getLogger(AppHelpers::class.java.name)
                        .log(Level.FINEST, "{0} specified by Service Config are not available", unavailable)
                }
                // The first available provider decides the outcome: a parse error is returned as
                // is, and later entries are never tried.
                val parsed = provider.parseConfig(entry.rawConfig)
                if (parsed.error != null) {
                    return parsed
                }
                // On success the provider and its parsed config are wrapped together as the
                // selected policy.
                return ParsedConfig(SelectedPolicy(provider, parsed.config))
            }
            // Reached when no entry had a provider, including an empty list, which produces a
            // message naming an empty list.
            val status = RpcStatus.GENERIC.describe("None of " + unavailable + " specified by Service Config are available.")
            return ParsedConfig(status)
        }

        /**
         * Converts raw config maps into entries, treating each map's single key as the policy name
         * and its value as that policy's config; a null list gives null.
         */
        @JvmStatic
        fun unwrapLoadBalancingConfigs(list: List<Map<String, *>>?): List<LoadBalancerEntry>? {
            if (list == null) {
                return null
            }
            val entries = ArrayList<LoadBalancerEntry>()
            for (map in list) {
                // Each map must have exactly one field; an empty map or one with two policy names
                // fails with a RuntimeException that shows the map.
                if (map.size != 1) {
                    throw RuntimeException(
                        "There are " + map.size +
                            " fields in a LoadBalancingConfig object. Exactly one is expected. Config=" + map,
                    )
                }
                val key = map.entries.iterator().next().key
                entries.add(LoadBalancerEntry(key, ConfigJson.readObject(key, map)))
            }
            // The result cannot be modified, so callers cannot add or drop entries after
            // validation.
            return Collections.unmodifiableList(entries)
        }

        /**
         * Collects the service's load-balancing config list, falling back to the single
         * loadBalancingPolicy name when the list gives nothing.
         */
        @JvmStatic
        fun getLoadBalancingConfigs(serviceConfig: Map<String, *>): List<*> {
            val configs = ArrayList<Any?>()
            // When the key is present, the list is checked by ConfigJson.checkObjectList before
            // its elements are copied in.
            if (serviceConfig.containsKey("loadBalancingConfig")) {
                var list = ConfigJson.readList("loadBalancingConfig", serviceConfig)
                if (list == null) {
                    list = null
                } else {
                    ConfigJson.checkObjectList(list)
                }
                configs.addAll(list!!)
            }
            // An explicit config list, even with one entry, takes priority; the legacy policy name
            // is read only when the list produced nothing.
            if (configs.isEmpty()) {
                val policy = ConfigJson.readString("loadBalancingPolicy", serviceConfig)
                if (policy != null) {
                    // The name is lowercased with Locale.ROOT and wrapped as a single-key map with
                    // an empty config; for example "ROUND_ROBIN" becomes {round_robin={}}, the
                    // shape unwrapLoadBalancingConfigs expects.
                    configs.add(Collections.singletonMap(policy.lowercase(Locale.ROOT), Collections.emptyMap<String, Any?>()))
                }
            }
            return Collections.unmodifiableList(configs)
        }

        /**
         * Reads a list of status codes under key, accepting numbers or enum names, into a
         * read-only EnumSet; a missing key gives null and duplicates collapse.
         */
        @JvmStatic
        fun getStatusCodes(key: String, config: Map<String, *>): Set<StatusCode>? {
            val list = ConfigJson.readList(key, config) ?: return null
            val codes = EnumSet.noneOf(StatusCode::class.java)
            for (rawCode in list) {
                val code: StatusCode
                // A Double is checked twice through Require.argument: it must be integral, so 2.5
                // fails, and RpcStatus.fromCode must yield a code with that same value.
                if (rawCode is Double) {
                    val intValue = rawCode.toInt()
                    var valid = false
                    Require.argument(rawCode, "Status code %s is not integral", intValue.toDouble() == rawCode)
                    code = RpcStatus.fromCode(intValue).code
                    if (code.value == rawCode.toInt()) {
                        valid = true
                    }
                    Require.argument(rawCode, "Status code %s is not valid", valid)
                } else {
                    // Values that are neither Double nor String fail with an AppException that
                    // names the value's class.
                    if (rawCode !is String) {
                        throw AppException(
                            "Can not convert status code " + rawCode + " to Status.Code, because its type is " +
                                rawCode!!.javaClass.toString(),
                            false,
                            10,
                        )
                    }
                    code =
                        try {
                            // Names go through StatusCode.valueOf, which matches the enum name
                            // exactly and case-sensitively; an unknown name is wrapped in an
                            // AppException with the original exception as cause.
                            StatusCode.valueOf(rawCode)
                        } catch (e: IllegalArgumentException) {
                            throw AppException(Concat.wrap(rawCode, "Status code ", " is not valid"), e, 10)
                        }
                }
                codes.add(code)
            }
            return Collections.unmodifiableSet(codes)
        }

        @JvmStatic
        fun getTimeout(serviceConfig: Map<String, *>): Long? = ConfigJson.readDuration("timeout", serviceConfig)

        /**
         * Returns null when waitForReady is absent and the Boolean when present; any other value,
         * including an explicit null or a string like "true", throws ClassCastException.
         */
        @JvmStatic
        fun getWaitForReady(serviceConfig: Map<String, *>): Boolean? {
            val flags = ConfigJson.defaultFlags
            val waitForReady: Boolean?
            if (!serviceConfig.containsKey("waitForReady")) {
                waitForReady = null
            } else {
                val value = serviceConfig["waitForReady"]
                if (value !is Boolean) {
                    throw ClassCastException(
                        String.format(
                            "value '%s' for key '%s' in '%s' is not Boolean",
                            value,
                            "waitForReady",
                            serviceConfig,
                        ),
                    )
                }
                waitForReady = value
            }
            return waitForReady
        }

        @JvmStatic
        fun getMaxRequestMessageBytes(serviceConfig: Map<String, *>): Int? =
            ConfigJson.readInteger("maxRequestMessageBytes", serviceConfig)

        @JvmStatic
        fun getMaxResponseMessageBytes(serviceConfig: Map<String, *>): Int? =
            ConfigJson.readInteger("maxResponseMessageBytes", serviceConfig)

        /**
         * Reads the retryable codes; the list is required and must not include OK.
         */
        @JvmStatic
        fun getRetryableStatusCodes(retryPolicy: Map<String, *>): Set<StatusCode>? {
            val codes = getStatusCodes("retryableStatusCodes", retryPolicy)
            // Both checks name the key through Require.argument; the !! below is only reached when
            // the first check lets a non-null set through.
            Require.argument("retryableStatusCodes", "%s is required in retry policy", codes != null)
            Require.argument("retryableStatusCodes", "%s must not contain OK", !codes!!.contains(StatusCode.OK))
            return codes
        }

        /**
         * Unlike retryable codes, a missing list is allowed here and becomes an empty read-only
         * set, but a given list still must not include OK.
         */
        @JvmStatic
        fun getNonFatalStatusCodes(hedgingPolicy: Map<String, *>): Set<StatusCode> {
            val codes =
                getStatusCodes("nonFatalStatusCodes", hedgingPolicy)
                    ?: return Collections.unmodifiableSet(EnumSet.noneOf(StatusCode::class.java))
            Require.argument("nonFatalStatusCodes", "%s must not contain OK", !codes.contains(StatusCode.OK))
            return codes
        }

        @JvmStatic
        fun getMaxAttempts(policy: Map<String, *>): Int? = ConfigJson.readInteger("maxAttempts", policy)

        @JvmStatic
        fun getMaxAttemptsAlt(retryPolicy: Map<String, *>): Int? = ConfigJson.readInteger("maxAttempts", retryPolicy)

        @JvmStatic
        fun getServiceName(serviceConfig: Map<String, *>): String? = ConfigJson.readString("service", serviceConfig)

        @JvmStatic
        fun getMethodName(serviceConfig: Map<String, *>): String? = ConfigJson.readString("method", serviceConfig)

        /**
         * Returns the methodConfig list after checking it with ConfigJson.checkObjectList, or null
         * when the key is absent.
         */
        @JvmStatic
        fun getMethodConfigs(serviceConfig: Map<String, *>): List<*>? {
            var list = ConfigJson.readList("methodConfig", serviceConfig)
            if (list == null) {
                list = null
            } else {
                ConfigJson.checkObjectList(list)
            }
            return list
        }

        /**
         * Same handling as getMethodConfigs, applied to the name list of one method config.
         */
        @JvmStatic
        fun getNameList(methodConfig: Map<String, *>): List<*>? {
            var list = ConfigJson.readList("name", methodConfig)
            if (list == null) {
                list = null
            } else {
                ConfigJson.checkObjectList(list)
            }
            return list
        }

        /**
         * Reads retry throttling settings; a null service config or a missing retryThrottling
         * object yields null.
         */
        @JvmStatic
        fun parseRetryThrottling(serviceConfig: Map<String, *>?): RetryThrottle? {
            if (serviceConfig == null) {
                return null
            }
            val throttling = ConfigJson.readObject("retryThrottling", serviceConfig) ?: return null
            // Both numbers are required once the object exists; a missing one makes readDouble
            // return null and !! throws NullPointerException.
            val maxTokens = ConfigJson.readDouble("maxTokens", throttling)!!.toFloat()
            val tokenRatio = ConfigJson.readDouble("tokenRatio", throttling)!!.toFloat()
            // Both values must be strictly positive, as checked by UiKit.requireThat.
            UiKit.requireThat("maxToken should be greater than zero", maxTokens > 0.0f)
            UiKit.requireThat("tokenRatio should be greater than zero", tokenRatio > 0.0f)
            return RetryThrottle(maxTokens, tokenRatio)
        }

        @JvmStatic
        fun getHealthCheckConfig(serviceConfig: Map<String, *>?): Map<String, *>? {
            if (serviceConfig == null) {
                return null
            }
            return ConfigJson.readObject("healthCheckConfig", serviceConfig)
        }

        @JvmStatic
        fun getRetryPolicy(methodConfig: Map<String, *>): Map<String, *>? = ConfigJson.readObject("retryPolicy", methodConfig)

        @JvmStatic
        fun getPerAttemptRecvTimeout(retryPolicy: Map<String, *>): Long? =
            ConfigJson.readDuration("perAttemptRecvTimeout", retryPolicy)

        @JvmStatic
        fun getInitialBackoff(retryPolicy: Map<String, *>): Long? = ConfigJson.readDuration("initialBackoff", retryPolicy)

        @JvmStatic
        fun getMaxBackoff(retryPolicy: Map<String, *>): Long? = ConfigJson.readDuration("maxBackoff", retryPolicy)

        @JvmStatic
        fun getBackoffMultiplier(retryPolicy: Map<String, *>): Double? =
            ConfigJson.readDouble("backoffMultiplier", retryPolicy)

        @JvmStatic
        fun getHedgingPolicy(methodConfig: Map<String, *>): Map<String, *>? =
            ConfigJson.readObject("hedgingPolicy", methodConfig)

        @JvmStatic
        fun getHedgingDelay(hedgingPolicy: Map<String, *>): Long? = ConfigJson.readDuration("hedgingDelay", hedgingPolicy)

        /**
         * Parses a decimal string as an unsigned 32-bit value, returning null on an empty string,
         * a sign other than '+', a non-digit or overflow.
         */
        @JvmStatic
        fun parseUIntOrNull(value: String): UInt? {
            com.facebook.appevents.i_2.k(10)
            val length = value.length
            if (length == 0) {
                return null
            }
            var result = 0
            val firstChar = value[0]
            var index: Int
            // Characters below '0' are only accepted as a leading '+' followed by digits, so "-5"
            // and "+" alone give null; letters fail later as non-digits.
            if (firstChar < '0') {
                index = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                index = 0
            }
            // limit starts at a first threshold; once the result passes it, limit is recomputed
            // below as the unsigned maximum divided by 10 and the check is repeated.
            var limit = 119304647
            while (index < length) {
                val digit = Character.digit(value[index].code, 10)
                if (digit < 0) {
                    return null
                }
                // Unsigned comparisons are done by flipping the sign bit
                val flipped = result xor Int.MIN_VALUE
                if (flipped.compareTo(limit xor Int.MIN_VALUE) > 0) {
                    if (limit != 119304647) {
                        return null
                    }
                    // Evaluates to 4294967295 / 10 = 429496729, the largest value that can still
                    // take another digit; a second pass beyond it, e.g. an eleventh digit after
                    // 4294967295, returns null.
                    limit = ((-1L and 0xffffffffL) / (10L and 0xffffffffL)).toInt()
                    if (flipped.compareTo(limit xor Int.MIN_VALUE) > 0) {
                        return null
                    }
                }
                // Multiply and add wrap silently, so the unsigned check after them catches
                // overflow: for "4294967296" the last step wraps to 0, which is below the shifted
                // value, giving null.
                val shifted = result * 10
                result = shifted + digit
                if ((result xor Int.MIN_VALUE).compareTo(shifted xor Int.MIN_VALUE) < 0) {
                    return null
                }
                index++
            }
            return result.toUInt()
        }

        /**
         * Unsigned 64-bit counterpart of parseUIntOrNull with the same sign and digit rules; every
         * break leads to the final null.
         */
        @JvmStatic
        fun parseULongOrNull(value: String): ULong? {
            com.facebook.appevents.i_2.k(10)
            val length = value.length
            if (length != 0) {
                val firstChar = value[0]
                var increment = 1
                var index: Int
                if (firstChar < '0') {
                    if (length == 1 || firstChar != '+') {
                        return null
                    }
                    index = 1
                } else {
                    index = 0
                }
                val radix = 10L
                var result = 0L
                var limit = 512409557603043100L
                while (true) {
                    if (index >= length) {
                        return result.toULong()
                    }
                    val digit = Character.digit(value[index].code, 10)
                    if (digit < 0) {
                        break
                    }
                    // Unsigned comparisons are done by flipping the sign bit
                    val flipped = result xor Long.MIN_VALUE
                    // Same two-stage bound as the Int version, compared unsigned by flipping the
                    // sign bit.
                    if (flipped.compareTo(limit xor Long.MIN_VALUE) > 0) {
                        if (limit != 512409557603043100L) {
                            break
                        }
                        if (radix < 0L) {
                            limit = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                        } else {
                            // For radix 10 the quotient is (Long.MAX_VALUE / 10) shl 1; the
                            // remainder check adds 1 when the leftover is at least the radix,
                            // making limit the unsigned maximum divided by 10.
                            val quotient = (Long.MAX_VALUE / radix) shl 1
                            if (((-1L - quotient * radix) xor Long.MIN_VALUE) < (radix xor Long.MIN_VALUE)) {
                                increment = 0
                            }
                            limit = quotient + increment
                        }
                        if (flipped.compareTo(limit xor Long.MIN_VALUE) > 0) {
                            break
                        }
                    }
                    val shifted = result * radix
                    // The digit is added as an unsigned value, and a sum below the shifted value
                    // means the addition wrapped past 2^64 - 1.
                    result = (digit.toLong() and 0xffffffffL) + shifted
                    if ((result xor Long.MIN_VALUE).compareTo(shifted xor Long.MIN_VALUE) < 0) {
                        break
                    }
                    index++
                    increment = 1
                }
            }
            return null
        }

        /**
         * A PixelDimension yields its px value; any other dimension is turned into an extreme by
         * mode, Int.MIN_VALUE for ordinal 0 and Int.MAX_VALUE for ordinal 1, and other modes
         * throw.
         */
        @JvmStatic
        fun toIntBound(
            dimension: com.facebook.internal.q0,
            mode: ScaleMode,
        ): Int =
            if (dimension is PixelDimension) {
                dimension.px
            } else {
                when (mode.ordinal) {
                    0 -> Int.MIN_VALUE
                    1 -> Int.MAX_VALUE
                    else -> throw AppException(false, 19)
                }
            }

        /**
         * Scales the color's existing alpha rather than replacing it: a color with alpha 128 and
         * alpha 128 gives 128 * 128 / 255 = 64.
         */
        @JvmStatic
        fun playbackColor(
            originalColor: Int,
            alpha: Int,
        ): Int = ColorMath.withAlpha(originalColor, Color.alpha(originalColor) * alpha / 255)

        /**
         * The foreground alpha is multiplied by fraction and rounded, then the result is
         * composited over background by ColorMath.composite; fraction 0 leaves the foreground
         * fully transparent.
         */
        @JvmStatic
        fun blendColorAlpha(fraction: Float, background: Int, foreground: Int): Int =
            ColorMath.composite(ColorMath.withAlpha(foreground, Math.round(Color.alpha(foreground) * fraction)), background)

        /**
         * Reports whether any range of the text is a LinkMark that intersects the whole text span;
         * text without ranges returns false.
         */
        @JvmStatic
        fun hasLinkAnnotation(text: RichText): Boolean {
            val length = text.text.length
            val ranges = text.ranges
            if (ranges != null) {
                for (i in 0 until ranges.size) {
                    val range = ranges[i] as RichRange
                    if (range.item() is LinkMark && RangeMath.intersects(0, length, range.start(), range.end())) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        /**
         * Builds an ANR report with the given cause and stack trace text, the app version if it
         * can be read, and a timestamped file name.
         */
        @JvmStatic
        fun createAnrReport(cause: String?, stackTrace: String?): ReportData {
            val data = ReportData()
            data.type = ReportType.AnrReport
            val context = com.facebook.r_2.a()
            val packageName = context.packageName
            var versionName: String? = null
            // A missing package entry leaves versionName null instead of failing the report.
            try {
                val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    versionName = packageInfo.versionName
                }
            } catch (_: PackageManager.NameNotFoundException) {
                // The version stays unknown
            }
            data.appVersion = versionName
            data.cause = cause
            data.stackTrace = stackTrace
            // The timestamp is in whole seconds, so two reports made in the same second get the
            // same file name, anr_log_<seconds>.json.
            val timestamp = System.currentTimeMillis() / 1000
            data.timestamp = timestamp
            data.filename = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
            return data
        }

        /**
         * Builds a report of the given type from a throwable: cause text, the stack frames of the
         * whole cause chain as a JSON array, version, timestamp and a type-specific file name.
         */
        @JvmStatic
        fun createExceptionReport(error: Throwable?, type: ReportType): ReportData {
            val data = ReportData()
            data.type = type
            val context = com.facebook.r_2.a()
            val packageName = context.packageName
            var callstack: String? = null
            var previous: Any? = null
            val versionName: String? =
                try {
                    val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
                    packageInfo?.versionName
                } catch (_: PackageManager.NameNotFoundException) {
                    null
                }
            data.appVersion = versionName
            // The cause text prefers the innermost direct cause over the throwable itself, and
            // stays null when no throwable is given.
            data.cause =
                if (error == null) null else if (error.cause == null) error.toString() else error.cause.toString()
            if (error != null) {
                val array = JSONArray()
                // previous holds the throwable just processed, so a throwable that lists itself as
                // its own cause ends the loop instead of repeating.
                var current: Throwable? = error
                // Walk the cause chain until it ends or repeats itself
                while (current != null && current !== previous) {
                    // Frames from every throwable in the chain are appended into one flat array
                    // with no separator between levels.
                    for (element in current.stackTrace) {
                        array.put(element.toString())
                    }
                    previous = current
                    current = current.cause
                }
                callstack = array.toString()
                previous = callstack
            }
            data.stackTrace = callstack
            val timestamp = System.currentTimeMillis() / 1000
            data.timestamp = timestamp
            // The prefix follows type.ordinal and matches what loadReport expects; ordinal 0 or
            // anything above 5 gets the prefix "Unknown", which loadReport reads back as
            // ReportType.Unknown.
            val prefix =
                when (type.ordinal) {
                    1 -> "analysis_log_"
                    2 -> "anr_log_"
                    3 -> "crash_log_"
                    4 -> "shield_log_"
                    5 -> "thread_check_log_"
                    else -> "Unknown"
                }
            data.filename = StringBuffer().append(prefix).append(timestamp.toString()).append(".json").toString()
            return data
        }

        @JvmStatic
        fun createAnalysisReport(featureNames: JSONArray): ReportData {
            val data = ReportData()
            data.type = ReportType.Analysis
            val timestamp = System.currentTimeMillis() / 1000
            data.timestamp = timestamp
            data.featureNames = featureNames
            data.filename = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
            return data
        }

        /**
         * Rebuilds a report from a saved file: the type comes from the file name prefix and the
         * other fields from the JSON that ReportFiles.readFile returns for that name.
         */
        @JvmStatic
        fun loadReport(file: File): ReportData {
            val data = ReportData()
            val name = file.name
            data.filename = name
            // The prefixes are tested in this order and the first match wins; a name matching none
            // of them is Unknown.
            data.type =
                if (name.startsWith("crash_log_")) {
                    ReportType.CrashReport
                } else if (name.startsWith("shield_log_")) {
                    ReportType.CrashShield
                } else if (name.startsWith("thread_check_log_")) {
                    ReportType.ThreadCheck
                } else if (name.startsWith("analysis_log_")) {
                    ReportType.Analysis
                } else if (name.startsWith("anr_log_")) {
                    ReportType.AnrReport
                } else {
                    ReportType.Unknown
                }
            // Only the bare file name is passed to ReportFiles.readFile, not the file's path.
            val json = ReportFiles.readFile(name)
            // When no JSON is returned, only filename and type are set here.
            if (json != null) {
                // Missing keys fall back to 0 for the timestamp and null for the strings and the
                // feature list.
                data.timestamp = json.optLong("timestamp", 0L)
                data.appVersion = json.optString("app_version", null)
                data.cause = json.optString("reason", null)
                data.stackTrace = json.optString("callstack", null)
                data.featureNames = json.optJSONArray("feature_names")
            }
            return data
        }

        /**
         * Returns the View that owns the node's layout node; the node must be attached, since a
         * detached modifier node has no owner.
         */
        @JvmStatic
        fun getViewOfInnerNode(node: NodeDelegate): View {
            if (!(node as ModNode).node.attached) {
                // If Failures.illegalState returns instead of throwing, the NullPointerException
                // still stops the method.
                Failures.illegalState("Cannot get View because the Modifier node is not currently attached.")
                throw NullPointerException()
            }
            return OwnerAccess.ownerOf(NodeLookup.layoutNodeOf(node)) as View
        }

        /**
         * Composes the guide dialog, using a dismiss action created once and kept in the
         * composer's slot.
         */
        @JvmStatic
        fun guideDialog(changed: Int, composer: UiComposer) {
            composer.beginRestartGroup(-1161517744)
            // When the caller gave no change bits for the first parameter, the constant "" is
            // compared and contributes 4 or 2; bit values 2 without 1 mean unchanged.
            val dirty = if ((changed and 6) == 0) (if (composer.changed("")) 4 else 2) or changed else changed
            // With nothing changed and the composer allowing it, the whole dialog is skipped and
            // the previous output kept.
            if ((dirty and 3) == 2 && composer.canSkip()) {
                composer.skipGroup()
            } else {
                composer.beginGroup(1570179788)
                // The remembered slot holds ComposeSlots.EMPTY until something is stored, so the
                // DialogDismissAction is built once and reused on later passes.
                var dismissSlot = composer.remembered()
                if (dismissSlot === ComposeSlots.EMPTY) {
                    dismissSlot = DialogDismissAction(3)
                    composer.storeRemembered(dismissSlot)
                }
                val onDismiss = dismissSlot as () -> Unit
                composer.endGroup(false)
                Dialogs.dialog(
                    onDismiss,
                    DialogConfig(4),
                    ComposableLambdas.rememberLambda(2129630105, GuideContent(0), composer),
                    composer,
                    438,
                )
            }
            // endRestartGroup returns a scope when this group can run again on its own; the
            // restart object is given the original changed value, not the computed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = SheetRestart(changed, 2)
            }
        }

        /**
         * Composes the enhance task list, resolving the view model when none is carried over, then
         * shows its tasks in a scrolling column under an 8-unit spacer.
         */
        @JvmStatic
        fun enhanceTaskList(viewModel: EnhanceListViewModel?, composer: UiComposer, changed: Int) {
            composer.beginRestartGroup(227482930)
            // If the caller gave no bits for the view model, bit value 2 is added, so with changed
            // 0 the group skips whenever the composer allows; the view model itself is never
            // compared.
            var resolved: EnhanceListViewModel?
            if ((((if ((changed and 6) == 0) changed or 2 else changed) and 3) == 2 && composer.canSkip())) {
                composer.skipGroup()
                resolved = viewModel
            } else {
                composer.beginDefaults()
                // Bit value 1 with valid defaults keeps the view model passed in; otherwise the
                // default is resolved anew.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipGroup()
                    resolved = viewModel
                } else {
                    composer.beginReplaceable(-1072256281)
                    // The view model comes from the current ViewModelStoreOwner's store through
                    // the Koin root scope; no owner or a Koin application that has not started
                    // throws.
                    val owner =
                        OwnerLocals.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val defaultExtras = ComposeKit.defaultExtras(owner, composer)
                    val application =
                        AppContainer.application
                            ?: throw IllegalStateException("KoinApplication has not been started")
                    val rootScope = (application.b as Container).rootScope
                    var extras: ExtrasBundle? = null
                    // When the owner is a navigation entry with arguments, those arguments become
                    // the creation extras in place of the owner's defaults.
                    val entry = if (owner is RouteEntry) owner else null
                    if (entry != null) {
                        val bundle = entry.args()
                        if (bundle != null) {
                            extras = ExtrasFactory.fromBundle(bundle, owner)
                        }
                    }
                    val viewModelClass: KClass<*> = EnhanceListViewModel::class
                    val viewModelStore = owner.viewModelStore
                    val created =
                        com.facebook.appevents.i_2.D(
                            viewModelClass,
                            viewModelStore,
                            null,
                            if (extras == null) defaultExtras else extras,
                            null,
                            rootScope,
                            null,
                        )
                    composer.endGroup(false)
                    resolved = created as EnhanceListViewModel
                }
                composer.endDefaults()
                // The !! holds because both branches above assign resolved.
                val tasksState = com.bumptech.glide.c_2.g(resolved!!.tasks, composer)
                ComposeKit.spacer(androidx.compose.foundation.layout.d_2.c(EmptyMod.INSTANCE, 8), composer)
                composer.beginGroup(-1769120843)
                // The list content lambda is rebuilt whenever the composer sees a different tasks
                // state, and reused from the slot otherwise.
                val stateChanged = composer.changed(tasksState)
                var contentSlot = composer.remembered()
                if (stateChanged || contentSlot === ComposeSlots.EMPTY) {
                    contentSlot = TaskListContent(tasksState, 3)
                    composer.storeRemembered(contentSlot)
                }
                val content = contentSlot as (Any?) -> Any?
                composer.endGroup(false)
                ScrollList.column(null, null, null, false, null, null, null, false, content, composer, 0, 255)
            }
            // The restart object receives resolved, so a later restart reuses the same view model
            // instead of resolving it again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = ListRestart(resolved, changed, 2)
            }
        }

        /**
         * Composes one task card that loads a thumbnail, tracks completion and runs a click action
         * built from onClick, the task and the context.
         */
        @JvmStatic
        fun enhanceTaskCard(modifier: Mod, task: EnhanceVideoTask, onClick: () -> Unit, composer: UiComposer, changed: Int) {
            composer.beginRestartGroup(-1096543130)
            var dirty: Int
            // Each parameter contributes two bits: modifier 4 or 2, task 32 or 16, onClick 256 or
            // 128, with the higher value meaning changed; bits already given by the caller are
            // kept.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(task)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(onClick)) 256 else 128
            }
            // 146 is 2 + 16 + 128, meaning all three parameters are unchanged and bit 1 is clear;
            // only then may the card be skipped.
            if ((dirty and 0x93) == 146 && composer.canSkip()) {
                composer.skipGroup()
            } else {
                composer.beginGroup(1867153262)
                var thumbnailSlot = composer.remembered()
                val empty = ComposeSlots.EMPTY
                val policy = SlotMarker.DEFAULT_POLICY
                if (thumbnailSlot === empty) {
                    // The thumbnail cell starts empty and is filled by LoadThumbnailEffect.
                    thumbnailSlot = Effects.stateOf(null, policy)
                    composer.storeRemembered(thumbnailSlot)
                }
                val thumbnail = thumbnailSlot as MutableCell<*>
                var completedSlot = android.support.v4.media.session.a_2.e(composer, false, 1867155420)
                if (completedSlot === empty) {
                    // The completion cell is seeded from task.isCompleted only when created; later
                    // task values do not reset it here, and it is handed to the click action and
                    // card content.
                    completedSlot = Effects.stateOf(task.isCompleted, policy)
                    composer.storeRemembered(completedSlot)
                }
                val completed = completedSlot as MutableCell<*>
                composer.endGroup(false)
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val originPath = task.originPath
                composer.beginGroup(1867159654)
                // taskBits equal to 32 means the task changed, which is also what rebuilds the
                // click action below.
                val taskBits = dirty and 0x70
                var effectSlot = composer.remembered()
                if (taskBits == 32 || effectSlot === empty) {
                    effectSlot = LoadThumbnailEffect(task, thumbnail, null)
                    composer.storeRemembered(effectSlot)
                }
                val effect = effectSlot as (Any?, Any?) -> Any?
                composer.endGroup(false)
                // The thumbnail effect is keyed on the task's originPath, and its lambda is
                // rebuilt only when the task changed.
                Effects.launchEffect(originPath, effect, composer)
                val cardModifier =
                    androidx.compose.foundation.layout.d_2.o(modifier.chain(androidx.compose.foundation.layout.d_2.a))
                composer.beginGroup(1867166663)
                // The click action is rebuilt when onClick changed (256 in the 0x380 bits), the
                // task changed, or a different context instance is seen.
                val clickChanged =
                    ((dirty and 0x380) == 256) or (taskBits == 32) or composer.changedInstance(context)
                var clickSlot = composer.remembered()
                if (clickChanged || clickSlot === empty) {
                    val click = CardClick(onClick, task, context, completed, 0)
                    composer.storeRemembered(click)
                    clickSlot = click
                }
                val cardClick = clickSlot as () -> Unit
                composer.endGroup(false)
                com.bumptech.glide.c_2.b(
                    androidx.compose.foundation.a_2.e(cardModifier, false, null, cardClick, 7),
                    Rounded.corners(12),
                    UiKit.surfaceColors(ColorSet.base, composer, 6),
                    UiKit.surfaceElevation(2, 62),
                    null,
                    ComposableLambdas.rememberLambda(2016302644, CardContent(task, thumbnail, completed, 0), composer),
                    composer,
                    196608,
                    16,
                )
            }
            // The restart object gets the original arguments and changed, not dirty.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = TaskCardRestart(modifier, task, onClick, changed)
            }
        }

        /**
         * Composes a task section: it resolves a view model if needed, relays lifecycle events to
         * it, and shows a card only for a task with a nonblank id.
         */
        @JvmStatic
        fun enhanceTaskSection(
            modifier: Mod?,
            inputTask: EnhanceVideoTask,
            viewModel: EnhanceTaskViewModel?,
            onClick: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.beginRestartGroup(1178805569)
            // OR-ing 6 marks the modifier bits without comparing the modifier; the skip mask 0x493
            // leaves out bit value 4, so the modifier never stops a skip.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(inputTask)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                // The view model is never compared; it is always marked as unchanged (128).
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changedInstance(onClick)) 2048 else 1024
            }
            // With an unchanged task (16), view model (128) and onClick (1024), plus the 2 added
            // above, the masked value is 1170 and the section may skip.
            var resolvedModifier: Mod?
            var resolvedViewModel: EnhanceTaskViewModel?
            if ((dirty and 0x493) == 1170 && composer.canSkip()) {
                composer.skipGroup()
                resolvedModifier = modifier
                resolvedViewModel = viewModel
            } else {
                composer.beginDefaults()
                val effectiveDirty: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipGroup()
                    resolvedModifier = modifier
                    resolvedViewModel = viewModel
                    // The view model bits are cleared in both default branches, so later checks
                    // read only the task bits (0x70) and the onClick bits (0x1c00).
                    effectiveDirty = dirty and 0x380.inv()
                } else {
                    val defaultModifier = EmptyMod.INSTANCE
                    composer.beginReplaceable(-1072256281)
                    val owner =
                        OwnerLocals.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val defaultExtras = ComposeKit.defaultExtras(owner, composer)
                    val application =
                        AppContainer.application
                            ?: throw IllegalStateException("KoinApplication has not been started")
                    val rootScope = (application.b as Container).rootScope
                    val entry = if (owner is RouteEntry) owner else null
                    var bundle: Bundle? = null
                    val extras: ExtrasBundle? =
                        if (entry != null && entry.args().also { bundle = it } != null) {
                            // The !! holds because the also block stored the arguments just before
                            // they were tested for null.
                            ExtrasFactory.fromBundle(bundle!!, owner)
                        } else {
                            null
                        }
                    val viewModelClass: KClass<*> = EnhanceTaskViewModel::class
                    val viewModelStore = owner.viewModelStore
                    val created =
                        com.facebook.appevents.i_2.D(
                            viewModelClass,
                            viewModelStore,
                            null,
                            if (extras == null) defaultExtras else extras,
                            null,
                            rootScope,
                            null,
                        )
                    composer.endGroup(false)
                    resolvedViewModel = created as EnhanceTaskViewModel
                    effectiveDirty = dirty and 0x380.inv()
                    // A default call always uses EmptyMod, replacing the modifier that was passed
                    // in.
                    resolvedModifier = defaultModifier
                }
                composer.endDefaults()
                val taskState = com.bumptech.glide.c_2.g(resolvedViewModel!!.taskFlow, composer)
                composer.beginGroup(599133407)
                var eventSlot = composer.remembered()
                val empty = ComposeSlots.EMPTY
                if (eventSlot === empty) {
                    // The last lifecycle event starts as ON_ANY and is kept in a cell shared by
                    // the two effects below.
                    eventSlot = Effects.stateOf(androidx.lifecycle.q_2.ON_ANY, SlotMarker.DEFAULT_POLICY)
                    composer.storeRemembered(eventSlot)
                }
                val lastEvent = eventSlot as MutableCell<*>
                composer.endGroup(false)
                val lifecycleOwner =
                    composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.e0_2
                val event = lastEvent.value as androidx.lifecycle.q_2
                composer.beginGroup(599138327)
                val viewModelChanged = composer.changedInstance(resolvedViewModel)
                var eventEffectSlot = composer.remembered()
                // The lambda that reacts to events is rebuilt only for a different view model
                // instance and is relaunched keyed on the current event value.
                if (viewModelChanged || eventEffectSlot === empty) {
                    eventEffectSlot = LifecycleEventEffect(resolvedViewModel, lastEvent, null)
                    composer.storeRemembered(eventEffectSlot)
                }
                val eventEffect = eventEffectSlot as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchEffect(event, eventEffect, composer)
                composer.beginGroup(599146816)
                // The observer lambda is rebuilt when the view model instance, the task (32 in the
                // 0x70 bits) or the lifecycle owner changes; it receives the lastEvent cell so it
                // can pass events to the effect above.
                val observerChanged =
                    composer.changedInstance(resolvedViewModel) or
                        ((effectiveDirty and 0x70) == 32) or
                        composer.changedInstance(lifecycleOwner)
                var observerSlot = composer.remembered()
                if (observerChanged || observerSlot === empty) {
                    val observer = LifecycleObserverEffect(resolvedViewModel, inputTask, lifecycleOwner, lastEvent, 0)
                    composer.storeRemembered(observer)
                    observerSlot = observer
                }
                val observerEffect = observerSlot as (Any?) -> Any?
                composer.endGroup(false)
                // Registered through Effects.disposableEffect with Unit as the key.
                Effects.disposableEffect(Unit, observerEffect, composer)
                // The card is drawn only while the task in the view model's state has a nonblank
                // id, not the inputTask parameter.
                if (!(taskState.value as EnhanceVideoTask).taskId.isBlank()) {
                    val cardModifier = androidx.compose.foundation.layout.c_2.i(resolvedModifier, 16, 0.0f, 2)
                    val currentTask = taskState.value as EnhanceVideoTask
                    composer.beginGroup(599160877)
                    var clickSlot = composer.remembered()
                    // The click relay is rebuilt only when onClick changed, 2048 within the 0x1c00
                    // bits.
                    if ((effectiveDirty and 0x1c00) == 2048 || clickSlot === empty) {
                        clickSlot = ClickRelay(onClick, 0)
                        composer.storeRemembered(clickSlot)
                    }
                    val cardClick = clickSlot as () -> Unit
                    composer.endGroup(false)
                    // The nested card is passed 0 for changed, so it compares all of its arguments
                    // itself.
                    enhanceTaskCard(cardModifier, currentTask, cardClick, composer, 0)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = TaskSectionRestart(resolvedModifier, inputTask, resolvedViewModel, onClick, changed)
            }
        }

        /**
         * Composes the try-now dialog; dismissing calls onDismissRequest, and the content receives
         * both callbacks.
         */
        @JvmStatic
        fun tryNowDialog(onTryNowClick: () -> Unit, onDismissRequest: () -> Unit, composer: UiComposer, changed: Int) {
            composer.beginRestartGroup(-1809824947)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onTryNowClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onDismissRequest)) 32 else 16
            }
            // 18 is 2 + 16, both callbacks unchanged with bit 1 clear, which allows a skip.
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipGroup()
            } else {
                // In the flags, (dirty shr 3) and 0xe moves onDismissRequest's 32 or 16 down to 4
                // or 2, where this function keeps its own first parameter's bits, since that
                // callback is the dialog's first argument.
                Dialogs.dialog(
                    onDismissRequest,
                    DialogConfig(3),
                    ComposableLambdas.rememberLambda(-1550332522, TryNowContent(onTryNowClick, onDismissRequest), composer),
                    composer,
                    ((dirty shr 3) and 0xe) or 0x1b0,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = PromptRestart(onTryNowClick, onDismissRequest, changed, 1)
            }
        }

        /**
         * Composes the 32-unit status icon for a task: a warning when failed, a circular progress
         * indicator while running, and an arrow or loaded icon when done.
         */
        @JvmStatic
        fun taskStatusIcon(isCurrent: Boolean, task: EnhanceVideoTask, composer: UiComposer, changed: Int) {
            composer.beginRestartGroup(845591670)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedFlag(isCurrent)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Same two-parameter skip rule as tryNowDialog, with isCurrent compared as a flag and
            // task compared by value.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(task)) 32 else 16) else dirty) and 0x13) == 18 &&
                composer.canSkip()
            ) {
                composer.skipGroup()
            } else {
                composer.beginGroup(-1989896531)
                val failed = task.isFailedAITask()
                val base = EmptyMod.INSTANCE
                val iconRes: Int
                if (failed) {
                    iconRes = R.drawable.ic_warning_red_32dp
                } else {
                    if (!task.isCompleted) {
                        // Progress is shown as a fraction, so a progress of 45 draws 0.45 of the
                        // ring.
                        Indicators.circular(
                            task.progress.toFloat() / 100,
                            androidx.compose.foundation.layout.d_2.i(base, 32),
                            AppColors.accent,
                            3,
                            BaseColors.track,
                            0,
                            composer,
                            3504,
                        )
                        // This branch returns early, so it closes the open group and restart group
                        // itself and registers its own restart object, tagged 0 instead of 1.
                        composer.endGroup(false)
                        val scope = composer.endRestartGroup()
                        if (scope != null) {
                            scope.onRestart = StatusRestart(isCurrent, task, changed, 0)
                        }
                        return
                    }
                    // A finished task shows the arrow only when it is the current one.
                    iconRes = if (isCurrent) R.drawable.ic_circle_arrow_right_blue_32dp else R.drawable.ic_video_loaded_black_32dp
                }
                composer.endGroup(false)
                IconViews.drawableIcon(iconRes, "", androidx.compose.foundation.layout.d_2.i(base, 32), null, null, composer, 432, 4088)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = StatusRestart(isCurrent, task, changed, 1)
            }
        }

        /**
         * Composes the status line for a task: a failure message, in-progress text with the
         * percentage, a countdown for the current finished task, or a finishing label for other
         * finished ones.
         */
        @JvmStatic
        fun taskStatusText(isCurrent: Boolean, task: EnhanceVideoTask, composer: UiComposer, changed: Int) {
            composer.beginRestartGroup(-1257963138)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedFlag(isCurrent)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(task)) 32 else 16
            }
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipGroup()
            } else {
                val label: String
                // The checks run in order, so a failed task shows the failure text even when
                // isCompleted is set.
                if (task.isFailedAITask()) {
                    composer.beginGroup(-1564928839)
                    label = com.facebook.appevents.i_2.J(R.string.process_failed_message, composer)
                    composer.endGroup(false)
                } else if (!task.isCompleted) {
                    composer.beginGroup(-1564926114)
                    label =
                        com.facebook.appevents.i_2.K(
                            R.string.video_enhancer_home_card_subtitle_inprogress,
                            arrayOf<Any?>(task.progress),
                            composer,
                        )
                    composer.endGroup(false)
                } else {
                    if (isCurrent) {
                        composer.beginGroup(-1267960001)
                        // (dirty shr 3) and 0xe moves task's 32 or 16 down to 4 or 2, the bits
                        // timeLeftText reads for its own first parameter, task.
                        timeLeftText(task, task.timeLeftToDownloadInMinute.toInt(), composer, (dirty shr 3) and 0xe)
                        composer.endGroup(false)
                        // Like taskStatusIcon, the early return closes the restart group itself
                        // and registers its own restart object.
                        val scope = composer.endRestartGroup()
                        if (scope != null) {
                            scope.onRestart = StatusRestart(isCurrent, task, changed, 2)
                        }
                        return
                    }
                    composer.beginGroup(-1564918201)
                    // The "100%... " prefix is fixed text placed before the localized finishing
                    // string.
                    label = "100%... " + com.facebook.appevents.i_2.J(R.string.popup_loading_finishing, composer)
                    composer.endGroup(false)
                }
                TextViews.plain(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypeLocals.local) as TypeScale).body, composer, 0, 0, 65534,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = StatusRestart(isCurrent, task, changed, 3)
            }
        }

        /**
         * Composes the remaining-time subtitle with the duration highlighted, driven by an int
         * state that CountdownEffect receives and can update.
         */
        @JvmStatic
        fun timeLeftText(task: EnhanceVideoTask, minutesLeft: Int, composer: UiComposer, changed: Int) {
            composer.beginRestartGroup(1305550835)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(task)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInt(minutesLeft)) 32 else 16
            }
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipGroup()
            } else {
                composer.beginGroup(-534848627)
                var stateSlot = composer.remembered()
                val empty = ComposeSlots.EMPTY
                if (stateSlot === empty) {
                    // The int state is created once from the first minutesLeft; later values only
                    // mark the group as changed and do not reset it here.
                    stateSlot = Effects.intStateOf(minutesLeft)
                    composer.storeRemembered(stateSlot)
                }
                val state = stateSlot as ParcelableSnapshotMutableIntState
                composer.endGroup(false)
                composer.beginGroup(-534845878)
                var effectSlot = composer.remembered()
                // The countdown lambda is rebuilt only when task changed, bit value 4 in the 0xe
                // bits; it is launched with Unit as the key.
                if ((dirty and 0xe) == 4 || effectSlot === empty) {
                    effectSlot = CountdownEffect(task, state, null)
                    composer.storeRemembered(effectSlot)
                }
                val countdown = effectSlot as (Any?, Any?) -> Any?
                composer.endGroup(false)
                Effects.launchEffect(Unit, countdown, composer)
                // Hours and minutes are derived from state.l() divided by 60 and taken modulo 60;
                // a value of 125 splits into 2 and 5.
                val hours = state.l() / 60
                val minutes = state.l() % 60
                var duration = ""
                // Zero parts are left out: 60 shows only the hours part, and the minutes part is
                // appended as digits plus m, e.g. 5m.
                if (hours > 0) {
                    duration = android.support.v4.media.session.a_2.h(hours, "", "h")
                }
                if (minutes > 0) {
                    duration = "" + duration + minutes + "m"
                }
                composer.beginGroup(-534833498)
                val builder = RichTextBuilder()
                val subtitle =
                    com.facebook.appevents.i_2.K(
                        R.string.video_enhancer_home_card_subtitle_finished,
                        arrayOf<Any?>(duration),
                        composer,
                    )
                // The duration is located in the formatted subtitle so that only that substring
                // gets the highlight style.
                val start = subtitle.indexOf(duration)
                builder.append(subtitle)
                // The style covers duration.length characters from start, so an empty duration
                // spans no characters.
                builder.addStyle(
                    RichStyle(
                        AppColors.highlight, 0L, Weight.emphasis, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, 65530,
                    ),
                    start,
                    duration.length + start,
                )
                val styled = builder.build()
                composer.endGroup(false)
                TextViews.annotated(
                    styled, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    (composer.consume(TypeLocals.local) as TypeScale).body, composer, 0, 0, 131070,
                )
            }
            // The restart object gets task, the original minutesLeft and changed.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.onRestart = TimeLeftRestart(task, minutesLeft, changed)
            }
        }
    }
}
