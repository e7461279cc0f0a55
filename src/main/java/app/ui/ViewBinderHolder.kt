/*
 * Pairs a kind code with a target object and implements many unrelated callback interfaces by
 * casting target to whatever type each method needs and delegating to it. The constructor chooses
 * kind and target together, and some callbacks (onMenuClosed, isMenuOpenable, onLoaded, onFailed)
 * also branch on kind. A caller must only use the methods that fit the target it supplied, or the
 * casts throw ClassCastException. The stream methods (read, readUnsignedByte, readUnsignedShort,
 * skip) share an InputStream target, the pager methods a PagerScrollState, and the content-info
 * setters a ContentInfo.Builder that build finally turns into ContentInfoData.
 */
package app.ui

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOverlay
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar

import androidx.appcompat.app.c0_2
import androidx.appcompat.app.d0_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.d1_2
import androidx.core.app.a1_2
import androidx.fragment.app.c2_2
import androidx.fragment.app.r0
import androidx.media3.common.Metadata
import androidx.viewpager2.widget.ViewPager2

import accessibility.ViewCommand
import actions.LabeledAction
import animation.AnimationStates
import animation.DecaySpec
import closing.CloseListener
import closing.CloseReason
import collections.CollectionUtils
import compat.ContentInfoHelper
import constraint.ConstraintParams
import coroutines.CoroutineState
import countdown.CountdownController
import countdown.CountdownTask
import cover.CoverItemView
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import dialogs.DialogDismisser
import dismiss.DismissHandler
import display.DisplayCallback
import extractor.PeekableInput
import graph.Neighbors
import id3.FramePredicate
import id3.Id3Decoder
import imageheader.EndOfFileException
import imageheader.HeaderReader
import imageload.ImageLoadError
import imageload.ImageLoadListener
import imageload.ImageLoadRequest
import imageload.ImageLoadSuccess
import layout.Remeasurement
import mapping.DescriptorMapper
import media.ParsableBytes
import menu.ActionMenu
import menu.ActionSubMenu
import menu.MenuCallback
import menu.PresenterCallback
import options.OptionItemView
import pager.PageInfo
import pager.PagerLayout
import pager.PagerScrollPosition
import pager.PagerScrollState
import providers.ValueProvider
import resolve.ResolvedClass
import screens.ScreenHost
import scrolling.ScrollingScope
import support.Wrapper
import tasks.CancellableTask
import timing.FinishCallback
import types.KotlinType
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoData
import viewcompat.MenuProviderEntry

import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.material.imageview.ShapeableImageView
import com.mbridge.msdk.out.RewardInfo

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.util.concurrent.CopyOnWriteArrayList

import ixvelio.app.remove.R

open class ViewBinderHolder : FlingHandler,
    HeaderReader,
    PresenterCallback,
    d1_2,
    MenuCallback,
    ViewCommand,
    ValueProvider,
    DisplayCallback,
    com.google.android.material.button.a_2,
    ImageLoadListener,
    DialogDismisser,
    FinishCallback,
    ContentInfoBuilder,
    RewardItem,
    LabeledAction,
    androidx.compose.foundation.lazy.layout.m_2,
    Neighbors {

    /**
     * Fixed at construction: the dedicated constructors set 11, 15, 22 or 23, and the general ones
     * take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and read only through unchecked casts; kind 18 leaves it null, so any method that
     * casts it then throws.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 12 opens a named SharedPreferences file in private mode (0), and kind 24 allocates
        // ParsableBytes(10), sized for the 10-byte header that readId3Metadata peeks into it. Any
        // kind not listed gets an empty CopyOnWriteArrayList.
        when (kind) {
            12 -> {
                val sharedPreferences: SharedPreferences = com.facebook.r_2.a()
                    .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
                target = sharedPreferences
            }

            18 -> {
            }

            24 -> target = ParsableBytes(10)

            else -> target = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * The resulting builder is what setUri, setFlags, setExtras and build work on.
     */
    constructor(data: ClipData, source: Int) {
        kind = 22
        target = ContentInfoHelper.newBuilder(data, source)
    }

    constructor(context: Context, onGestureListener: GestureDetector.OnGestureListener) {
        kind = 23
        target = GestureDetector(context, onGestureListener, null)
    }

    /**
     * Holds the group's ViewOverlay so removeDrawable can take drawables off it.
     */
    constructor(group: ViewGroup) {
        kind = 15
        target = group.overlay
    }

    /**
     * General form: the caller must pair target with the methods that kind implies.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The cast to zzaf fails here, at construction, if wrapper.value holds anything else.
     */
    constructor(wrapper: Wrapper) {
        kind = 11
        target = wrapper.value as zzaf
    }

    companion object {
        @JvmStatic
        fun newDefaultHolder(): Wrapper {
            return Wrapper(15, false)
        }

        @JvmStatic
        fun obtainRangeInfo(f: Float, f1: Float, f2: Float): ViewBinderHolder {
            // RangeInfo.obtain takes type, min, max and current, so f is the minimum, f1 the
            // maximum and f2 the current value.
            return ViewBinderHolder(
                AccessibilityNodeInfo.RangeInfo.obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, f, f1, f2),
                28
            )
        }
    }

    private fun onLoadCancel(request: ImageLoadRequest) {
    }

    private fun onLoadSkipped(request: ImageLoadRequest) {
    }

    // Moves the pager one page forward when scrolling is enabled.
    override fun onClick(view: View): Boolean {
        // Target must be an a1_2 whose d is the pager. The view argument supplies the current
        // item, so 3 becomes 4. The click is reported as handled even when the pager is not moved.
        val next = (view as ViewPager2).currentItem + 1
        val pager = (target as a1_2).d as ViewPager2
        if (pager.r) {
            pager.c(next)
        }
        return true
    }

    fun removeDrawable(drawable: Drawable) {
        (target as ViewOverlay).remove(drawable)
    }

    override fun onMenuItemSelected(menu: ActionMenu, item: MenuItem): Boolean {
        return false
    }

    /**
     * I, Q, b, l, s and n all expect a PagerScrollState target.
     */
    override fun I(): Int {
        return (target as PagerScrollState).firstVisiblePageOffset
    }

    override fun Q(): Int {
        return (target as PagerScrollState).firstVisiblePage
    }

    override fun dismissDialog(dialog: Dialog?) {
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    override fun provide(): Any? {
        // Returns target itself; the cast throws if target is not a Context.
        return target as Context
    }

    override fun onMenuClosed(menu: ActionMenu, allMenusAreClosing: Boolean) {
        // Kind 2 treats target as a d0_2 whose panels are in M; every other kind forwards to the
        // callback e of an m_2 target.
        when (kind) {
            2 -> {
                var closing = menu
                val root = menu.getRootMenu()
                var i = 0
                // A submenu is resolved to its root so the panel search matches the panel that
                // hosts the root menu.
                val isSubMenu = root !== menu
                if (isSubMenu) {
                    closing = root
                }
                val delegate = target as d0_2
                val panels: Array<c0_2?>? = delegate.M
                // A null M gives count 0, so no panel is found and nothing is closed.
                val count = panels?.size ?: 0
                var panel: c0_2?
                // Find the panel that hosts the (root) menu being closed.
                while (true) {
                    if (i >= count) {
                        panel = null
                        break
                    }
                    panel = panels!![i]
                    if (panel != null && panel.h === closing) {
                        break
                    }
                    i++
                }
                if (panel != null) {
                    // For a submenu, o gets the panel's a, the panel and root, and then q is
                    // called with true; for the root menu, q gets the caller's allMenusAreClosing
                    // flag.
                    if (isSubMenu) {
                        delegate.o(panel.a, panel, root)
                        delegate.q(panel, true)
                    } else {
                        delegate.q(panel, allMenusAreClosing)
                    }
                }
            }

            else -> {
                // Closing a submenu first closes its entire root menu with false; callback e, if
                // set, is still told about the original menu.
                if (menu is ActionSubMenu) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val callback: PresenterCallback? = (target as androidx.appcompat.widget.m_2).e
                if (callback != null) {
                    callback.onMenuClosed(menu, allMenusAreClosing)
                }
            }
        }
    }

    override fun b(): Int {
        return (target as PagerScrollState).getPageCount()
    }

    override fun build(): ContentInfoData {
        return ContentInfoData(Wrapper((target as ContentInfo.Builder).build()))
    }

    override fun applyDisplay(c2: c2_2) {
        c2.h((target as WindowManager).defaultDisplay)
    }

    override fun setUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Reads big-endian, left operand first: bytes 0x12 then 0x34 give 0x1234 = 4660. Either
        // read throws EndOfFileException at the end of the stream.
        return readUnsignedByte().toInt() shl 8 or readUnsignedByte().toInt()
    }

    override fun onSelected(i: Int) {
    }

    override fun onPrepareMenu(menu: ActionMenu) {
        val toolbar = target as Toolbar
        val presenter: androidx.appcompat.widget.m_2? = toolbar.a.t
        // Providers are asked to prepare the menu only when toolbar.a.t is null or its k() is
        // false. Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
        // during dispatch do not disturb the loop.
        if (presenter == null || !presenter.k()) {
            for (provider in toolbar.G.b as CopyOnWriteArrayList<MenuProviderEntry>) {
                (provider as r0).a.dispatchPrepareOptionsMenu(menu)
            }
        }
    }

    override fun getAmount(): Int {
        var amount = 0
        try {
            // The cast also sits inside the try, so a wrong target type, a null amount or text
            // such as "abc" all yield 0 instead of throwing.
            amount = Integer.parseInt((target as RewardInfo).rewardAmount)
        } catch (e: Exception) {
            // A missing or malformed amount counts as zero.
        }
        return amount
    }

    override fun getLabel(): String {
        return (target as ScreenHost).getString(R.string.common_cancel)
    }

    override fun getType(): String {
        return (target as RewardInfo).rewardName
    }

    override fun runSuspendAnimation(
        scope: ScrollingScope,
        initialValue: Float,
        initialVelocity: Float,
        onStep: FloatSubtractAction,
        continuation: FlingContinuation
    ): Any? {
        // The decay starts from initialValue with a state built from initialVelocity, uses the
        // DecaySpec held in target, and calls onStep for each step.
        val result = FlingAnimation.animateDecay(
            scope,
            initialValue,
            AnimationStates.create(28, 0.0f, initialVelocity),
            target as DecaySpec,
            onStep,
            continuation
        )
        // Either way result is returned unchanged: COROUTINE_SUSPENDED passes through to signal
        // suspension, and any other value is cast to FlingResult, which throws if it has another
        // type.
        return if (result !== CoroutineState.COROUTINE_SUSPENDED) result as FlingResult else result
    }

    @Throws(IOException::class)
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        // Loops because InputStream.read may return fewer bytes than asked. E.g. byteCount 10 with
        // reads of 6 then -1 returns 6. EndOfFileException is thrown only when the very first read
        // hits the end. A byteCount of 0 or less returns 0 without reading.
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = (target as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return total
    }

    override fun isMenuOpenable(menu: ActionMenu): Boolean {
        when (kind) {
            2 -> {
                // Kind 2 calls onMenuOpened only for a root menu while delegate.G is set, a
                // callback exists and R is false. It reports true in every case.
                if (menu === menu.getRootMenu()) {
                    val delegate = target as d0_2
                    if (delegate.G) {
                        val callback = delegate.l.callback
                        if (callback != null && !delegate.R) {
                            callback.onMenuOpened(108, menu)
                        }
                    }
                }
                return true
            }

            else -> {
                // Other kinds return false for the presenter's own menu c, and also when callback
                // e is null; otherwise they return whatever e answers.
                val presenter = target as androidx.appcompat.widget.m_2
                val ownMenu: ActionMenu? = presenter.c
                var opened = false
                if (menu !== ownMenu) {
                    val callback: PresenterCallback? = presenter.e
                    if (callback != null) {
                        opened = callback.isMenuOpenable(menu)
                    }
                }
                return opened
            }
        }
    }

    override fun getSupertypesOf(descriptor: Any?): Iterable<*> {
        // Each direct supertype is mapped through its classifier's original by the
        // DescriptorMapper target. Supertypes whose original is not a ClassDescriptor, or that
        // mapClass maps to null, are dropped, so the list can be shorter than the supertype
        // collection.
        val collection: Collection<*> = (descriptor as ClassDescriptor).getTypeConstructor().getSupertypes()
        val list = ArrayList<Any?>()
        for (type in collection as Iterable<KotlinType>) {
            val classifier: ClassifierDescriptor? = type.getConstructor().getDeclarationDescriptor()
            var mapped: ResolvedClass? = null
            val original: ClassifierDescriptor? = classifier?.getOriginal()
            val classDescriptor: ClassDescriptor? = if (original is ClassDescriptor) original else null
            if (classDescriptor != null) {
                mapped = (target as DescriptorMapper).mapClass(classDescriptor)
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    override fun l(): Int {
        val state = target as PagerScrollState
        return (CollectionUtils.last(state.getLayoutInfo().visiblePages as List<*>) as PageInfo).index
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun n(index: Int, offset: Int) {
        val state = target as PagerScrollState
        // Turns the pixel offset into a fraction of one page plus spacing, e.g. offset 50 over 200
        // gives 0.25. The division is in floating point, so a zero size yields Infinity or NaN
        // instead of throwing.
        val fraction = offset.toFloat() / state.getPageSizeWithSpacing()
        val position: PagerScrollPosition = state.scrollPosition
        position.currentPage.setIntValue(index)
        position.nearestRange.update(index)
        position.pageOffsetFraction.setFloatValue(fraction)
        position.lastKnownPageKey = null
        // A remeasure is forced only if a Remeasurement has been stored in remeasurementState.
        val remeasurement = state.remeasurementState.getValue() as Remeasurement?
        if (remeasurement != null) {
            remeasurement.forceRemeasure()
        }
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        // InputStream.read returns 0..255 or -1, so the returned Short is always in 0..255.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    override fun onCancel() {
        (target as CancellableTask).cancel()
    }

    override fun onFinish() {
        val task = target as CountdownTask
        val controller: CountdownController = task.controller
        // Only a still-pending timer reports an AUTO close, and its listener must be a
        // DismissHandler. The cleanup below runs either way.
        if (controller.pendingTimer != null) {
            val listener: CloseListener? = controller.closeListener
            if (listener != null) {
                val reason = CloseReason.AUTO
                (listener as DismissHandler).onClose(reason)
            }
        }
        // Clearing pendingTimer and closeListener after release means a later onFinish on the same
        // controller reports no second close.
        val current: CountdownController = task.controller
        current.release(task.content)
        current.pendingTimer = null
        current.closeListener = null
    }

    override fun onReset() {
    }

    override fun handle(i: Int) {
    }

    /**
     * Returns the pixel offset of page index: the laid-out offset if the page is visible,
     * otherwise an estimate.
     */
    override fun s(index: Int): Float {
        val state = target as PagerScrollState
        val pages = state.getLayoutInfo().visiblePages
        val size = (pages as List<*>).size
        var i = 0
        var found: Any?
        while (true) {
            if (i >= size) {
                found = null
                break
            }
            found = pages[i]
            if ((found as PageInfo).index == index) {
                break
            }
            i++
        }
        val page = found as PageInfo?
        val distance: Float
        if (page == null) {
            // Page is not laid out: estimate its offset from the page size and spacing.
            val pagesAway = (index - state.getCurrentPage()).toFloat()
            val pageSize = state.getPageSize()
            distance = pagesAway * ((state.measureResultState.getValue() as PagerLayout).pageSpacing + pageSize) -
                state.scrollPosition.pageOffsetFraction.getFloatValue() * state.getPageSizeWithSpacing()
        } else {
            distance = page.offset.toFloat()
        }
        return distance
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        if (byteCount < 0L) {
            return 0L
        }
        // Returns the bytes actually skipped. E.g. asking for 100 with 60 left: skip reaches the
        // end and returns 0, the one-byte read sees -1, and the result is 60. Negative counts skip
        // nothing.
        var remaining = byteCount
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // skip() made no progress; read a single byte to detect the end of the stream.
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return byteCount - remaining
    }

    override fun onStateChanged(request: ImageLoadRequest) {
    }

    // Peeks over all leading ID3 tags; only the first one is decoded.
    @Throws(EOFException::class, InterruptedIOException::class)
    fun readId3Metadata(input: PeekableInput, framePredicate: FramePredicate?): Metadata? {
        // Requires the kind-24 target, whose data holds at least the 10 header bytes.
        val scratch = target as ParsableBytes
        var metadata: Metadata? = null
        var peekedLength = 0
        while (true) {
            try {
                // A stream shorter than one 10-byte header simply ends the scan.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 4801587 is the "ID3" tag marker.
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Steps over the two version bytes and the flags byte to the size field of the ID3v2
            // header.
            scratch.skipBytes(3)
            // The synchsafe size leaves out the 10-byte header, so framesLength 1000 gives a
            // 1010-byte tag.
            val framesLength = scratch.readSynchSafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                // The first tag is rebuilt header-first in tagData so the decoder sees the
                // complete tag; later tags only advance the peek position.
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, framesLength, false)
                metadata = Id3Decoder(framePredicate).decode(tagLength, tagData)
            } else {
                input.advancePeekPosition(framesLength, false)
            }
            peekedLength += tagLength
        }
        // Peeking is rewound and then advanced past every tag found, e.g. tags of 1010 and 50
        // bytes leave the peek position at 1060.
        input.peekPosition = 0
        input.advancePeekPosition(peekedLength, false)
        return metadata
    }

    override fun onLoaded(request: ImageLoadRequest, result: ImageLoadSuccess) {
        // Kind 16 only hides the cover's progress indicator; other kinds also reshape the option
        // icon.
        when (kind) {
            16 -> {
                val loadingProgress: View = (target as CoverItemView).getBinding().loadingProgress
                loadingProgress.visibility = View.GONE
            }

            else -> {
                val item = target as OptionItemView
                val loadingProgress: View = item.binding.loadingProgress as ProgressBar
                loadingProgress.visibility = View.GONE
                val icon: View = item.binding.icon as ShapeableImageView
                val layoutParams = icon.layoutParams as ConstraintParams
                val drawable: Drawable? = result.drawable
                // The drawable is assumed to be a BitmapDrawable; a null or different drawable
                // makes this cast throw.
                val bitmap = (drawable as BitmapDrawable).bitmap
                // Keep the icon at the loaded image's aspect ratio.
                layoutParams.dimensionRatio = "${bitmap.width}:${bitmap.height}"
                // Assigning layoutParams back is what makes the view apply the changed ratio.
                icon.layoutParams = layoutParams
            }
        }
    }

    override fun onFailed(request: ImageLoadRequest, error: ImageLoadError) {
        // On failure both branches only hide the progress indicator, so the icon keeps its
        // previous size.
        when (kind) {
            16 -> {
                val loadingProgress: View = (target as CoverItemView).getBinding().loadingProgress
                loadingProgress.visibility = View.GONE
            }

            else -> {
                val loadingProgress: View = (target as OptionItemView).binding.loadingProgress as ProgressBar
                loadingProgress.visibility = View.GONE
            }
        }
    }
}
