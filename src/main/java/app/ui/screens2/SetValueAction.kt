/*
 * Click callback that writes its fixed value into the given MutableState every time it runs.
 */
package app.ui.screens2

import androidx.compose.runtime.MutableState

class SetValueAction(
    private val value: String,
    private val state: MutableState<String>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        state.value = value
    }
}
