// Stand-in for kotlinx-serialization-json's DescriptorSchemaCache key (R8-renamed serial.CacheKeys): DEFAULT is the
// one key under which a descriptor's computed schema value is kept.
package serial

object CacheKeys {
    @JvmField
    val DEFAULT = Any()
}
