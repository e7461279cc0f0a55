// Stand-ins for Glide's encoder types (R8-renamed ra; Glide is not on the class path): h_2 Options, k_2
// ResourceEncoder (d(options) its EncodeStrategy's ordinal, e(data, file, options) writes the data to the file,
// true when written).
package ra

import java.io.File

class h_2

interface k_2<T> {
    fun d(options: h_2): Int

    fun e(data: T, file: File, options: h_2): Boolean
}
