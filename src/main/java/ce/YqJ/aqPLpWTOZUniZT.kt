package ce.YqJ

/**
 * An obfuscated string table of the app that the tree doesn't hold (as com.ralnevan.insight.constants.OeNL).
 * Its strings are not decoded or guessed: each member callers name carries its own name as its value.
 */
object aqPLpWTOZUniZT {
    /** The message of the walkthrough's page job (WaitForStateLambda) when resumed in an unknown state. */
    const val mIL = "mIL"
}
