package ixvelio.app.remove.screen.crop

import ixvelio.app.remove.R

/**
 * One option of the crop screen's menu (the app's missing classes, written from their callers: the
 * options list com.bumptech.glide.e_2.f builds, CropItemViewModel's title and icon, the crop state's
 * selectedCrop as StateCallbackAdapter kind 21 applies it). An icon of 0 shows none.
 */
sealed class RatioPreset(val title: String, val icon: Int)

object OriginalCrop : RatioPreset("Original", R.drawable.ic_ratio_original)

object FreeCrop : RatioPreset("Free", R.drawable.ic_ratio_free_normal)

object RotateCrop : RatioPreset("Rotate", 0)

object FlipCrop : RatioPreset("Flip", 0)

object SquareCrop : RatioPreset("Square", 0)

object PortraitCrop : RatioPreset("Portrait", 0)

object StoryCrop : RatioPreset("Story", 0)

/** A fixed ratio ratioX:ratioY (e_2.f's ItemFeedList). */
class RatioCrop(title: String, icon: Int, val ratioX: Int, val ratioY: Int) : RatioPreset(title, icon)

/**
 * The options as com.bumptech.glide.e_2.f lists them (its names State, AppTheme, InputPermissionsList, Chat,
 * CollectionSettings, PresetRatio, MainViewModel are the objects above in that order).
 * Cut to build early: CropViewModel calls com.bumptech.glide.e_2.f() once e_2 compiles.
 */
fun cropOptions(): List<RatioPreset> = listOf(
    OriginalCrop,
    FreeCrop,
    RotateCrop,
    FlipCrop,
    RatioCrop("1:1", R.drawable.ic_ratio_1_1, 1, 1),
    RatioCrop("2:3", R.drawable.ic_ratio_2_3, 2, 3),
    RatioCrop("3:4", R.drawable.ic_ratio_3_4, 3, 4),
    RatioCrop("16:9", R.drawable.ic_ratio_16_9, 16, 9),
    RatioCrop("9:16", R.drawable.ic_ratio_9_16, 9, 16),
    SquareCrop,
    PortraitCrop,
    StoryCrop,
)
