/*
 * Serves three roles chosen by the constructor. Kind 2 memory-maps a bundled TFLite model and
 * classifies bitmaps by comparing the second output score with a threshold. Any other kind
 * registers a connectivity broadcast receiver and keeps weakly referenced listeners that
 * updateInputSize notifies. The four-argument constructor makes it a dialog handler. The fields
 * change type by role (context, errorType and cropActionHandler each hold a different kind of
 * object per role), so each method's casts work only on an instance built for its role.
 */
package app.classifier

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.y_2
import app.auth.ScreenFactory
import app.callback.DialogCallback
import app.connectivity.ModeChangeListener
import app.crop.state.CropActionHandler
import app.delegate.DelegateConfig
import app.dialog.ErrorDialogHandler
import app.home.BaseActivity
import app.instrument.InstrumentUtils
import app.logging.ErrorLogger
import app.tensor.TensorBuffer
import app.tensor.TensorBufferFloat
import app.ui.state2.ErrorType
import lazyinit.LazyValue2
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CopyOnWriteArrayList
import org.tensorflow.lite.DataType
import org.tensorflow.lite.TensorFlowLite

class TextClassifier : ErrorDialogHandler {
    @JvmField
    val context: Any?
    @JvmField
    var errorType: Any? = null
    @JvmField
    val cropActionHandler: Any?

    fun someCondition(): Int {
        // Reads otherValue2 under the lock held in cropActionHandler, the same lock
        // updateInputSize writes under; the !! throws for a dialog-role instance built with a null
        // callback.
        return synchronized(cropActionHandler!!) { otherValue2 }
    }

    @JvmField
    var otherValue2 = 0

    /**
     * Kind 2 builds the classifier with a 384 input size; every other value builds the
     * connectivity monitor.
     */
    constructor(context: Context, kind: Int) {
        when (kind) {
            2 -> {
                // Image classifier backed by a bundled TFLite model
                this.context = context
                otherValue2 = 384
                val lazyVal = InstrumentUtils.createSafeLazy(ScreenFactory(17))
                cropActionHandler = lazyVal
                // The lazy flag gates both this load and every later passesThreshold call; a load
                // failure is only logged, leaving errorType null so passesThreshold then returns
                // true.
                if (lazyVal.value as Boolean) {
                    try {
                        loadModel("text-cls_mobilenetv2_384_fp32_compose_input-fp16_tf.tflite")
                    } catch (e: Exception) {
                        ErrorLogger.instance.logError(e)
                    }
                }
            }
            else -> {
                // Connectivity monitor notifying registered listeners
                val handler = Handler(Looper.getMainLooper())
                this.context = handler
                val list = CopyOnWriteArrayList<WeakReference<ModeChangeListener>>()
                errorType = list
                val l = Any()
                cropActionHandler = l
                otherValue2 = 0
                val filter = IntentFilter()
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                context.registerReceiver(y_2(this, 3), filter)
            }
        }
    }

    /**
     * Dialog role: labelRes is the string resource read by label, and errorType selects the
     * handleDialog branch.
     */
    constructor(activity: BaseActivity?, labelRes: Int, errorType: ErrorType?, callback: DialogCallback?) {
        context = activity
        otherValue2 = labelRes
        this.errorType = errorType
        cropActionHandler = callback
    }

    override fun handleDialog(dialog: Dialog?) {
        val file = errorType
        // TIMEOUT and NO_INTERNET hand the dialog to the callback, and with a null callback
        // nothing happens; SERVER_OUTAGE finishes the activity; any other type, null included,
        // dismisses the dialog.
        if (file === ErrorType.TIMEOUT || errorType === ErrorType.NO_INTERNET) {
            val callback = cropActionHandler as DialogCallback?
            callback?.invoke(dialog)
        } else if (errorType === ErrorType.SERVER_OUTAGE) {
            (context as BaseActivity).finish()
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * Maps read-only only the asset's own region, from startOffset for declaredLength bytes;
     * context must be a Context, so this runs only in the classifier role.
     */
    fun loadModel(key: String) {
        var channelSize: MappedByteBuffer? = null
        try {
            (context as Context).assets.openFd(key).use { fileDescriptor ->
                FileInputStream(fileDescriptor.fileDescriptor).use { fis ->
                    channelSize = fis.channel.map(FileChannel.MapMode.READ_ONLY, fileDescriptor.startOffset, fileDescriptor.declaredLength)
                }
            }
        } catch (e: IOException) {
            // An IOException is only printed; channelSize stays null and the check below turns it
            // into a RuntimeException, which the kind-2 constructor catches and logs.
            e.printStackTrace()
        }
        if (channelSize == null) {
            throw RuntimeException("Error reading model file")
        }
        val options = org.tensorflow.lite.c_2(0)
        // On API 28 and up a delegate is added through options.b; any exception there is printed
        // and the interpreter is built without it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            try {
                val delegateOptions = CropActionHandler(28, false)
                delegateOptions.target = true
                val instance = DelegateConfig()
                TensorFlowLite.a()
                instance.handler = delegateOptions
                options.b.add(instance)
                println("[LOG] Use NNAPI delegate")
            } catch (e: Exception) { println("[LOG] Use NNAPI delegate failed") }
        }
        // Stores the interpreter in errorType, then runs one inference on a blank square bitmap of
        // the input size and discards the result.
        errorType = org.tensorflow.lite.d_2(channelSize, options)
        val otherValue2 = otherValue2
        val bitmap = Bitmap.createBitmap(otherValue2, otherValue2, Bitmap.Config.ARGB_8888)
        passesThreshold(bitmap, 0.5f)
    }

    fun passesThreshold(image: Bitmap, threshold: Float): Boolean? {
        // Returns null when the lazy flag is false and true when no interpreter was loaded;
        // otherwise the answer is whether output[0][1] exceeds threshold.
        if (!((cropActionHandler as LazyValue2<*>).value as Boolean)) {
            return null
        }
        val interpreter = errorType as org.tensorflow.lite.d_2? ?: return true
        val otherValue2 = otherValue2
        val processedImage = Bitmap.createScaledBitmap(image, otherValue2, otherValue2, true)
        val imgData = processedImage.copy(Bitmap.Config.ARGB_8888, true)
        val width = imgData.width
        val height = imgData.height
        // For the 384 size, 147456 pixels give 442368 floats, three per pixel.
        val pixelValues = FloatArray(0 + width * 3 * height)
        val intValues = IntArray(0 + width * height)
        imgData.getPixels(intValues, 0 + 0, width, 0, 0, width, height)
        // Channel-planar layout: all red values, then green, then blue
        for (i in 0 until height) {
            for (j in 0 until width) {
                val index = 0 + i * width + j
                // Channels are stored as raw 0 to 255 values with no scaling, and alpha is
                // dropped.
                pixelValues[0 + index] = ((intValues[index] shr 16 and 255)).toFloat()
                pixelValues[0 + width * height + index] = (intValues[index] shr 8 and 255).toFloat()
                pixelValues[0 + 2 * width * height + index] = (intValues[index] and 255).toFloat()
            }
        }
        val shape = intArrayOf(1, otherValue2, otherValue2, 3)
        val tensorBuffer = TensorBufferFloat()
        val type = DataType.FLOAT32
        // The -1 never equals a flat size, so the comparison below always allocates a fresh
        // native-order direct buffer sized for the shape's element count.
        tensorBuffer.stdDevDenom = -1
        for (s in shape) {
            require(s >= 0) { "Values in TensorBuffer shape should be non-negative." }
        }
        val flatSize = TensorBuffer.computeFlatSize(shape)
        tensorBuffer.shape = shape.clone()
        if (tensorBuffer.stdDevDenom != flatSize) {
            tensorBuffer.stdDevDenom = flatSize
            tensorBuffer.buffer = ByteBuffer.allocateDirect(TensorBufferFloat.DATA_TYPE.b() * flatSize).order(ByteOrder.nativeOrder())
        }
        val shape2 = tensorBuffer.shape
        require(pixelValues.size == TensorBuffer.computeFlatSize(shape2)) { "The size of the array to be loaded does not match the specified shape." }
        synchronized(tensorBuffer) {
            // A read-only buffer can't take the put below, so it is copied into a writable direct
            // buffer with the same byte order.
            if (tensorBuffer.buffer.isReadOnly) {
                val allocateDirect = ByteBuffer.allocateDirect(tensorBuffer.buffer.capacity())
                allocateDirect.order(tensorBuffer.buffer.order())
                allocateDirect.put(tensorBuffer.buffer)
                allocateDirect.rewind()
                tensorBuffer.buffer = allocateDirect
            }
        }
        if (!shape2.contentEquals(tensorBuffer.shape)) {
            throw IllegalArgumentException()
        }
        tensorBuffer.shape = shape2.clone()
        val buffer2 = tensorBuffer.buffer
        buffer2.rewind()
        buffer2.asFloatBuffer().put(pixelValues)
        val inputArray: Array<Any?> = arrayOf(tensorBuffer.buffer)
        val outputMap = HashMap<Int, Any>()
        // The output is one row of two scores; only index 1 is compared.
        outputMap[0] = arrayOf(FloatArray(2))
        interpreter.a(inputArray, outputMap)
        val output = outputMap[0] as Array<FloatArray>
        return output[0][1] > threshold
    }

    override val label: String
        get() {
            // Valid only in the dialog role, where context is a BaseActivity and otherValue2 a
            // string resource id.
            return (context as BaseActivity).getString(otherValue2)
        }

    companion object {
        @JvmField
        var instance: TextClassifier? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TextClassifier {
            // The singleton is built on the first call in the connectivity role with kind 0; later
            // calls ignore their context argument.
            if (instance == null) {
                instance = TextClassifier(context, 0)
            }
            return instance!!
        }

        @JvmStatic
        fun updateInputSize(classifier: TextClassifier, newSize: Int) {
            synchronized(classifier.cropActionHandler!!) {
                // Compare and set happen under the shared lock; an unchanged size returns before
                // any listener is notified.
                if (classifier.otherValue2 == newSize) return
                classifier.otherValue2 = newSize
            }

            // Listeners are notified outside the lock; the CopyOnWriteArrayList iterator walks a
            // snapshot, so removing cleared references while iterating does not throw.
            val listeners = classifier.errorType as CopyOnWriteArrayList<WeakReference<ModeChangeListener>>
            val iterator = listeners.iterator()

            while (iterator.hasNext()) {
                val reference = iterator.next()
                val listener = reference.get()
                if (listener != null) {
                    listener.onModeChanged(newSize)
                } else {
                    listeners.remove(reference)
                }
            }
        }
    }
}
