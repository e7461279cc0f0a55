/*
 * Represents a failed thumbnail load: it carries the error text, has no painter, and equals any
 * other ErrorResult with the same message.
 */
package app.renralix

import androidx.compose.ui.graphics.painter.Painter

class ErrorResult(val message: String) : ThumbnailResult() {

    override val painter: Painter?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorResult) {
            return false
        }
        return message == other.message
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "Error(message=$message)"
}
