/*
 * One class implements many unrelated callback and builder interfaces, and each method treats the
 * mutable target as the one object type it needs. An instance therefore works only through the
 * methods that match what target holds. As an options builder, the setters write into an Options
 * held in target and buildOptions returns that same object; setSource instead stores an AppModule
 * that build reads to assemble a component. With Resources as target, buildTrackLabel composes
 * media track descriptions from the helper builders and getTrackType. The other methods relay ad,
 * list-update, tab, swipe and class-lookup events to the object in target.
 */
package app.track

import accessibility.ViewCommand
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.i4_2
import androidx.constraintlayout.widget.Group
import androidx.core.app.a1_2
import androidx.core.view.ViewCompat
import androidx.media3.common.Format
import checks.Checks
import classfinder.LookupResult
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.slider.Slider
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.ads.e0_2
import com.vungle.mediation.VungleInterstitialAdapter
import config.ConfigDefaults
import config.ConfigSource
import config.ConfigState
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialized.DeserializedPackageFragment
import descriptors.ClassDescriptor
import descriptors.PackageFragmentProvider
import factories.CombinedFactory
import filters.IntFilter
import fragments.FragmentCallback
import fragments.FragmentEntry
import fragmentutil.PackageFragments
import functions.Mapper
import graphics.GenericOutline
import graphics.Outline
import graphics.Path
import graphics.Shape
import id.PangleInterstitial
import inject.Providers
import io.ReflectJavaClass
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.util.Locale
import javadescriptors.LazyJavaPackageFragment
import javaproviders.LazyJavaPackageFragmentProvider
import loading.ClassLoading
import lookup.NoLookupLocation
import media.MimeTypes
import mediautil.Util
import modules.AppModule
import modules.ModuleProvider
import names.ClassId
import names.Name
import operations.Operation
import operators.ZipOperator
import org.chromium.net.c_2
import providers.ValueProvider
import recycler.AdapterUpdateCallback
import recycler.ForwardingUpdateCallback
import recycler.Item
import recycler.ItemCallback
import recycler.ItemHost
import recycler.TrackedItem
import recycler.UpdateCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import tabs.TabListener
import tasks.ItemTask
import units.Density
import units.LayoutDirection

/**
 * kind is read only by toString and onInserted; every other method chooses its behaviour by
 * casting target, and a cast to the wrong type throws ClassCastException, so each method must be
 * used on an instance whose target has the type it casts to.
 */
class Wrapper private constructor(
    // Selects which of the merged behaviours this instance provides.
    val kind: Int,
    var target: Any?
) : ViewCommand, FragmentCallback, IntFilter, Mapper, Operation, PAGInterstitialAdInteractionListener, RewardItem,
    Shape, TabListener, e0_2, UpdateCallback, ItemCallback, ClassDataFinder,
    c_2 {

    // Kind 4 starts without a target; every other kind starts with a fresh options builder.
    constructor(kind: Int) : this(kind, if (kind == 4) null else Options())

    /**
     * Same as the primary constructor with the arguments swapped, so the target can be passed
     * first.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * Builds a kind-21 instance whose target is the slider b; the menu view and recycler view are
     * accepted but not kept.
     */
    constructor(s:AdjustMenuView, r:EpoxyRecyclerView, b:SnapSlider) : this(21, b)

    /**
     * Kind 7 keeps the Resources that buildTrackLabel and its helpers read strings from.
     */
    constructor(b: Resources): this(7, b)

    /**
     * Like the other Options setters below, this writes straight into the Options in target, so it
     * works only while target still holds that Options and not after setSource replaces it; null
     * is stored as given.
     */
    fun setSecondFlag(flag: Boolean?) {
        with(this.target as Options) { this.secondFlag = flag }

    }

    /**
     * Replaces target, so any Options built so far is dropped from this instance and later Options
     * setters fail their cast; build reads this module back.
     */
    fun setSource(s: AppModule?) {
        this.target = s
    }

    fun setThirdFlag(flag: Boolean?) {
        with(this.target as Options) { this.thirdFlag = flag }

    }


    fun setThirdInt(value: Int?) {
        with(this.target as Options) { this.thirdInt = value }
    }

    fun setFirstFloat(value: Float?) {
        with(this.target as Options) { this.firstFloat = value }
    }

    fun setSecondFloat(value: Float?) {
        with(this.target as Options) { this.secondFloat = value }
    }

    fun setFourthInt(value: Int?) {
        with(this.target as Options) { this.fourthInt = value }

    }


    fun setFirstInt(value: Int?) {
        with(this.target as Options) { this.firstInt = value }
    }

    fun setSecondInt(value: Int?) {
        with(this.target as Options) { this.secondInt = value }
    }

    fun setFifthInt(value: Int?) {
        with(this.target as Options) { this.fifthInt = value }
    }
    fun setSixthInt(value: Int?) {
        with(this.target as Options) { this.sixthInt = value }
    }

    fun setFirstFlag(flag: Boolean?) {
        with(this.target as Options) { this.firstFlag = flag }

    }

    /**
     * Returns the same Options object the setters wrote, not a copy, so later setter calls still
     * change it.
     */
    fun buildOptions(): Options = target as Options

    /**
     * Only the view is kept as target; the view group is discarded.
     */
    constructor(kind: Int, v: View, g: ViewGroup): this(kind, v)


    /**
     * When the behavior in target allows it, the view is dismissed at once: it is shifted a full
     * width sideways, made fully transparent and reported to the listener, and true is returned;
     * otherwise nothing changes and false is returned.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            // A negative width moves the view left. In a left-to-right layout direction 0 gives
            // +width and direction 1 gives -width; in a right-to-left layout the signs swap, and
            // any other direction value gives +width.
            ViewCompat.offsetLeftAndRight(
                view,
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun getAmount(): Int  = (target as PAGRewardItem).rewardAmount

    override fun getType(): String  = (target as PAGRewardItem).rewardName

    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
        GenericOutline(target as Path)

    /**
     * The single input is wrapped in a one-element array before being handed to the zipper.
     */
    override fun apply(t: Any): Any = (target as ZipOperator).zipper.apply(arrayOf(t))

    /**
     * Each call opens a new FileInputStream on the File in target and returns its channel.
     */
    override fun getChannel(): FileChannel  = FileInputStream(target as File).channel

    /**
     * Impressions are ignored here; the other ad callbacks forward to the adapter's listener.
     */
    override fun onAdImpression(ad: BaseAd) {
    }

    /**
     * Returns quietly when the adapter has no mediation listener; the other adapter callbacks
     * below follow the same pattern.
     */
    override fun onAdClicked(ad: BaseAd) {
        val interstitialListener = (target as VungleInterstitialAdapter).mediationInterstitialListener ?: return
        interstitialListener.onAdClicked(target as VungleInterstitialAdapter?)
    }

    /**
     * Ad start is reported to the mediation listener as the ad being opened.
     */
    override fun onAdStart(ad: BaseAd) {
        with(target as VungleInterstitialAdapter){
            mediationInterstitialListener?.onAdOpened(this)
        }
    }

    /**
     * Type 2 (video, as getTrackType classifies it) joins role, resolution and bitrate; type 1
     * (audio) joins language-or-label, channel layout and bitrate; any other type uses
     * language-or-label alone. Example: an English stereo audio track at 128000 bps, with an
     * English display locale, gives English, Stereo and 0.128 joined through the list string.
     */
    fun buildTrackLabel(b: Format): String {
        val mimeTrackType = MimeTypes.getTrackType(b.sampleMimeType)
        // The MIME type wins; only when it yields -1 is the type inferred from codecs and
        // dimensions.
        val trackType = if (mimeTrackType == -1) getTrackType(b) else mimeTrackType
        val trackNameProvider: String
        val res1 = target as Resources
        if (trackType == 2) {
            trackNameProvider =
                joinNonEmpty(
                    buildRoleLabel(b),
                    buildResolutionString(b),
                    buildBitrateString(b)
                )
        } else if (trackType == 1) {
            trackNameProvider =
                joinNonEmpty(
                    buildLanguageOrLabel(b),
                    buildAudioChannelString(b),
                    buildBitrateString(b)
                )
        } else {
            trackNameProvider = buildLanguageOrLabel(b)
        }
        // An empty result, such as a text track with no language, role or label, falls back to the
        // unknown-track string.
        return if (trackNameProvider.length == 0) res1.getString(R.string.exo_track_unknown) else trackNameProvider
    }

    /**
     * Folds the non-empty items pairwise through the list format string: ("A", "", "B", "C")
     * yields list(list(A, B), C). Empty items are skipped, and input that is all empty returns an
     * empty string.
     */
    fun joinNonEmpty(vararg items: String): String {
        var joined = ""
        for (item in items.indices) {
            if (items[item].length > 0) {
                joined = if (TextUtils.isEmpty(joined)) {
                    items[item]
                } else {
                    (target as Resources).getString(R.string.exo_item_list, joined, items[item])
                }
            }

        }
        return joined
    }

    /**
     * Both dimensions must be known; -1 in either marks it unset and gives an empty string.
     */
    private fun buildResolutionString(b: Format): String {
        val width = b.width
        val height = b.height
        return if (width != -1 && height != -1)
            (target as Resources).getString(R.string.exo_track_resolution, width, height)
        else
            ""
    }

    /**
     * Bitrate is passed in megabits: 2500000 becomes 2.5 before formatting, and -1 gives an empty
     * string.
     */
    private fun buildBitrateString(b: Format): String {
        val bitrate = b.bitrate
        return if (bitrate != -1)
            (target as Resources).getString(R.string.exo_track_bitrate, bitrate.toFloat() / 1000000f)
        else
            ""
    }

    /**
     * 1 channel is mono, 2 stereo, 6 or 7 the 5.1 label, 8 the 7.1 label, and 3 to 5 or more than
     * 8 the generic surround label; unset (-1) or zero gives an empty string.
     */
    private fun buildAudioChannelString(b: Format): String {
        val channelCount = b.channelCount
        val res1 = target as Resources
        return if (channelCount != -1 && channelCount >= 1) {
            when (channelCount) {
                1 -> res1.getString(R.string.exo_track_mono)
                2 -> res1.getString(R.string.exo_track_stereo)
                6, 7 -> res1.getString(R.string.exo_track_surround_5_point_1)
                8 -> res1.getString(R.string.exo_track_surround_7_point_1)
                else -> res1.getString(R.string.exo_track_surround)
            }
        } else
            ""
    }

    /**
     * Joins the language name and role labels; only when both are empty does it fall back to the
     * format's own label, and a null or empty label yields an empty string.
     */
    fun buildLanguageOrLabel(b: Format): String {
        val languageLabel = buildLanguageLabel(b)
        val labelLabel = buildRoleLabel(b)
        var out = joinNonEmpty(languageLabel, labelLabel)
        if (TextUtils.isEmpty(out)) {
            val label = b.label
            out = if (TextUtils.isEmpty(label)) "" else label!!
        }
        return out
    }

    /**
     * Role flags add labels in a fixed order: mask 2 alternate, mask 4 supplementary, mask 8
     * commentary, and either bit of 0x440 closed captions. Example: roleFlags 6 gives the
     * alternate and supplementary labels joined by the list string.
     */
    fun buildRoleLabel(b: Format): String {
        val res = target as Resources
        val result1 = if ((b.roleFlags and 2) != 0)
            res.getString(R.string.exo_track_role_alternate)
        else
            ""
        val result2 = if ((b.roleFlags and 4) != 0)
            joinNonEmpty(result1, res.getString(R.string.exo_track_role_supplementary))
        else
            result1

        val result3 = if ((b.roleFlags and (8)) != 0)
            joinNonEmpty(result2, res.getString(R.string.exo_track_role_commentary))
        else
            result2
        return if ((b.roleFlags and 0x440) != 0)
            joinNonEmpty(result3, res.getString(R.string.exo_track_role_closed_captions))
        else result3
    }

    // Display name of the track language, with its first code point upper-cased.
    private fun buildLanguageLabel(b: Format): String {
        var out = ""
        // Unset languages and "und" produce no name.
        if (!TextUtils.isEmpty(b.language) && "und" != b.language) {
            // Locale.forLanguageTag needs API 21; older levels fall back to the Locale constructor
            // with the raw code.
            val localeForLanguageCode =
                if (Util.SDK_INT >= 21) Locale.forLanguageTag(b.language!!) else Locale(b.language!!)
            // The display-category default needs API 24; this locale sets both the language of the
            // name and the casing rules.
            val locale =
                if (Util.SDK_INT >= 24) Locale.getDefault(Locale.Category.DISPLAY) else Locale.getDefault()

            val language = localeForLanguageCode.getDisplayName(locale)
            if (!TextUtils.isEmpty(language)) {
                out =
                    try {
                        // Upper-casing by code point rather than by char keeps a surrogate pair
                        // intact; with a French display locale, "anglais" becomes "Anglais". If
                        // the offset is out of range the name is kept unchanged.
                        val firstCodePointLength = language.offsetByCodePoints(0, 1)
                        (language.substring(0, firstCodePointLength).uppercase(locale)) +
                                (language.substring(firstCodePointLength))
                    } catch (e: IndexOutOfBoundsException) {
                        language
                    }
            }
        }
        return out
    }

    /**
     * The item goes to the dispatcher's receiver along with a new ItemTask built with 4; an item
     * that is not a TrackedItem is passed as null in the first argument.
     */
    override fun handle(item: Item) {
        with((target as ItemHost).dispatcher) {
            (receiver as a1_2).m(item as? TrackedItem, ItemTask(item, 4))
        }

    }

    /**
     * Rejects every value.
     */
    override fun accepts(value: Int): Boolean {
        return false
    }

    /**
     * Dismissal is reported as the ad being closed; nothing happens when the interstitial has no
     * callback.
     */
    override fun onAdDismissed() {
        val adCallback =
            with(target as PangleInterstitial) { adCallback }
        adCallback?.onAdClosed()
    }

    /**
     * Throws IllegalStateException when setSource left no AppModule in target. Module providers
     * with indexes 0, 2 and 1 fill b, c and d, and four CombinedFactory instances over them, with
     * modes 2, 3, 0 and 1, fill e to h. b, c and d must be assigned first because the factories
     * read them back from the component; every provider except d is wrapped by Providers.cached.
     */
    fun build(): i4_2 {
        val module =
            target as AppModule? ?: throw IllegalStateException(AppModule::class.java.canonicalName + " must be set")
        val component = i4_2(1)
        component.b = Providers.cached(ModuleProvider(module, 0))
        val second = Providers.cached(ModuleProvider(module, 2))
        component.c = second
        val third = ModuleProvider(module, 1)
        component.d = third
        // second and third are the same objects stored in c and d, so this factory shares its
        // providers with the three below.
        component.e = Providers.cached(CombinedFactory(component.b as ValueProvider, second, third, 2))
        component.f = Providers.cached(
            CombinedFactory(component.b as ValueProvider, component.c as ValueProvider, component.d as ModuleProvider, 3)
        )
        component.g = Providers.cached(
            CombinedFactory(component.b as ValueProvider, component.c as ValueProvider, component.d as ModuleProvider, 0)
        )
        component.h = Providers.cached(
            CombinedFactory(component.b as ValueProvider, component.c as ValueProvider, component.d as ModuleProvider, 1)
        )
        return component
    }

    fun createState(): ConfigState {
        // Each call pairs the source's values with a fresh ConfigDefaults.
        val settings = (target as ConfigSource).values()
        val defaults = ConfigDefaults()
        val state = ConfigState()
        // The values are checked for being non-empty before they are stored.
        Checks.check(!settings.isEmpty())
        state.values = settings
        state.defaults = defaults
        return state
    }

    override fun onAdLoaded(ad: BaseAd) {
        val b = target as VungleInterstitialAdapter
        val loadCallback = b.mediationInterstitialListener ?: return
        loadCallback.onAdLoaded(b)
    }

    /**
     * The SDK error is converted to the mediation error before it reaches the listener.
     */
    override fun onAdFailedToLoad(ad: BaseAd, error: VungleError) {
        val adError = VungleMediationAdapter.getAdError(error)
        adError.toString()
        val b = target as VungleInterstitialAdapter
        val loadCallback = b.mediationInterstitialListener ?: return
        loadCallback.onAdFailedToLoad(b, adError)
    }

    override fun onAdFailedToPlay(ad: BaseAd, error: VungleError) {
        VungleMediationAdapter.getAdError(error).toString()
    }

    override fun onAdLeftApplication(ad: BaseAd) {
        val b = target as VungleInterstitialAdapter
        val interstitialListener = b.mediationInterstitialListener ?: return
        interstitialListener.onAdLeftApplication(b)
    }

    /**
     * The end of the ad is reported to the listener as the ad being closed.
     */
    override fun onAdEnd(ad: BaseAd) {
        val b = target as VungleInterstitialAdapter
        val interstitialListener = b.mediationInterstitialListener ?: return
        interstitialListener.onAdClosed(b)

    }

    /**
     * Turns a class id into a binary name for the class loader in target: Outer.Inner in package
     * com.example becomes com.example.Outer$Inner, and a root-package id gives just Outer$Inner.
     * Null is returned when loading fails or the loaded class yields no reflected class.
     */
    fun loadClass(classId: ClassId): LookupResult? {
        var fqName = classId.relativeClassName.asString()
        fqName = fqName.replace('.', '$')
        val packageName =
            if (classId.packageFqName.isRoot) fqName else "${classId.packageFqName}.$fqName"
        val c = target as ClassLoader
        return ClassLoading.tryLoadClass(c, packageName)?.let {
            android.support.v4.media.session.c_2.k(it)?.let { reflectClass ->
                LookupResult(reflectClass, 26)
            }
        }
    }

    /**
     * Resolves a reflected Java class to a descriptor by recursing through declaring classes. A
     * top-level class is looked up in the first package fragment of its package, and a nested
     * class in the inner-class scope of its resolved owner. A missing fragment or owner, or a
     * classifier that is not a ClassDescriptor, gives null.
     */
    fun mapJavaClass(javaClass: ReflectJavaClass): ClassDescriptor? {
        val name = javaClass.fqName
        val element = javaClass.klass
        val parent = element.declaringClass?.let { ReflectJavaClass(it) }
        if (parent == null) {
            val packageName = name.parent()
            return ((target as LazyJavaPackageFragmentProvider).getPackageFragments(packageName)
                .firstOrNull() as LazyJavaPackageFragment?)?.let { packageFragment ->
                packageFragment.scope.javaScope.findClassifierByJavaClass(
                    Name.identifier(element.simpleName), javaClass
                )
            }
        }

        val owner = mapJavaClass(parent)
        val ownerInfo = owner?.unsubstitutedInnerClassesScope
        return (ownerInfo)?.getContributedClassifier(
            Name.identifier(element.simpleName),
            NoLookupLocation.FROM_JAVA_LOADER
        )?.let { it as? ClassDescriptor }
    }

    /**
     * Asks each package fragment of the class's package in turn and returns the first non-null
     * class data; fragments that are not deserialized ones are skipped, and null means none knew
     * the class.
     */
    override fun getType(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        return PackageFragments.packageFragments(target as PackageFragmentProvider, packageFqName).firstNotNullOfOrNull {
            (it as? DeserializedPackageFragment)?.classDataFinder?.getType(classId)
        }
    }

    override fun onAdClicked() {
        val adCallback =
            with(target as PangleInterstitial) { adCallback }
        adCallback?.reportAdClicked()
    }

    /**
     * The open and then the impression are reported, only when a callback is present.
     */
    override fun onAdShowed() {
        val b = target as PangleInterstitial
        if (b.adCallback != null) {
            b.adCallback!!.onAdOpened()
            b.adCallback!!.reportAdImpression()
        }
    }

    /**
     * Only kind 2 appends the fragment entry held in target; other kinds keep the default text.
     */
    override fun toString(): String {
        return if (this.kind != 2) {
            super.toString()
        } else {
            (super.toString() + "{fragment=" + (this.target as FragmentEntry?)) + "}"
        }
    }

    /**
     * Kind 24 notifies the adapter directly and ignores empty ranges; every other kind forwards to
     * the wrapped callback even when count is zero.
     */
    override fun onInserted(position: Int, count: Int) {
        if (this.kind != 24) {
            with(target as ForwardingUpdateCallback) { callback.onInserted(position, count) }
        } else {
            if (count > 0) {
                with(target as AdapterUpdateCallback) { adapter.notifyItemRangeInserted(position, count) }
            }
        }
    }
    /**
     * Unlike onInserted, this does not check kind and always expects an AdapterUpdateCallback;
     * zero counts are dropped.
     */
    override fun onRemoved(position: Int, count: Int) {
        if (count > 0) {
            with(target as AdapterUpdateCallback) { adapter.notifyItemRangeRemoved(position, count) }
        }
    }

    override fun onChanged(position: Int, count: Int) {
        if (count > 0) {
            // The change is sent with no payload.
            with(target as AdapterUpdateCallback) { adapter.notifyItemRangeChanged(position, count, null) }
        }
    }
    /**
     * Tab 0 shows the brush group and hides the lasso group, and tab 1 does the reverse. Tab 2
     * hides the lasso group, hides the brush plus and minus buttons while keeping their space, and
     * shows the slider, leaving the brush group as it was. Other indexes change no visibility.
     */
    override fun onTabSelected(i:Int){
        when(i){
            0->{
                with ((target as ManualToolsView).dialogBinding.brushGroup as Group){
                    this.visibility = View.VISIBLE
                }
                with ((target as ManualToolsView).dialogBinding.lassoGroup as Group){
                    this.visibility = View.GONE
                }

            }
            1->{
                with ((target as ManualToolsView).dialogBinding.brushGroup as Group){
                    this.visibility = View.GONE
                }
                with ((target as ManualToolsView).dialogBinding.lassoGroup as Group){
                    this.visibility = View.VISIBLE
                }
            }
            2->{
                with (target as ManualToolsView){
                    (dialogBinding.lassoGroup as Group).visibility = View.GONE
                    (dialogBinding.brushPlus as ImageView).visibility = View.INVISIBLE
                    (dialogBinding.brushMinus as ImageView).visibility = View.INVISIBLE
                    (dialogBinding.slider as Slider).visibility = View.VISIBLE
                }

            }
        }
        // Refresh and the tab listener run for every index, after the visibility changes.
        with(target as ManualToolsView){
            refresh()
            onTabChanged?.invoke(i)
        }
    }

}

// Infers the track type from the codecs and the format's dimensions when the MIME type gives none.
private fun getTrackType(b: Format): Int {
    // Video takes priority: the whole codec list is scanned for a video type before a second scan
    // for audio, so a list with one video and one audio codec gives 2.
    val codecs = b.codecs
    if (codecs != null) {
        // The string is trimmed and then split on commas with any surrounding whitespace, so " a ,
        // b " yields a and b.
        val trackCodecs =
            if (TextUtils.isEmpty(codecs)) emptyArray<String>()
            else codecs.trim { it <= ' ' }.split("(\\s*,\\s*)".toRegex()).toTypedArray()
        for (i in trackCodecs.indices) {
            val t = MimeTypes.getMediaMimeType(trackCodecs[i])
            if (t != null && MimeTypes.isVideo(t)) return 2
        }
        for (i in trackCodecs.indices) {
            val t = MimeTypes.getMediaMimeType(trackCodecs[i])
            if (t != null && MimeTypes.isAudio(t)) return 1
        }
    }

    // Without codec help, any known dimension means video; with neither channel count nor sample
    // rate the type is unknown (-1), and otherwise it is audio.
    if (b.width != -1 || b.height != -1) return 2
    if (b.channelCount == -1 && b.sampleRate == -1) return -1

    return 1
}
