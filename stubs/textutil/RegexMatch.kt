// Stand-in for Kotlin stdlib's R8-renamed MatcherMatchResult under the name textutil.RegexMatch (kotlin.jvm.internal.m_2's
// m/n = Regex's findNext/matchEntire): a MatchResult read from the matcher's current match over the input.
package textutil

import java.util.regex.Matcher

class RegexMatch(private val matcher: Matcher, private val input: CharSequence) : MatchResult {
    private val result = matcher.toMatchResult()

    override val range: IntRange get() = result.start() until result.end()
    override val value: String get() = result.group()

    override val groupValues: List<String>
        get() = (0..result.groupCount()).map { result.group(it) ?: "" }

    override val groups: MatchGroupCollection = object : MatchGroupCollection, AbstractCollection<MatchGroup?>() {
        override val size: Int get() = result.groupCount() + 1
        override fun iterator(): Iterator<MatchGroup?> = (0 until size).map { get(it) }.iterator()
        override fun get(index: Int): MatchGroup? =
            if (result.start(index) < 0) null else MatchGroup(result.group(index), result.start(index) until result.end(index))
    }

    /** The next match after this one (an empty match moves one character on), or null. */
    override fun next(): MatchResult? {
        val nextIndex = result.end() + if (result.end() == result.start()) 1 else 0
        if (nextIndex > input.length) return null
        val nextMatcher = matcher.pattern().matcher(input)
        return if (!nextMatcher.find(nextIndex)) null else RegexMatch(nextMatcher, input)
    }
}
