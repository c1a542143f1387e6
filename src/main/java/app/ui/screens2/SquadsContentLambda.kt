/*
 * Composable content lambda that draws SectionContainer when kind is 0 and
 * OutlinedSectionContainer for any other kind. It passes the action, view model, composer and flag
 * through, and ignores the incoming int p2.
 */
package app.ui.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galmelio.fitness.ui.screens.SquadsViewModel
import app.compose.utils.OutlinedSectionContainer
import app.compose.utils.SectionContainer

class SquadsContentLambda(
    private val onAction: () -> Unit,
    private val model:  SquadsViewModel,
    private val changed: Int,
    private val flag:   Int,
    private val kind:   Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) { renderContent(p1, p2) }

    fun renderContent(c: Composer, i: Int) {
        when (kind) {
            // The low bit of changed is forced on before updateChangedFlags.
            0 -> SectionContainer(onAction, model, c, updateChangedFlags(changed or 1), flag)
            else -> OutlinedSectionContainer(onAction, model, c, updateChangedFlags(changed or 1), flag)
        }
    }
}
