// Stand-in for Cronet's R8-renamed upload data source interface (org.chromium.net.c_2): the file channel an
// upload is read from.
package org.chromium.net

import java.nio.channels.FileChannel

interface c_2 {
    fun getChannel(): FileChannel
}
