package removeobject

/** The Remove button's look: FREE a plain blue button, PRO a black one inside a turning gradient ring. */
enum class ButtonType {
    FREE,
    PRO,
}
