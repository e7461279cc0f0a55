// Stand-in for Compose UI graphics' R8-renamed ColorProducer (p1.x_2): a() is the colour it produces, packed.
package p1

fun interface x_2 {
    fun a(): Long
}
