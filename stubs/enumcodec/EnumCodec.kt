// Stand-in for kotlinx-serialization's internal EnumSerializer, PluginGeneratedSerialDescriptor and EnumDescriptor
// (R8-renamed into enumcodec; internal to the library, so not callable from here): the members
// StockLambdaDispatcher kind 6 uses, built on the public SerialDescriptor / KSerializer API.
package enumcodec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A descriptor whose elements are added one by one, in order. */
open class GeneratedDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)

    override val kind: SerialKind get() = StructureKind.CLASS

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = this
    override fun isElementOptional(index: Int): Boolean = optional[index]
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}

/** The descriptor of an enum: one element per value. */
class EnumTypeDescriptor(name: String, elementsCount: Int) : GeneratedDescriptor(name, elementsCount) {
    override val kind: SerialKind get() = SerialKind.ENUM
}

/** Encodes an enum as its value's index in [values]. */
class EnumTypeSerializer(private val serialName: String, val values: Array<out Enum<*>>) : KSerializer<Enum<*>> {
    override val descriptor: SerialDescriptor by lazy {
        EnumTypeDescriptor(serialName, values.size).also { d -> values.forEach { d.addElement(it.name, false) } }
    }

    override fun serialize(encoder: Encoder, value: Enum<*>) {
        val index = values.indexOf(value)
        if (index < 0) throw SerializationException("$value is not a valid enum $serialName")
        encoder.encodeEnum(descriptor, index)
    }

    override fun deserialize(decoder: Decoder): Enum<*> {
        val index = decoder.decodeEnum(descriptor)
        if (index !in values.indices) throw SerializationException("$index is not among valid $serialName enum values")
        return values[index]
    }
}
