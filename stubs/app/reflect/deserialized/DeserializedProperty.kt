// Stand-in for kotlin-reflect's DeserializedPropertyDescriptor: a property read from Kotlin metadata;
// proto holds its JVM flags.
package app.reflect.deserialized

interface DeserializedProperty {
    val proto: Int
}
