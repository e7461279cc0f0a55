package editing

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Cuts a range out of a video file: its samples from trimStart to trimEnd copied into a new MP4. */
object PickTrimmerVideoExecutor {
    /** A new file for a trimmed video in the app's cache. */
    fun getOutputFile(context: Context): File =
        File(context.cacheDir, "trimmed").apply { mkdirs() }.let { File(it, "trim_${System.currentTimeMillis()}.mp4") }

    /** The trimmed file's uri, or null when the input can't be read or written. */
    @SuppressLint("WrongConstant")
    suspend fun executeAsync(trimStart: Long, trimEnd: Long, inputPath: String, outputPath: String): Uri? =
        withContext(Dispatchers.IO) {
            val extractor = MediaExtractor()
            var output: MediaMuxer? = null
            runCatching {
                extractor.setDataSource(inputPath)
                val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).also { output = it }
                val tracks = (0 until extractor.trackCount).associateWith { muxer.addTrack(extractor.getTrackFormat(it)) }
                tracks.keys.forEach { extractor.selectTrack(it) }
                muxer.start()
                extractor.seekTo(trimStart * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                val buffer = ByteBuffer.allocate(1 shl 20)
                val info = MediaCodec.BufferInfo()
                while (true) {
                    info.size = extractor.readSampleData(buffer, 0)
                    if (info.size < 0 || extractor.sampleTime > trimEnd * 1000) break
                    info.offset = 0
                    info.presentationTimeUs = extractor.sampleTime - trimStart * 1000
                    info.flags = extractor.sampleFlags
                    muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                    extractor.advance()
                }
                muxer.stop()
                Uri.fromFile(File(outputPath))
            }.getOrNull().also {
                runCatching { output?.release() }
                extractor.release()
            }
        }
}
