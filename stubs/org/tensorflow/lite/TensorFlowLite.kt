// Stand-in for TensorFlow Lite (org.tensorflow:tensorflow-lite, an Android-only AAR with native code),
// R8-renamed: DataType, TensorFlowLite (a() = init), c_2 = Interpreter.Options (b = its delegates)
// and d_2 = Interpreter (a = runForMultipleInputsOutputs). No model runs here: the interpreter
// answers every output with zeros (for the text classifier: "no text found") unless a test sets
// [d_2.answer].
package org.tensorflow.lite

import java.nio.ByteBuffer

enum class DataType(private val bytes: Int) {
    FLOAT32(4),
    INT32(4),
    UINT8(1);

    /** The size of one element in bytes. */
    fun b(): Int = bytes
}

object TensorFlowLite {
    /** Loads the native runtime; there is none to load here. */
    @JvmStatic
    fun a() {}
}

/** Interpreter.Options: the delegates the interpreter runs on. */
class c_2(val numThreads: Int) {
    @JvmField val b: MutableList<Any> = ArrayList()
}

/** Interpreter over a model buffer. */
class d_2(val model: ByteBuffer, val options: c_2) {
    /** Runs the model: each output array gets the set answer, else zeros. */
    fun a(inputs: Array<Any?>, outputs: MutableMap<Int, Any>) {
        for ((index, output) in outputs) {
            @Suppress("UNCHECKED_CAST")
            val rows = output as? Array<FloatArray> ?: continue
            for (row in rows) {
                java.util.Arrays.fill(row, 0f)
                answer?.get(index)?.copyInto(row, 0, 0, minOf(row.size, answer!![index]!!.size))
            }
        }
    }

    companion object {
        /** Scores a test gives the next runs, by output index. */
        @JvmStatic var answer: Map<Int, FloatArray>? = null
    }
}
