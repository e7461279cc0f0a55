/*
 * Holds an abstract one-dimensional barcode writer and a companion of unrelated static helpers.
 * encode takes the boolean module pattern a subclass returns from o, adds the margin from r or the
 * MARGIN hint, and scales the modules into column blocks of a BitMatrix at least 200 pixels wide
 * and exactly 200 high. The companion covers shadow interpolation, edge-effect pulls, decoding of
 * projection mesh boxes, autofill, reflective lookup of media3 effect builders, bitmap and
 * image-size utilities, end-icon tinting, Compose lazy grid and pager setup, coroutine exception
 * routing and small conversions. The reflection fields a through e are filled together by H.
 */
package com.bumptech.glide

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Range
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.autofill.AutofillValue
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import android.widget.ImageView

import androidx.compose.foundation.lazy.layout.l0_2
import androidx.compose.foundation.lazy.layout.u_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import app.helpers.AppHelpers

import autofill.AndroidAutofill
import autofill.AutofillApi23Helper
import autofill.AutofillApi26Helper

import barcode.BarcodeWriter
import barcode.EncodeHintType

import bitstream.ParsableBitArray

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange

import composable.ComposableLambda

import conversion.ConversionException

import coroutinesinternal.ExceptionHandlers

import descriptors.ClassDescriptor
import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility
import descriptors.Visibility

import flowcollect.DownstreamCollector

import geometry.BoundsRect
import geometry.OffsetCodec

import gestures.BringIntoViewLocals
import gestures.FlingBehavior
import gestures.Orientation

import graphics.ColorLerp
import graphics.Shadow

import holder.SharedHolder

import itemprovider.ItemProviderLambda

import java.io.ByteArrayOutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Arrays
import java.util.EnumMap
import java.util.concurrent.CancellationException
import java.util.zip.Inflater

import javadescriptors.JavaVisibilities

import jvmmember.JvmMemberSignature

import jvmsignature.JvmFieldSignature
import jvmsignature.JvmMethodSignature

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking

import layout.StateHolder
import layout.WebServiceCall

import lazygrid.LazyGridBeyondBoundsState
import lazygrid.LazyGridMeasurePolicy
import lazygrid.LazyGridSemanticState
import lazygrid.LazyGridSlotsProvider
import lazygrid.LazyGridState

import lazylayout.IntervalContentLambda
import lazylayout.LazySemanticState

import logging.Logger

import matrix.BitMatrix

import app.classifier.ByteReader
import media.InflateUtil

import membersignature.MemberSignature

import mesh.Mesh

import navigation.NavController

import nestedscroll.NestedScrollConnection

import node.DelegatableNode
import node.NodeCoordinator
import node.NodeTraversal

import offset.OffsetPacker

import pager.AuthViewModel
import pager.PageSize
import pager.PagerBeyondBoundsState
import pager.PagerBringIntoViewSpec
import pager.PagerMeasurePolicy
import pager.PagerOffsetState
import pager.PagerPointerInputLambda
import pager.PagerSemanticsLambda
import pager.PagerState
import pager.PagerStateLambda

import platform.ComposeLocalDefaults

import pointer.PointerInputModifiers

import scrollable.ScrollableModifiers

import semantics.SemanticsModifiers

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.crop.FreeCrop
import ixvelio.app.remove.screen.crop.FlipCrop
import ixvelio.app.remove.screen.crop.SquareCrop
import ixvelio.app.remove.screen.crop.RotateCrop
import ixvelio.app.remove.screen.crop.RatioCrop
import ixvelio.app.remove.screen.crop.StoryCrop
import ixvelio.app.remove.screen.crop.PortraitCrop
import ixvelio.app.remove.screen.crop.RatioPreset
import ixvelio.app.remove.screen.crop.OriginalCrop

import snapping.AuthUiState
import snapping.TargetedFlingBehavior

import spacing.HorizontalArrangement
import spacing.PaddingValues
import spacing.VerticalArrangement

import submesh.SubMesh

import textinput.TextFieldValue

import textrange.TextRanges

import throwables.ThrowableUtils

import tint.DrawableCompat

import transform.TransformInfo

import typeutil.TypeUtils

import types.MapSubstitution

import ui.Alignments
import ui.Modifier
import ui.VerticalAlignment

/**
 * Subclasses must implement o, B and C and may override r; encode depends only on o and r.
 */
abstract class e_2 : BarcodeWriter {

    companion object {
        /**
         * Cached no-argument constructor of the media3 ScaleAndRotateTransformation builder, set
         * by H and null until H has run.
         */
        @JvmField
        var a: Constructor<*>? = null

        /**
         * Cached setRotationDegrees(float) method of the same builder, filled by H together with a
         * and c.
         */
        @JvmField
        var b: Method? = null

        /**
         * Cached build method of that builder; H reloads a, b and c together whenever any one of
         * them is null.
         */
        @JvmField
        var c: Method? = null

        /**
         * Cached no-argument constructor of the DefaultVideoFrameProcessor factory builder, set by
         * H.
         */
        @JvmField
        var d: Constructor<*>? = null

        /**
         * Cached build method of the factory builder; H reloads d and e together whenever either
         * is null.
         */
        @JvmField
        var e: Method? = null

        @JvmField
        var f: SharedHolder? = null

        /**
         * Blends two shadows by fraction: color through ColorLerp, and each offset axis and the
         * blur radius through m_2.G. Offsets are packed longs holding x's float bits in the high
         * 32 bits and y's in the low 32, so each axis is unpacked, blended on its own and packed
         * again.
         */
        @JvmStatic
        fun A(start: Shadow, stop: Shadow, fraction: Float): Shadow {
            val color = ColorLerp.lerp(start.color, stop.color, fraction)
            val startOffset = start.offset
            // shr 32 followed by toInt keeps only the high word, the float bits of the x
            // coordinate.
            val startX = Float.fromBits((startOffset shr 32).toInt())
            val stopOffset = stop.offset
            val x = kotlin.jvm.internal.m_2.G(startX, Float.fromBits((stopOffset shr 32).toInt()), fraction)
            // Masking with 0xffffffffL keeps only the low word, the float bits of the y
            // coordinate.
            val y = kotlin.jvm.internal.m_2.G(
                Float.fromBits((startOffset and 0xffffffffL).toInt()),
                Float.fromBits((stopOffset and 0xffffffffL).toInt()),
                fraction
            )
            // Two floats packed into one long, x in the high bits
            val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val blurRadius = kotlin.jvm.internal.m_2.G(start.blurRadius, stop.blurRadius, fraction)
            return Shadow(color, offset, blurRadius)
        }

        /**
         * Hands the effect, deltaDistance and displacement to a helper picked by release: from API
         * 31 it returns the result of e_2.c, while on older releases it calls d_2.a and returns
         * deltaDistance unchanged.
         */
        @JvmStatic
        fun D(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.e_2.c(effect, deltaDistance, displacement)
            }
            androidx.core.widget.d_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Reads the "mesh" boxes of raw or deflate-compressed projection data.
         * Returns null when the data is malformed.
         */
        @JvmStatic
        fun E(input: ByteReader): ArrayList<Mesh>? {
            // data starts as the input reader and is replaced by a fresh reader holding the
            // inflated bytes when the payload is compressed; the box walk below reads from
            // whichever one applies.
            var data = input
            // The first byte must be zero; any other value rejects the whole input with null.
            if (input.readUnsignedByte() != 0) {
                return null
            }
            // Skips seven more bytes, so the four-byte encoding tag is read from byte offset 8.
            input.skipBytes(7)
            val encoding = input.readInt()
            if (encoding == 1684433976) { // "dfl8"
                data = ByteReader()
                // Inflater(true) is the nowrap mode of java.util.zip, which expects raw deflate
                // data with no zlib header or checksum.
                val inflater = Inflater(true)
                try {
                    // A failed inflate rejects the input; the finally block still calls end, which
                    // frees the Inflater's native memory on both paths.
                    if (!InflateUtil.inflate(input, data, inflater)) {
                        return null
                    }
                } finally {
                    inflater.end()
                }
            } else if (encoding != 1918990112) { // "raw "
                return null
            }
            // Walks the child boxes from the current position to limit; each box starts with a
            // four-byte size counted from the box's own start, followed by a four-byte type.
            val meshes = ArrayList<Mesh>()
            var position = data.position
            val limit = data.limit
            while (position < limit) {
                // childEnd is the box end: a size of 24 read at position 100 gives 124. A size of
                // zero or less, or one that runs past limit, marks the data as malformed.
                val childEnd = data.readInt() + position
                if (childEnd <= position || childEnd > limit) {
                    return null
                }
                // Boxes of any other type are stepped over by jumping to childEnd, so unknown
                // boxes do not stop the walk.
                if (data.readInt() != 1835365224) { // "mesh"
                    data.setPosition(childEnd)
                    position = childEnd
                    continue
                }
                // The labelled run block lets each bounds failure leave only the parse step with
                // null; the check after it then turns that into null for the whole input.
                val mesh: Mesh? = run parse@{
                    val vertexCount = data.readInt()
                    // Caps the vertex float count at 10000, which also bounds the FloatArray
                    // allocated next; larger counts reject the mesh.
                    if (vertexCount > 10000) {
                        return@parse null
                    }
                    val vertices = FloatArray(vertexCount)
                    for (i in 0 until vertexCount) {
                        // Each vertex value is read as an int and its bits reinterpreted as a
                        // float.
                        vertices[i] = Float.fromBits(data.readInt())
                    }
                    val coordinateCount = data.readInt()
                    // Each coordinate has five components, so the array below holds
                    // coordinateCount * 5 floats; more than 32000 coordinates rejects the mesh.
                    if (coordinateCount > 32000) {
                        return@parse null
                    }
                    val log2 = Math.log(2.0)
                    // Bits per packed delta are ceil(log2(vertexCount * 2)); for 100 vertices
                    // log2(200) is about 7.64, so each delta takes 8 bits. Doubling the count
                    // covers zigzag codes, which map signed deltas in -n until n onto 0 until 2n.
                    val coordinateBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                    val buffer = data.data
                    // Switches to bit-level reading over the same backing bytes, starting at the
                    // byte position the reader has reached, multiplied by 8 to give a bit
                    // position.
                    val bitArray = ParsableBitArray(buffer, buffer.size)
                    bitArray.setPosition(data.position * 8)
                    val coordinates = FloatArray(coordinateCount * 5)
                    // Remembers the last decoded vertex index per component; each of the five
                    // components is delta-coded against its own previous index, all starting from
                    // 0.
                    val lastIndices = IntArray(5)
                    var coordinateIndex = 0
                    for (i in 0 until coordinateCount) {
                        for (j in 0 until 5) {
                            val previous = lastIndices[j]
                            val bits = bitArray.readBits(coordinateBits)
                            // Zigzag-decoded delta to the previous index
                            val index = ((bits shr 1) xor -(bits and 1)) + previous
                            // Zigzag example: bits 5 gives (5 shr 1) xor -1 = -3 and bits 4 gives
                            // 2, so the index is previous - 3 or previous + 2. An index outside 0
                            // until vertexCount rejects the mesh.
                            if (index >= vertexCount || index < 0) {
                                return@parse null
                            }
                            // Stores the vertex float found at the decoded index, not the index
                            // itself.
                            coordinates[coordinateIndex] = vertices[index]
                            lastIndices[j] = index
                            coordinateIndex++
                        }
                    }
                    // Rounds the bit position up to the next multiple of 8 so the submesh table
                    // starts on a byte boundary: 43 becomes 48 and 48 stays 48.
                    bitArray.setPosition((bitArray.getPosition() + 7) and 7.inv())
                    // The submesh table is a 32-bit count followed, per submesh, by an 8-bit
                    // texture id, an 8-bit mode and a 32-bit vertex count, all read as fixed-width
                    // bit fields.
                    val subMeshCount = bitArray.readBits(32)
                    val subMeshes = arrayOfNulls<SubMesh>(subMeshCount)
                    for (i in 0 until subMeshCount) {
                        val textureId = bitArray.readBits(8)
                        val mode = bitArray.readBits(8)
                        val meshVertexCount = bitArray.readBits(32)
                        // Caps the vertex count per submesh at 128000; larger counts reject the
                        // mesh.
                        if (meshVertexCount > 128000) {
                            return@parse null
                        }
                        // Index width is ceil(log2(coordinateCount * 2)); 300 coordinates give
                        // log2(600) of about 9.23, so 10 bits per index.
                        val indexBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
                        val meshVertices = FloatArray(meshVertexCount * 3)
                        val textureCoords = FloatArray(meshVertexCount * 2)
                        // Unlike the per-component indices above, this running index is shared by
                        // all vertices of one submesh and restarts at 0 for each new submesh.
                        var index = 0
                        for (vertex in 0 until meshVertexCount) {
                            val bits = bitArray.readBits(indexBits)
                            index += (bits shr 1) xor -(bits and 1)
                            if (index < 0 || index >= coordinateCount) {
                                return@parse null
                            }
                            // Each referenced coordinate splits into a position from components 0
                            // to 2 and a texture coordinate from components 3 and 4.
                            val vertexOffset = vertex * 3
                            val coordinateOffset = index * 5
                            meshVertices[vertexOffset] = coordinates[coordinateOffset]
                            meshVertices[vertexOffset + 1] = coordinates[coordinateOffset + 1]
                            meshVertices[vertexOffset + 2] = coordinates[coordinateOffset + 2]
                            val textureOffset = vertex * 2
                            textureCoords[textureOffset] = coordinates[coordinateOffset + 3]
                            textureCoords[textureOffset + 1] = coordinates[coordinateOffset + 4]
                        }
                        subMeshes[i] = SubMesh(textureId, mode, meshVertices, textureCoords)
                    }
                    // By this point every slot of subMeshes is filled, because each earlier exit
                    // returns null instead.
                    Mesh(subMeshes)
                }
                // A single bad mesh box rejects the whole input instead of being skipped.
                if (mesh == null) {
                    return null
                }
                meshes.add(mesh)
                // Resumes at childEnd however many bits the bit reader consumed, so the next box
                // is read from its declared start.
                data.setPosition(childEnd)
                position = childEnd
            }
            return meshes
        }

        /**
         * Walks autofill values keyed by virtual id. Text values are turned into a string and
         * their id looked up in the autofill tree; date, list and toggle values each throw
         * NotImplementedError, and values of any other kind pass every check without effect.
         */
        @JvmStatic
        fun F(autofill: AndroidAutofill, values: SparseArray<*>) {
            // Iterates by position and reads each key with keyAt, because SparseArray keys are
            // sparse virtual ids, not positions.
            for (index in 0 until values.size()) {
                val virtualId = values.keyAt(index)
                val value = values.get(virtualId) as AutofillValue?
                val api26 = AutofillApi26Helper
                if (api26.isText(value)) {
                    val tree = autofill.autofillTree
                    api26.textValue(value).toString()
                    if (tree.children[virtualId] != null) {
                        throw ClassCastException()
                    }
                } else {
                    if (api26.isDate(value)) {
                        throw NotImplementedError(
                            "An operation is not implemented: b/138604541: Add onFill() callback for date"
                        )
                    }
                    if (api26.isList(value)) {
                        throw NotImplementedError(
                            "An operation is not implemented: b/138604541: Add onFill() callback for list"
                        )
                    }
                    if (api26.isToggle(value)) {
                        throw NotImplementedError(
                            "An operation is not implemented: b/138604541:  Add onFill() callback for toggle"
                        )
                    }
                }
            }
        }

        /**
         * Adds child ViewStructure entries for the autofill tree's children, numbering them from
         * the index addChildCount returns.
         */
        @JvmStatic
        fun G(autofill: AndroidAutofill, structure: ViewStructure) {
            val api23 = AutofillApi23Helper
            var currentVirtualId = api23.addChildCount(structure, autofill.autofillTree.children.size)
            for ((virtualId, node) in autofill.autofillTree.children) {
                if (node != null) {
                    throw ClassCastException()
                }
                val childStructure = api23.newChild(structure, currentVirtualId)
                // When no child structure is created the counter still advances and the entry is
                // skipped.
                if (childStructure == null) {
                    currentVirtualId++
                    continue
                }
                val api26 = AutofillApi26Helper
                // The parent structure must carry an autofill id; !! throws NullPointerException
                // when it has none.
                val parentId = api26.getAutofillId(structure)!!
                api26.setAutofillId(childStructure, parentId, virtualId)
                api23.setId(childStructure, virtualId, autofill.view.context.packageName, null, null)
                api26.setAutofillType(childStructure, 1)
                throw NullPointerException()
            }
        }

        /**
         * Loads the two media3 builder classes by name through reflection and caches their
         * constructors and methods in a through e. Each group is looked up only while one of its
         * cached members is null, and a missing class or method surfaces as ClassNotFoundException
         * or NoSuchMethodException to the caller.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun H() {
            if (a == null || b == null || c == null) {
                // The $ separates the nested Builder class in its JVM binary name.
                val scaleClass =
                    Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
                a = scaleClass.getConstructor()
                b = scaleClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
                c = scaleClass.getMethod("build")
            }
            if (d == null || e == null) {
                val factoryClass =
                    Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
                d = factoryClass.getConstructor()
                e = factoryClass.getMethod("build")
            }
        }

        /**
         * Throws whatever ThrowableUtils.propagate returns for the throwable, so the method never
         * returns normally.
         */
        @JvmStatic
        fun I(throwable: Throwable) {
            throw ThrowableUtils.propagate(throwable)
        }

        /**
         * Recycles the bitmap at most once; null and already-recycled bitmaps are left alone.
         */
        @JvmStatic
        fun J(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        /**
         * Tints the end icon with the single color the tint list picks for the combined states of
         * the layout and the icon. Nothing happens unless the icon has a drawable and the list is
         * stateful; the drawable is mutated first so the tint stays off other users of the same
         * drawable.
         */
        @JvmStatic
        fun K(
            endLayout: TextInputLayout,
            endIconView: CheckableImageButton,
            tintList: ColorStateList?
        ) {
            val drawable = endIconView.drawable
            if (endIconView.drawable != null && tintList != null && tintList.isStateful) {
                val layoutState = endLayout.drawableState
                val iconState = endIconView.drawableState
                val layoutStateSize = layoutState.size
                // The layout's states come first and the icon's are appended after them: 2 layout
                // states and 3 icon states give a 5-entry array.
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + iconState.size)
                System.arraycopy(iconState, 0, mergedState, layoutStateSize, iconState.size)
                val defaultColor = tintList.getColorForState(mergedState, tintList.defaultColor)
                val wrappedDrawable = drawable.mutate()
                DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(defaultColor))
                endIconView.setImageDrawable(wrappedDrawable)
            }
        }

        /**
         * Derives the button's input flags from its listeners: focusable when it has a click or a
         * long-click listener, clickable and pressable only with a click listener, long-clickable
         * only with a long-click listener. Accessibility importance follows the focusable result.
         */
        @JvmStatic
        fun L(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            val hasOnClick = ViewCompat.hasOnClickListeners(button)
            val hasOnLongClick = onLongClickListener != null
            val focusable = hasOnClick || hasOnLongClick
            button.isFocusable = focusable
            button.isClickable = hasOnClick
            button.setPressable(hasOnClick)
            button.isLongClickable = hasOnLongClick
            ViewCompat.setImportantForAccessibility(button, if (focusable) 1 else 2)
        }

        /**
         * Rethrows only VirtualMachineError, ThreadDeath and LinkageError; any other throwable
         * returns normally for the caller to handle.
         */
        @JvmStatic
        fun M(throwable: Throwable) {
            when (throwable) {
                is VirtualMachineError,
                is ThreadDeath,
                is LinkageError,
                -> throw throwable
            }
        }

        /**
         * Always throws IllegalStateException with the fixed message.
         */
        @JvmStatic
        fun N() {
            throw IllegalStateException("Size is unspecified")
        }

        /**
         * Compresses the bitmap as JPEG at quality 100 and returns the bytes as Base64 text; the
         * DEFAULT flag inserts line breaks in long output. A null bitmap writes nothing, so zero
         * bytes are encoded.
         */
        @JvmStatic
        fun O(context: Context, bitmap: Bitmap?): String {
            val compress = Bitmap.CompressFormat.JPEG
            val outStream = ByteArrayOutputStream()
            bitmap?.compress(compress, 100, outStream)
            return Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT)
        }

        /**
         * Looks the visibility up in the Java visibility table first and falls back to the general
         * conversion when the table has no entry.
         */
        @JvmStatic
        fun Visibility.P(): DescriptorVisibility =
            JavaVisibilities.descriptorVisibilities[this]
                ?: DescriptorVisibilities.toDescriptorVisibility(this)

        /**
         * Formats the low 24 bits as #RRGGBB with upper-case hex and drops alpha: 0xFF336699 gives
         * #336699, and 0xFF gives #0000FF through the zero padding.
         */
        @JvmStatic
        fun Q(color: Int): String =
            "#%06X".format(color and 0xFFFFFF)

        /**
         * Builds a [Rect] from [left, top, width, height], or null unless the list holds four values.
         */
        @JvmStatic
        fun R(values: List<Number>?): Rect? {
            return if (values == null || values.isEmpty() || values.size != 4) {
                null
            } else {
                // right and bottom are left + width and top + height: [10, 20, 30, 40] gives
                // Rect(10, 20, 40, 60). Each number is truncated by toInt before the sums.
                Rect(
                    values[0].toInt(),
                    values[1].toInt(),
                    values[0].toInt() + values[2].toInt(),
                    values[1].toInt() + values[3].toInt()
                )
            }
        }

        /** Sends [change], blocking the calling thread when it cannot be sent at once. */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun S(channel: SendChannel<VolumeSettingsChange>, change: VolumeSettingsChange): ChannelResult<Unit> {
            // Fast path: trySend succeeds without suspending or blocking when the channel accepts
            // the element immediately.
            if (channel.trySend(change).isSuccess) {
                return ChannelResult.success(Unit)
            }
            // runBlocking holds the calling thread until send finishes; a failure of send, such as
            // a closed channel, is caught by runCatching and returned as a closed result carrying
            // that exception.
            return runBlocking(EmptyCoroutineContext) {
                val sent = runCatching { channel.send(change) }
                if (sent.isSuccess) {
                    ChannelResult.success(Unit)
                } else {
                    ChannelResult.closed(sent.exceptionOrNull())
                }
            }
        }

        /**
         * Sets one uniform scale on both axes, then the translation and rotation, about the view's
         * current pivot.
         */
        @JvmStatic
        fun View.T(transform: TransformInfo) {
            val scale = transform.scale
            scaleX = scale
            scaleY = scale
            translationX = transform.translationX
            translationY = transform.translationY
            rotation = transform.rotation
        }

        /**
         * Applies the required aspect ratio to the view's layout dimensions.
         */
        @JvmStatic
        fun View.U(
            aspectRatio: Float,
            maxWidth: Int,
            maxHeight: Int,
            padding: Float
        ) {
            if (maxWidth == 0) return // Not measured yet
            // Padding applies on both sides, so it is subtracted twice from each dimension.
            val doublePadding = 2 * padding
            val availableWidth = maxWidth - doublePadding
            val availableHeight = maxHeight - doublePadding
            // Example: ratio 1.0, max 1000 x 500, padding 10: available 980 x 480, view ratio
            // about 2.04 exceeds 1.0, so height stays 500 and width becomes 20 + 480 = 500.
            val viewAspectRatio = availableWidth / availableHeight
            if (viewAspectRatio > aspectRatio) {
                // Use max height and adjust width
                val params = layoutParams as ViewGroup.LayoutParams
                // Padding is truncated before doubling while the available sizes keep their float
                // value, so a padding of 10.6 adds 20 pixels here.
                params.width = padding.toInt() * 2 + (availableHeight * aspectRatio).toInt()
                params.height = maxHeight
                layoutParams = params
            } else if (viewAspectRatio <= aspectRatio) {
                // Use max width and adjust height
                val params = layoutParams as ViewGroup.LayoutParams
                params.width = maxWidth
                // Example: ratio 2.0, max 600 x 800, padding 0: view ratio 0.75 is at most 2.0, so
                // width stays 600 and height becomes 600 / 2.0 = 300.
                params.height = padding.toInt() * 2 + (availableWidth / aspectRatio).toInt()
                layoutParams = params
            }
        }

        /**
         * Maps the corners of the local bounds of [coordinates] through its transform.
         */
        @JvmStatic
        fun V(coordinates: StateHolder): BoundsRect {
            val bounds = WebServiceCall.localBounds(coordinates)
            // Only the top-left and bottom-right corners are packed and mapped, and the result is
            // spanned by just those two mapped points.
            val topLeft = coordinates.localToOuter(OffsetPacker.pack(bounds.left, bounds.top))
            val bottomRight = coordinates.localToOuter(OffsetPacker.pack(bounds.right, bounds.bottom))
            return BoundsRect(
                OffsetCodec.x(topLeft),
                OffsetCodec.y(topLeft),
                OffsetCodec.x(bottomRight),
                OffsetCodec.y(bottomRight)
            )
        }

        /**
         * Vertical lazy grid: wires the item provider, semantics, scrolling and measuring
         * into a lazy layout.
         */
        @Composable
        @JvmStatic
        fun a(
            modifier: Modifier,
            state: LazyGridState,
            slots: LazyGridSlotsProvider,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            verticalArrangement: VerticalArrangement,
            horizontalArrangement: HorizontalArrangement,
            content: (Any?) -> Unit,
        ) {
            // rememberUpdatedState lets the remembered derived states read the newest content
            // lambda without being recreated when content changes.
            val latestContent = rememberUpdatedState(content)
            // Rebuilt only when state changes; the provider is a getter for a derived state that
            // reads another derived state over the latest content, and referentialEqualityPolicy
            // treats every newly produced object as a change.
            val itemProvider = remember(state) {
                val intervalContentState =
                    derivedStateOf(referentialEqualityPolicy(), l0_2(latestContent, 2))
                val itemProviderState =
                    derivedStateOf(referentialEqualityPolicy(), ItemProviderLambda(6, intervalContentState, state))
                itemProviderState::value
            }
            val semanticState = remember(state, reverseLayout) { LazyGridSemanticState(state) }
            val coroutineScope = rememberCoroutineScope()
            val graphicsContext = ComposeLocalDefaults.graphicsContext.current
            // The policy is recreated when any listed key changes; coroutineScope needs no key
            // because rememberCoroutineScope keeps one scope for as long as this call stays in the
            // composition.
            val measurePolicy = remember(
                state,
                slots,
                contentPadding,
                reverseLayout,
                true,
                horizontalArrangement,
                verticalArrangement,
                graphicsContext
            ) {
                LazyGridMeasurePolicy(
                    state,
                    contentPadding,
                    reverseLayout,
                    itemProvider,
                    slots,
                    verticalArrangement,
                    horizontalArrangement,
                    coroutineScope,
                    graphicsContext
                )
            }
            val orientation = Orientation.Vertical
            // The chain is built inside out: the base modifier plus the state's remeasurement and
            // await-layout modifiers go through u_2.n with the item provider and semantic state,
            // then through u_2.m with the beyond-bounds state, then gain the item animator
            // modifier, and scrollable wraps the result. The vertical orientation is passed to
            // every step.
            val semanticsModifier = u_2.n(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProvider,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout
            )
            val beyondBoundsState = remember(state) { LazyGridBeyondBoundsState(state) }
            val layoutDirection = ComposeLocalDefaults.layoutDirection.current
            // u_2.a receives the item provider, the finished modifier chain, the prefetch state
            // and the measure policy.
            u_2.a(
                itemProvider,
                ScrollableModifiers.scrollable(
                    u_2.m(
                        semanticsModifier,
                        beyondBoundsState,
                        state.beyondBoundsInfo,
                        reverseLayout,
                        layoutDirection,
                        orientation,
                        userScrollEnabled
                    ).then(state.itemAnimator.modifier),
                    state,
                    orientation,
                    userScrollEnabled,
                    reverseLayout,
                    flingBehavior,
                    state.internalInteractionSource,
                    null
                ),
                state.prefetchState,
                measurePolicy
            )
        }

        /**
         * Horizontal pager built on the lazy layout.
         */
        @Composable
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
            key: ((Int) -> Any)?,
            verticalAlignment: VerticalAlignment,
            snapPosition: AuthUiState,
            pageContent: ComposableLambda,
        ) {
            val orientation = Orientation.Horizontal
            val horizontalAlignment = Alignments.centerHorizontally
            // A negative beyond-viewport count fails at once with IllegalArgumentException from
            // require.
            require(beyondViewportPageCount >= 0) {
                "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
            }
            // Two PagerStateLambda holders wrap the same state and differ only by their int
            // argument: 1 here for the item provider and 0 below for the measure policy.
            val itemPageCount = remember(state) { PagerStateLambda(state, 1) }
            val latestContent = rememberUpdatedState(pageContent)
            val latestKey = rememberUpdatedState(key)
            // The keys are the State holders, not their values, so the provider survives content
            // and key changes and reads their newest values through the derived states.
            val itemProvider = remember(state, latestContent, latestKey, itemPageCount) {
                val intervalContentState = derivedStateOf(
                    referentialEqualityPolicy(),
                    IntervalContentLambda(latestContent, latestKey, itemPageCount, 1)
                )
                val itemProviderState =
                    derivedStateOf(referentialEqualityPolicy(), ItemProviderLambda(11, intervalContentState, state))
                itemProviderState::value
            }
            val coroutineScope = rememberCoroutineScope()
            val measurePageCount = remember(state) { PagerStateLambda(state, 0) }
            // Every input of the measure policy except itemProvider is a remember key;
            // itemProvider is itself remembered on state and the stable holders.
            val measurePolicy = remember(
                state,
                contentPadding,
                reverseLayout,
                orientation,
                horizontalAlignment,
                verticalAlignment,
                pageSpacing,
                pageSize,
                snapPosition,
                measurePageCount,
                beyondViewportPageCount,
                coroutineScope
            ) {
                PagerMeasurePolicy(
                    state,
                    contentPadding,
                    reverseLayout,
                    pageSpacing,
                    pageSize,
                    itemProvider,
                    measurePageCount,
                    verticalAlignment,
                    beyondViewportPageCount,
                    snapPosition,
                    coroutineScope
                )
            }
            val semanticState = remember(state, false) { LazySemanticState(state, false, 1) }
            // Wraps the supplied fling behavior together with state and rebuilds it when either
            // changes.
            val pagerFlingBehavior = remember(state, flingBehavior) { AuthViewModel(flingBehavior, state) }
            val bringIntoViewSpec = BringIntoViewLocals.bringIntoViewSpec.current
            // Combines the ambient bring-into-view spec with the pager state; it is recreated when
            // the ambient value changes.
            val pagerBringIntoViewSpec = remember(state, bringIntoViewSpec) {
                PagerBringIntoViewSpec(state, bringIntoViewSpec)
            }
            val semanticsModifier = u_2.n(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProvider,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout
            )
            // Pager semantics from PagerSemanticsLambda are added only while user scrolling is on;
            // otherwise the bare Modifier is appended.
            val pagerModifier = if (userScrollEnabled) {
                semanticsModifier.then(
                    SemanticsModifiers.semantics(Modifier, false, PagerSemanticsLambda(false, state, coroutineScope))
                )
            } else {
                semanticsModifier.then(Modifier)
            }
            val beyondBoundsState = remember(state, beyondViewportPageCount) {
                PagerBeyondBoundsState(state, beyondViewportPageCount)
            }
            val layoutDirection = ComposeLocalDefaults.layoutDirection.current
            // Layering, innermost first: the semantics chain, u_2.m with the beyond-bounds state,
            // scrollable with the wrapped fling behavior and bring-into-view spec, pointer input
            // from PagerPointerInputLambda, and finally a_2.a with the page nested-scroll
            // connection.
            u_2.a(
                itemProvider,
                androidx.compose.ui.input.nestedscroll.a_2.a(
                    ScrollableModifiers.scrollable(
                        u_2.m(
                            pagerModifier,
                            beyondBoundsState,
                            state.beyondBoundsInfo,
                            reverseLayout,
                            layoutDirection,
                            orientation,
                            userScrollEnabled
                        ),
                        state,
                        orientation,
                        userScrollEnabled,
                        reverseLayout,
                        pagerFlingBehavior,
                        state.internalInteractionSource,
                        pagerBringIntoViewSpec
                    ).then(
                        PointerInputModifiers.pointerInput(Modifier, state, PagerPointerInputLambda(state, null))
                    ),
                    pageNestedScrollConnection,
                    null
                ),
                state.prefetchState,
                measurePolicy
            )
        }

        /**
         * Reports the whole text field value to an input method: the full text from offset 0, with
         * partialStartOffset -1 marking it as the full content instead of a changed range.
         */
        @JvmStatic
        fun c(value: TextFieldValue): ExtractedText {
            val extracted = ExtractedText()
            val text = value.annotatedString.text
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.selection
            // min and max order the selection, so a reversed selection 8..3 reports start 3 and
            // end 8.
            extracted.selectionStart = TextRanges.min(selection)
            extracted.selectionEnd = TextRanges.max(selection)
            // 1 marks single-line text
            extracted.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
            return extracted
        }

        /** Writes runs of alternating values into [target]; returns the total run length. */
        @JvmStatic
        fun d(target: BooleanArray, pos: Int, runs: IntArray, startColor: Boolean): Int {
            var position = pos
            var color = startColor
            var numAdded = 0
            // Example: runs [2, 1, 3] from position 4 with startColor true set 4..5 true, 6 false
            // and 7..9 true, then return 6. Runs that pass the end of target throw
            // ArrayIndexOutOfBoundsException.
            for (length in runs) {
                for (j in 0 until length) {
                    target[position] = color
                    position++
                }
                numAdded += length
                color = !color
            }
            return numAdded
        }

        /**
         * Applies a tint list and tint mode to the end icon's drawable. A stateful list is
         * collapsed to the one color it gives for the merged layout-then-icon state; any other
         * list, null included, is applied as given. The mutated drawable is put back on the view
         * only when it is a different object.
         */
        @JvmStatic
        fun e(
            endLayout: TextInputLayout, endIconView: CheckableImageButton,
            tintList: ColorStateList?, tintMode: PorterDuff.Mode?
        ) {
            // Mutating first keeps the tint off other holders of the shared drawable; without a
            // drawable the method returns.
            val drawable = endIconView.getDrawable()?.mutate()
                ?: return

            if (tintList != null && tintList.isStateful()) {
                val layoutState = endLayout.getDrawableState()
                val iconState = endIconView.getDrawableState()
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + iconState.size)
                System.arraycopy(iconState, 0, mergedState, layoutState.size, iconState.size)
                val defaultColor = tintList.getColorForState(mergedState, tintList.getDefaultColor())
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(defaultColor))

            } else {
                DrawableCompat.setTintList(drawable, tintList)
            }
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode)
            }
            // Identity check: mutate can return the same instance, in which case the view already
            // holds it and no reset is needed.
            if (endIconView.getDrawable() !== drawable) {
                endIconView.setImageDrawable(drawable)
            }
        }

        /**
         * Builds the crop presets in list order: original, free, rotate and flip, then five fixed
         * ratios given as width and height pairs, then square, portrait and story. The five
         * RatioCrop entries are new instances on every call.
         */
        @JvmStatic
        fun f(): List<RatioPreset> {
            val ratio1x1 = RatioCrop("1:1", R.drawable.ic_ratio_1_1, 1, 1)
            val ratio2x3 = RatioCrop("2:3", R.drawable.ic_ratio_2_3, 2, 3)
            val ratio3x4 = RatioCrop("3:4", R.drawable.ic_ratio_3_4, 3, 4)
            val ratio16x9 = RatioCrop("16:9", R.drawable.ic_ratio_16_9, 16, 9)
            val ratio9x16 = RatioCrop("9:16", R.drawable.ic_ratio_9_16, 9, 16)
            return listOf(
                OriginalCrop,
                FreeCrop,
                RotateCrop,
                FlipCrop,
                ratio1x1,
                ratio2x3,
                ratio3x4,
                ratio16x9,
                ratio9x16,
                SquareCrop,
                PortraitCrop,
                StoryCrop,
            )
        }

        /**
         * Collects [flow] into [collector]. Returns an exception thrown upstream; an exception
         * raised downstream, or the cancellation of the job, is rethrown.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun <T> g(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
            // Handed to DownstreamCollector, so the catch block can compare what it holds with the
            // caught exception.
            val fromDownstream = Ref.ObjectRef<Throwable?>()
            try {
                flow.collect(DownstreamCollector(2, collector, fromDownstream))
            } catch (e: Throwable) {
                val downstreamException = fromDownstream.element
                // If e is exactly the held exception, or the cancellation exception of this
                // coroutine's cancelled job, it is rethrown unchanged by the last throw.
                if (downstreamException == null || downstreamException != e) {
                    val job = coroutineContext[Job]
                    if (job == null || !job.isCancelled || job.getCancellationException() != e) {
                        // With nothing held, the failure is returned instead of thrown, so the
                        // caller decides what to do with it.
                        if (downstreamException == null) {
                            return e
                        }
                        // When both exist and e is a cancellation, the held exception is thrown
                        // carrying e as suppressed; otherwise e is thrown carrying the held one.
                        if (e is CancellationException) {
                            downstreamException.addSuppressed(e)
                            throw downstreamException
                        }
                        e.addSuppressed(downstreamException)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        /**
         * Crops the bitmap to outRect, with its edges truncated to ints, and returns the crop as
         * Base64 JPEG through O. If the first crop throws, width and height are clipped to the
         * bitmap's right and bottom edges and the crop is tried once more; an
         * IllegalArgumentException is logged before that retry, and any exception from the retry
         * reaches the caller.
         */
        @JvmStatic
        fun Bitmap.i(context: Context, outRect: RectF): String {
            return try {
                O(
                    context,
                    Bitmap.createBitmap(
                        this,
                        outRect.left.toInt(),
                        outRect.top.toInt(),
                        outRect.width().toInt(),
                        outRect.height().toInt()
                    )
                )
            } catch (e: Exception) {
                if (e is IllegalArgumentException) {
                    Logger.shared.error(
                        Throwable("Rect is outside of the bitmap: Bitmap size: $width - $height - rect: $outRect")
                    )
                }
                // Example: bitmap 100 wide, rect left 80 and width 40: the retry width is min(40,
                // 100 - 80) = 20.
                val cropWidth = min(outRect.width().toInt(), width - outRect.left.toInt())
                val cropHeight = min(outRect.height().toInt(), height - outRect.top.toInt())
                O(
                    context,
                    Bitmap.createBitmap(this, outRect.left.toInt(), outRect.top.toInt(), cropWidth, cropHeight)
                )
            }
        }

        /**
         * Maps an int code: 0 FIT_XY, 1 to 3 FIT_START, FIT_CENTER and FIT_END, 5 CENTER_CROP, 6
         * CENTER_INSIDE; 4 and any other value fall back to CENTER.
         */
        @JvmStatic
        fun j(scaleType: Int): ImageView.ScaleType {
            return when (scaleType) {
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                0 -> ImageView.ScaleType.FIT_XY
                else -> ImageView.ScaleType.CENTER
            }
        }

        /**
         * Maps each type parameter constructor of from to the default type of the parameter at the
         * same position in to. zip stops at the shorter list, so extra parameters on either side
         * get no entry.
         */
        @JvmStatic
        fun k(from: ClassDescriptor, to: ClassDescriptor): MapSubstitution {
            from.declaredTypeParameters.size
            to.declaredTypeParameters.size

            val typeConstructors = from.declaredTypeParameters.map { it.typeConstructor }
            val typeArguments = to.declaredTypeParameters.map { TypeUtils.asTypeProjection(it.defaultType) }
            return MapSubstitution(typeConstructors.zip(typeArguments).toMap(), false)
        }

        /**
         * Span of the range as upper minus lower, so 3..7 gives 4; very wide ranges wrap around in
         * Int arithmetic.
         */
        @JvmStatic
        fun Range<Int>.l(): Int = upper - lower

        /**
         * Converts dp to pixels with the display metrics, then truncates toward zero: at density
         * 2.0, 10.5 dp gives 21 and 10.3 dp gives 20.
         */
        @JvmStatic
        fun m(
            context: Context,
            dp: Float
        ): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt().toFloat()

        /**
         * Takes the x part of the packed offset for horizontal layouts and the y part otherwise.
         */
        @JvmStatic
        fun n(state: PagerOffsetState): Float {
            return if (state.layoutInfo().orientation == Orientation.Horizontal) {
                OffsetCodec.x(state.offset())
            } else {
                OffsetCodec.y(state.offset())
            }
        }

        /**
         * Searches up the parent chain, where a NavHostFragment ancestor, or one set as primary
         * navigation fragment of an ancestor's parent manager, wins. After that the fragment's own
         * view is asked, then a dialog fragment's window decor view; with none of these it throws
         * IllegalStateException.
         */
        @JvmStatic
        fun Fragment.p(): NavController {
            var found: Fragment? = this
            while (found != null) {
                if (found is NavHostFragment) {
                    return found.navController
                }
                // parentFragmentManager throws IllegalStateException when the fragment is not
                // attached to a fragment manager.
                val primaryNavFragment = found.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController
                }
                found = found.parentFragment
            }

            // Try looking for one associated with the view instead, if applicable
            val view = view
            if (view != null) {
                return AppHelpers.findNavController(view)
            }

            // If we get here, *no* NavController has been set
            val parentView = (this as? DialogFragment)?.dialog?.window?.decorView
                ?: throw IllegalStateException(
                    "Fragment $this does not have a NavController set"
                )
            return AppHelpers.findNavController(parentView)
        }

        /**
         * Fields become name#desc, so a field count of type int gives count#I; methods go through
         * n_2.m with their descriptor and name, and any other subtype throws ConversionException.
         */
        @JvmStatic
        fun q(signature: JvmMemberSignature): MemberSignature =
            when (signature) {
                is JvmMethodSignature ->
                    MemberSignature(kotlin.jvm.internal.n_2.m(signature.desc, signature.name))
                is JvmFieldSignature ->
                    MemberSignature(signature.name + "#" + signature.desc)
                else -> throw ConversionException(false, 19)
            }

        /**
         * From API 31 it returns e_2.b's value for the effect; older releases always get 0.
         */
        @JvmStatic
        fun s(effect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.e_2.b(effect)
            } else {
                0f
            }
        }

        /**
         * Decodes only the image header through inJustDecodeBounds, so no pixels are allocated,
         * and returns width then height. A null uri or a stream that cannot be opened gives null,
         * and any exception is logged and also gives null. When the header cannot be decoded,
         * BitmapFactory leaves outWidth and outHeight at -1.
         */
        @JvmStatic
        fun Context.t(uri: Uri?): Pair<Int, Int>? {
            var size: Pair<Int, Int>? = null
            if (uri == null) return null

            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                val stream = contentResolver.openInputStream(uri) ?: return null
                BitmapFactory.decodeStream(stream, null, options)
                stream.close()
                size = Pair(options.outWidth, options.outHeight)
            } catch (e: Exception) {
                Logger.shared.error(e)
            }
            return size
        }

        /** Image size as displayed: width and height trade places for 90 and 270 degree rotations. */
        @JvmStatic
        fun u(context: Context, uri: Uri?): Pair<Int, Int>? {
            var size: Pair<Int, Int>? = null
            if (uri == null) return null
            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                val stream = context.contentResolver.openInputStream(uri) ?: return null
                BitmapFactory.decodeStream(stream, null, options)
                stream.close()
                // Starts as (height, width) and swaps back to (width, height) unless EXIF reports
                // 90 or 270 degrees: a 4000 x 3000 header gives (4000, 3000) normally and (3000,
                // 4000) when rotated.
                var first = options.outHeight
                var second = options.outWidth
                // Check EXIF orientation
                val exifStream = context.contentResolver.openInputStream(uri) ?: return null
                val orientation = exifStream.use {
                    ExifInterface(it).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )
                }
                // Only ROTATE_90 and ROTATE_270 keep the swapped order; every other orientation
                // value restores width first.
                if (orientation != ExifInterface.ORIENTATION_ROTATE_90 &&
                    orientation != ExifInterface.ORIENTATION_ROTATE_270
                ) {
                    val previous = first
                    first = second
                    second = previous
                }
                exifStream.close()
                // Exceptions are swallowed without logging, so any failure leaves size null.
                size = Pair(first, second)
            } catch (e: Exception) {
            }
            return size
        }

        @JvmStatic
        fun v(node: DelegatableNode): NodeCoordinator =
            NodeTraversal.requireCoordinator(node, 16)

        /** Returns [value] when it lies in [min]..[max], else the middle of the range. */
        @JvmStatic
        fun w(value: Float, min: Float, max: Float): Float {
            if (min <= value && value <= max) {
                return value
            }
            // Example: w(5, 0, 4) gives 2, not the clamped 4. A NaN value, or min greater than
            // max, fails the check and also gets the midpoint.
            return (min + max) / 2
        }

        /**
         * Routes an uncaught coroutine exception: a CoroutineExceptionHandler in the context takes
         * it and ends processing; without one, or when the handler throws, it goes to
         * ExceptionHandlers.handleUncaughtCoroutineException.
         */
        @JvmStatic
        fun x(context: CoroutineContext, exception: Throwable) {
            var unhandled = exception
            // Invoke an exception handler from the context if present
            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // A failing handler is reported together with the original exception
                if (exception !== t) {
                    // A handler that rethrows the very same object passes it on unwrapped; only a
                    // different throwable is wrapped, with the original attached as suppressed.
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(exception)
                    unhandled = wrapped
                }
                ExceptionHandlers.handleUncaughtCoroutineException(context, unhandled)
                return
            }
            // If a handler is not present in the context or an exception was thrown, use the platform default
            ExceptionHandlers.handleUncaughtCoroutineException(context, exception)
        }

        /**
         * Helper method to check if a touch event occurred inside a view
         */
        @JvmStatic
        fun MotionEvent.y(view: View?): Boolean {
            if (view == null) return false

            val location = Rect()
            // The global visible rect is in screen coordinates, matching rawX and rawY used below.
            view.getGlobalVisibleRect(location)
            // Example: a view from 100,100 to 200,200 accepts raw touches from 50,50 up to, but
            // not including, 250,250, since Rect.contains excludes the right and bottom edges.
            val buffer = 50
            // Create a slightly larger rect to account for small touch differences
            val viewRect = Rect(
                location.left - buffer,
                location.top - buffer,
                location.right + buffer,
                location.bottom + buffer
            )

            return viewRect.contains(rawX.toInt(), rawY.toInt())
        }

        /** True when a positive offset meets a reversed layout, or a non-positive one a regular layout. */
        @JvmStatic
        fun z(state: PagerOffsetState): Boolean {
            val reverseLayout = state.layoutInfo().reverseLayout
            // Example: offset 12 with reverseLayout true gives true, offset 0 with a regular
            // layout gives true, and offset 12 with a regular layout gives false.
            val offset = n(state)
            return offset > 0f && reverseLayout || !(n(state) > 0f) && !reverseLayout
        }
    }

    abstract fun B(value: Int)

    abstract fun C(typeface: Typeface?, flag: Boolean)

    /**
     * Encodes [contents] as a single row of bars at least 200 pixels wide and 200 pixels high.
     */
    override fun encode(contents: String, width: Int, hints: EnumMap<EncodeHintType, Any>): BitMatrix {
        // Empty contents are rejected before o is called.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        val defaultMargin = r()
        val margin = if (hints.containsKey(EncodeHintType.MARGIN)) {
            // The hint is parsed from its string form, so an Integer or a numeric String both
            // work; a non-numeric value throws NumberFormatException.
            hints[EncodeHintType.MARGIN]!!.toString().toInt()
        } else {
            defaultMargin
        }

        // One boolean per module from the subclass; true modules become set pixels below and false
        // ones stay clear.
        val code = o(contents)
        val inputWidth = code.size
        val fullWidth = margin + inputWidth
        // Example: 95 modules and margin 10 give fullWidth 105, outputWidth 200, multiple 200 /
        // 105 = 1 and leftPadding (200 - 95) / 2 = 52. With 250 modules, fullWidth 260 becomes the
        // width and leftPadding is 5.
        val outputWidth = max(200, fullWidth)
        val outputHeight = max(1, 200)
        val multiple = outputWidth / fullWidth
        // The margin only enters through fullWidth; the scaled bars are then centred in whatever
        // width remains.
        val leftPadding = (outputWidth - inputWidth * multiple) / 2

        val bitMatrix = BitMatrix(outputWidth, outputHeight)
        var inputX = 0
        var outputX = leftPadding
        // Each module becomes a column multiple pixels wide spanning the full height.
        while (inputX < inputWidth) {
            if (code[inputX]) {
                bitMatrix.setRegion(outputX, 0, multiple, outputHeight)
            }
            inputX++
            outputX += multiple
        }
        return bitMatrix
    }

    /**
     * Returns the module pattern for contents; its length sets inputWidth in encode.
     */
    abstract fun o(contents: String): BooleanArray

    /**
     * Margin in modules used when no MARGIN hint is given.
     */
    open fun r(): Int {
        return 10
    }
}
