// Stand-in for TensorFlow Lite's NnApiDelegate.Options (R8-renamed into this name): the NNAPI
// delegate's settings; target is whether the CPU fallback is allowed.
package app.crop.state

class CropActionHandler(val apiLevel: Int, @JvmField var target: Boolean)
