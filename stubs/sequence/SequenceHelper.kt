// Stand-in for the Kotlin stdlib's sequence functions as R8 merged them (sequence.SequenceHelper): generate =
// generateSequence(seed, next), last = Sequence.last().
package sequence

object SequenceHelper {
    @JvmStatic
    fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)

    @JvmStatic
    fun <T> last(sequence: Sequence<T>): T = sequence.last()
}
