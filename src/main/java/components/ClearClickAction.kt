package components

/** A text field's clear action (app.auth.AuthComposables kind 1, keyed on the field's callback): kind 1 empties the field. */
class ClearClickAction(private val kind: Int, private val onValueChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
