/*
 * Draws one lazy-list item per call by taking the templates element at the given index and showing
 * it as a full-width card with rounded corners. caseIndex fixes how the list is read: as exercise
 * templates in a card without a click handler, as workout templates tinted with the accent color,
 * or as exercise templates that run a click handler. Element types must match caseIndex, or the
 * casts fail.
 */
package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.workout2.ExerciseTemplate
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import content.ItemCardContent
import graphics.withAlpha
import theme.AccentColor
import util.card
import util.composableLambda

class TemplateListItems(
    private val templates: List<*>,
    private val viewModel: NewWorkoutViewModel,
    private val caseIndex: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skips the item when neither the scope nor the index changed.
        var dirty = changed
        // Bits 0xe carry the scope's state; if the caller gave none, the composer is asked and 4
        // (changed) or 2 (same) is recorded.
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Bits 0x70 do the same for the index: 32 if changed, 16 if same.
        if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed = 128 with scope and index both unchanged gives dirty = 128 | 2 | 16 =
        // 146, which keeps all its bits under 0x2db, so the item is skipped when the composer is
        // skipping.
        if (dirty and 0x2db == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (caseIndex) {
            0 -> {
                // Reads by list position, so index must be within the list's bounds.
                val template = templates[index] as ExerciseTemplate
                renderExerciseTemplate(template, composer)
            }
            1 -> {
                val template = templates[index] as WorkoutTemplateEntity
                renderWorkoutTemplate(template, composer)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val exerciseTemplates = templates as List<ExerciseTemplate>
                renderExerciseItem(exerciseTemplates[index], composer)
            }
        }
    }

    private fun renderExerciseTemplate(template: ExerciseTemplate, composer: Composer) {
        // A fixed key for the content lambda lets Compose match this group across recompositions.
        card(
            Modifier.fillMaxWidth(),
            RoundedCornerShape(8),
            androidx.compose.material3.o1_2.d(
                (composer.consume(androidx.compose.material3.f1_2.a) as androidx.compose.material3.d1_2).h(),
                composer,
                0,
                14
            ),
            null,
            null,
            composableLambda(composer, -496477322, ItemCardContent(template, 13, viewModel)),
            composer,
            196614,
            24
        )
    }

    private fun renderWorkoutTemplate(template: WorkoutTemplateEntity, composer: Composer) {
        // Tapping runs TemplateItemClick for this template; the card is the accent color at 10%
        // alpha.
        card(
            Modifier.fillMaxWidth().clickable(onClick = TemplateItemClick(viewModel, template, 0)),
            RoundedCornerShape(8),
            androidx.compose.material3.o1_2.d(withAlpha(AccentColor, 0.1f), composer, 6, 14),
            null,
            null,
            composableLambda(composer, -884760423, ItemCardContent(template, 12, viewModel)),
            composer,
            196608,
            24
        )
    }

    private fun renderExerciseItem(template: ExerciseTemplate, composer: Composer) {
        // Tapping runs ExerciseItemClick; content comes from ExerciseTemplateCardContent instead
        // of ItemCardContent.
        card(
            Modifier.fillMaxWidth().clickable(onClick = ExerciseItemClick(viewModel, template, 0)),
            RoundedCornerShape(8),
            null,
            null,
            null,
            composableLambda(composer, -854125688, ExerciseTemplateCardContent(template, 1)),
            composer,
            196608,
            28
        )
    }
}
