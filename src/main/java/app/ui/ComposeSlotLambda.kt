/*
 * Three-argument slot content. invoke casts its untyped arguments and hands them to renderSlot,
 * which may skip the group and otherwise draws one Text of the stored string. Both steps branch on
 * kind, and invoke always returns Unit, so the object fits a slot typed as a generic function.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * Slot content picked by kind. 0 is plain text. 1 is text in AppColors.textButtonColor. The warning
 * card of kinds 2 and 3 is MealErrorCard (app/ui/screens2/NutritionScreen.kt).
 */
class ComposeSlotLambda(
    val text: String,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The row scope is received but not used; only the composer and flags affect the result.
     */
    fun renderSlot(rowScope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when the flags masked with 0x51 equal 16 and the composer is already
                // skipping.
                if ((changed and 0x51) == 16) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return
                    }
                }
                // Differs from kind 0 only in the color argument and the trailing flag ints.
                Text(
                    text, null, AppColors.textButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 384, 0, 131066
                )
            }
        }
    }

    /**
     * Arguments arrive untyped, so a wrong scope, composer or flag type fails with
     * ClassCastException. Kinds 0 and 1 need a RowScope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // For kinds other than 0 and 1, nothing is cast or drawn, and Unit comes back at once.
        when (kind) {
            0, 1 -> {
                renderSlot(
                    p1 as RowScope,
                    p2 as Composer,
                    (p3 as Number).toInt(),
                )
                return Unit
            }
            else -> return Unit
        }
    }
}
