/*
 * Stores a toggle's state, click handler and modifier so toggleAction can be called again later as
 * a Composer-and-Int lambda.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.utils.toggleAction

class ToggleActionLambda(
    val selected: Boolean,
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val changed: Int,
    val mask: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    fun renderToggle(composer: Composer, changed: Int) {
        // Both branches make the same call, and the incoming changed argument is ignored in favour
        // of the stored one with its lowest bit set.
        when (kind) {
            0 -> {
                toggleAction(selected, onClick, modifier, composer, updateChangedFlags(this.changed or 1), mask)
            }
            else -> {
                toggleAction(selected, onClick, modifier, composer, updateChangedFlags(this.changed or 1), mask)
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderToggle(p1, p2)
    }
}
