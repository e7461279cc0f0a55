// Stand-in for kotlin-reflect's JvmProtoBufUtil.isMovedFromInterfaceCompanion: whether the metadata
// flags say the property's field was moved out of an interface's companion.
package app.reflect.metadata

object ProtoFlags {
    const val MOVED_FROM_INTERFACE_COMPANION = 1

    fun isSet(flags: Int): Boolean = flags and MOVED_FROM_INTERFACE_COMPANION != 0
}
