// Stand-in for the TensorFlow Lite Support Library's TensorBuffer and TensorBufferFloat
// (org.tensorflow:tensorflow-lite-support, an Android-only AAR), R8-renamed into app.tensor: a
// direct byte buffer of a shape's flat size (stdDevDenom holds that size).
package app.tensor

import java.nio.ByteBuffer
import org.tensorflow.lite.DataType

open class TensorBuffer {
    @JvmField var buffer: ByteBuffer = ByteBuffer.allocateDirect(0)
    @JvmField var shape: IntArray = IntArray(0)
    @JvmField var stdDevDenom: Int = -1

    companion object {
        @JvmStatic
        fun computeFlatSize(shape: IntArray): Int {
            var size = 1
            for (s in shape) size *= s
            return size
        }
    }
}

class TensorBufferFloat : TensorBuffer() {
    companion object {
        @JvmField val DATA_TYPE: DataType = DataType.FLOAT32
    }
}
