package app.image

/**
 * The size an image is loaded for (app.util2.AppUtils.loadImage): it is decoded no larger than needed to cover
 * [width] x [height] pixels (0: the image's own size).
 */
class ImageTarget(@JvmField val width: Int = 0, @JvmField val height: Int = 0)
