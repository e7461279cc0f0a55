package ads

/**
 * Whether an ad is due when the app comes back from the camera: the photo picker sets it before it opens the
 * camera. Nothing in the build reads it yet.
 */
class CameraAdState {
    @JvmField
    var shouldShowAd = false
}
