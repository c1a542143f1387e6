/*
 * Captures two ints, a modifier and flag values so fractionProgress can be run again with them as
 * a Composer-and-Int lambda.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.utils.fractionProgress

class ComposeContentLambda(
    val primary: Int,
    val secondary: Int,
    val flags: Int,
    val mask: Int,
    val modifier: Modifier,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is unused; the stored flags, with the lowest bit set, are passed
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        fractionProgress(
            primary,
            secondary,
            modifier,
            composer,
            updateChangedFlags(flags or 1),
            mask,
        )
    }
}
