/*
 * Recomposes one of two composables with the stored flags: kind 0 runs buildFitnessCenterIcon, any
 * other kind runs logErrorMessage, each after or-ing 1 into flags through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.HealthConnectReader
import app.compose.utils.UiUtils

class ComposableRestarter(
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> UiUtils.buildFitnessCenterIcon(p1, updateChangedFlags(flags or 1))
            else -> HealthConnectReader.logErrorMessage(p1, updateChangedFlags(flags or 1))
        }
    }
}
