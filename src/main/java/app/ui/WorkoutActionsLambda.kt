package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.StateResetAction
import app.ui.components.SelectableChip
import app.ui.screens.TopBarActionIcon
import app.ui.theme.AccentColor
import app.workout2.MuscleGroup

// Composable content lambdas for the workout screens; each one captures a single piece of screen state.

object WorkoutActionsLambdas {

    // Share button content: share icon and a label that switches while the share is being created
    fun shareButtonContent(isCreating: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Share, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(
            text = if (isCreating.value) "Creating..." else "Share Workout",
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    // "All" filter item, selected while no muscle group is chosen
    fun allFilterItem(selectedMuscleGroup: MutableState<MuscleGroup?>): @Composable LazyItemScope.() -> Unit = {
        val isAllSelected = selectedMuscleGroup.value == null
        val onClick = remember(selectedMuscleGroup) { StateResetAction(selectedMuscleGroup, 4) }
        SelectableChip("All", isAllSelected, onClick)
    }

    // Top app bar actions: a single filled icon button bound to the given state
    fun topBarActions(state: MutableState<*>): @Composable RowScope.() -> Unit = {
        val onClick = remember(state) { StateResetAction(state, 10) }
        FilledIconButton(
            onClick = onClick,
            colors = IconButtonDefaults.filledIconButtonColors(containerColor = AccentColor),
            content = TopBarActionIcon
        )
    }
}
