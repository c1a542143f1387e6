/*
 * Calls one of two composables again with a stored size, modifier and flags, chosen by kind, as a
 * Composer-and-Int lambda; invoke only forwards to renderMode.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.utils.StreakPulse

class ModeSwitchLambda(
    val size: Int,
    val changed: Int,
    val mask: Int,
    val kind: Int,
    val modifier: Modifier,
) : Function2<Composer, Int, Unit> {

    fun renderMode(p1: Composer, p2: Int) {
        // Kind 0 calls AuthUiState.sizedContent and every other kind calls StreakPulse. Both get
        // the same arguments, and the incoming p2 is unused.
        when (kind) {
            0 -> {
                AuthUiState.sizedContent(
                    size,
                    modifier,
                    p1,
                    updateChangedFlags(changed or 1),
                    mask,
                )
            }
            else -> {
                StreakPulse(
                    size,
                    modifier,
                    p1,
                    updateChangedFlags(changed or 1),
                    mask,
                )
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderMode(
            p1 = p1,
            p2 = p2,
        )
    }
}
