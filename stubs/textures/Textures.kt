// Stand-ins for a GL texture holder and loader (R8-renamed into the package textures, read by DispatchTask):
// TextureHolder keeps a GL texture's id (-1 once deleted); TextureLoader's lock is the monitor its loading thread
// waits on, released (and the thread woken) when it is to stop.
package textures

class TextureHolder {
    @JvmField var textureId = -1
}

class TextureLoader {
    @JvmField val lock = Lock()

    class Lock {
        @Volatile var released = false
            private set

        fun release() {
            released = true
        }
    }
}
