// Stand-in for kotlin-reflect's R8-renamed class descriptor helper (io): a class's JVM type descriptor ("I", "V",
// "Ljava/lang/String;", "[I").
package io

object ClassDescriptors {
    @JvmStatic
    fun descriptorOf(type: Class<*>): String = when {
        type == Void.TYPE -> "V"
        type.isPrimitive -> when (type) {
            Integer.TYPE -> "I"
            java.lang.Long.TYPE -> "J"
            java.lang.Boolean.TYPE -> "Z"
            java.lang.Byte.TYPE -> "B"
            Character.TYPE -> "C"
            java.lang.Short.TYPE -> "S"
            java.lang.Float.TYPE -> "F"
            else -> "D"
        }
        type.isArray -> type.name.replace('.', '/')
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
