// Stand-in for Coil 2's internal coil.util.ImageLoaderOptions under its R8-renamed name (Coil is
// Android-only, served as AARs): the loader-wide switches an ImageLoader.Builder collects. Coil's
// defaults.
package options

import coil.decode.ExifOrientationPolicy

data class LoaderOptions(
    /** addLastModifiedToFileCacheKey */
    val addLastModified: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    /** bitmapFactoryMaxParallelism */
    val maxParallelism: Int = 4,
    /** bitmapFactoryExifOrientationPolicy */
    val orientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)
