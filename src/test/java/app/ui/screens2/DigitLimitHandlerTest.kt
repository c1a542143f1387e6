/*
 * DigitLimitHandler is built with a submit callback, the state holding the digits and an Int, then
 * called with the new text. The tests pass 1 when calling with text, and 0 when calling with null
 * for the keyboard action.
 */
package app.ui.screens2

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The sign-in code field: typing keeps six digits at most and submits at six; the keyboard action
// submits only a complete code.
@RunWith(RobolectricTestRunner::class)
class DigitLimitHandlerTest {
    @Test
    fun typingKeepsSixDigitsAndSubmitsThem() {
        val submitted = mutableListOf<String>()
        val digits = mutableStateOf("")
        // "12-34-5" keeps its digits, 12345; five digits do not submit.
        DigitLimitHandler({ submitted += it }, digits, 1)("12-34-5")
        assertEquals("12345", digits.value)
        assertEquals(emptyList<String>(), submitted)
        // "12-34-5678" has eight digits, cut to six; 123456 is submitted once.
        DigitLimitHandler({ submitted += it }, digits, 1)("12-34-5678")
        assertEquals("123456", digits.value)
        assertEquals(listOf("123456"), submitted)
    }

    @Test
    fun keyboardActionSubmitsOnlyACompleteCode() {
        val submitted = mutableListOf<String>()
        val digits = mutableStateOf("12345")
        // Five digits: the keyboard action submits nothing.
        DigitLimitHandler({ submitted += it }, digits, 0)(null)
        assertEquals(emptyList<String>(), submitted)
        digits.value = "123456"
        DigitLimitHandler({ submitted += it }, digits, 0)(null)
        assertEquals(listOf("123456"), submitted)
    }
}
