package strings.json

/**
 * The obfuscated string table JsonKeys, which the tree doesn't hold. Its strings are not decoded or guessed: each
 * member callers name carries its own name as its value (as Lfrh's), an opaque key.
 */
object JsonKeys {
    const val statusKey = "statusKey"
}
