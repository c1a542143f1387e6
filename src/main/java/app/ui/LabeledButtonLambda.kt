/*
 * Captures a labeled checkbox's text, enabled state, click handler and modifier so labeledCheckbox
 * can be called again as a Composer-and-Int lambda.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.utils.labeledCheckbox

class LabeledButtonLambda(
    val text: String,
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val changed: Int,
    val mask: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * p2 is ignored; the stored changed value, with its lowest bit set, is passed on.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1

        labeledCheckbox(
            text,
            enabled,
            onClick,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            mask
        )
    }
}
