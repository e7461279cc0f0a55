package ixvelio.app.remove.screen.photocollage.bottommenu.layout

/**
 * The collage's aspect ratios (the layout menu's ratio list): the canvas's dimension ratio (width:height, as
 * ConstraintLayout reads it) and whether the canvas is square, wide or tall.
 */
enum class PhotoCollageRatioItem(val dimensionRatio: String, val direction: LayoutDirection) {
    RATIO_1_1("1:1", LayoutDirection.SQUARE),
    RATIO_4_5("4:5", LayoutDirection.VERTICAL),
    RATIO_3_4("3:4", LayoutDirection.VERTICAL),
    RATIO_9_16("9:16", LayoutDirection.VERTICAL),
    RATIO_4_3("4:3", LayoutDirection.HORIZONTAL),
    RATIO_16_9("16:9", LayoutDirection.HORIZONTAL);

    /** Width over height. */
    val ratio: Float
        get() = dimensionRatio.split(":").let { it[0].toFloat() / it[1].toFloat() }
}

/** Whether a canvas is square, wider than tall, or taller than wide. */
enum class LayoutDirection { SQUARE, HORIZONTAL, VERTICAL }
