// Stand-in for an R8-renamed file-source interface (operations.Operation): getChannel() opens the source for
// reading as a FileChannel.
package operations

import java.nio.channels.FileChannel

interface Operation {
    fun getChannel(): FileChannel
}
