/*
 * Appends each vararg value in order and returns the same builder for chaining; in the Any? form,
 * a null value is appended as the text "null".
 */
package unnamed

fun StringBuilder.append(vararg value: String): StringBuilder = apply {
    for (n in value) {
        append(n)
    }
}

fun StringBuilder.append(vararg value: Any?): StringBuilder = apply {
    for (n in value) {
        append(n)
    }
}
