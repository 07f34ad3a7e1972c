/*
 * Treats null and zero-length text alike; whitespace such as " " is not empty.
 */
package app.text

object TextCheck {
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0
}
