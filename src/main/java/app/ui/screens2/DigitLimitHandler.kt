/*
 * Handles a six-digit code field: it either submits the current digits on a keyboard action or
 * filters newly typed text, and calls onComplete only when exactly six digits are held.
 */
package app.ui.screens2

import androidx.compose.runtime.MutableState

// Mode 0 handles the keyboard action; other modes keep at most six typed digits.
class DigitLimitHandler(
    private val onComplete: (String) -> Unit,
    private val digits: MutableState<String>,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                if (digits.value.length == 6) onComplete(digits.value)
            }
            else -> {
                val it = p1 as String
                // E.g. "12a3456789" becomes "123456".
                val filtered = it.filter { ch -> ch.isDigit() }.take(6)
                digits.value = filtered
                if (filtered.length == 6) onComplete(filtered)
            }
        }
    }
}
