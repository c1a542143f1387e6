/*
 * Holds a modifier, a float value and flags so AuthUiState.valueShape can be run again as a
 * Composer-and-Int lambda.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ShapeLambda(
    val modifier: Modifier,
    val value: Float,
    val changed: Int,
    val mask: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Built from the stored flags with the lowest bit set; p2 is unused.
        val nested = updateChangedFlags(changed or 1)

        AuthUiState.valueShape(
            modifier,
            value,
            composer,
            nested,
            mask,
        )
    }
}
