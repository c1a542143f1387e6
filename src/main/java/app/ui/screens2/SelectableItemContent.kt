package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.compose.utils.expertiseTile
import app.ui.theme.TextColors
import app.workout2.MuscleGroup

/**
 * Single choice: tapping an item always selects it, even when it is already selected, so the
 * selection can change here but never be cleared.
 */
internal fun LazyListScope.muscleGroupItems(
    muscleGroups: List<MuscleGroup>,
    selectedMuscle: MutableState<MuscleGroup?>,
) {
    items(muscleGroups) { muscle ->
        val selected = selectedMuscle.value == muscle
        expertiseTile(
            text = muscle.label,
            selected = selected,
            onSelect = {
                selectedMuscle.value = muscle
            }
        )
    }
}

internal fun LazyGridScope.communityItems(
    communities: List<Community>,
    active: MutableState<Set<String>>,
) {
    // Selection is keyed by name, so communities that share a name highlight and toggle together.
    items(communities) { community ->
        val selected = community.name in active.value
        val communityColor = Color(community.color)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Toggles the community's membership in the active set
                    active.value = if (selected) active.value - community.name
                    else active.value + community.name
                },
            shape = RoundedCornerShape(16),
            colors = CardDefaults.cardColors(
                containerColor = if (selected) communityColor.copy(0.25f)
                else TextColors.cardBackground
            ),
            border = if (selected) {
                // A selected card gets an outline in the community's own color over a 25%-alpha
                // tint of it. An unselected card has no border.
                CardDefaults.outlinedCardBorder().copy(brush = SolidColor(communityColor))
            } else {
                null
            },
        ) {
            // Unspecified lets unselected text fall back to the surrounding content color.
            Text(
                text = community.name,
                color = if (selected) communityColor else Color.Unspecified
            )
        }
    }
}
