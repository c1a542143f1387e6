/*
 * Forwards composition to owner: kind 0 calls batch and any other kind calls draw, both with
 * target and with changedArg with bit 0 set. The composer's own flags are ignored.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.cards.CardUtils

class ComposeDelegateLambda(
    val owner: ComposeOwner,
    val target: Any?,
    val changedArg: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, forCompose: Int) {
        when (kind) {
            0 -> {
                this.owner.batch(target, composer, CardUtils.adjustChangedFlags(changedArg or 1))
            }
            else -> {
                this.owner.draw(target, composer, CardUtils.adjustChangedFlags(changedArg or 1))
            }
        }
    }
}
