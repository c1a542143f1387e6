/*
 * Renders a daily nutrition goals card with calorie and protein progress bars, plus an inline
 * editor for both goals. One class serves both parts: the private index picks the branch in
 * invoke, and the two public constructors differ only in parameter order, with the first giving
 * index 1 (the card) and the second index 0 (the editor). The shared Boolean state is the editor's
 * open flag: the card's edit button flips it, the editor's Save clears it, and while it is true
 * the card composes a new editor instance inside AnimatedVisibility. Goal values are read from
 * nutritionState and are written back only through viewModel.saveGoals.
 */
package app.ui.screens2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentColor
import app.ui.theme.CalorieColor
import app.ui.theme.GoalReachedColor
import app.ui.theme.ProteinColor
import com.galmelio.fitness.ui.screens.NutritionViewModel

/**
 * Content of the daily goals card (index 1) and of its collapsible goal editor (index 0).
 */
class NutritionGoalsContent private constructor(
    val index: Int,
    val state: MutableState<Boolean>,
    val nutritionState: State<NutritionState>,
    val viewModel: NutritionViewModel,
) {
    /**
     * Putting state first yields the card (index 1). Swapping the order of these three differently
     * typed arguments selects the other constructor, so call sites must keep the order exact.
     */
    constructor(
        state: MutableState<Boolean>,
        nutritionState: State<NutritionState>,
        viewModel: NutritionViewModel,
    ) : this(1, state, nutritionState, viewModel)

    /**
     * Putting nutritionState first yields the editor (index 0); the card builds it this way inside
     * its AnimatedVisibility.
     */
    constructor(
        nutritionState: State<NutritionState>,
        viewModel: NutritionViewModel,
        state: MutableState<Boolean>,
    ) : this(0, state, nutritionState, viewModel)

    @Composable
    operator fun invoke(scope: Any) {
        when (index) {
            0 -> {
                // These fields are remembered without keys. They are seeded from the goals current
                // at first composition and then keep the user's edits, so later changes to
                // nutritionState do not reset them while the editor stays composed. They are
                // seeded again after AnimatedVisibility removes the editor on close and composes
                // it anew.
                val calorieGoalState: MutableState<String> = remember {
                    mutableStateOf(nutritionState.value.calorieGoal.toString())
                }
                val proteinGoalState: MutableState<String> = remember {
                    mutableStateOf(nutritionState.value.proteinGoal.toString())
                }
                Column(modifier = Modifier.padding(top = 14.dp)) {
                    HorizontalDivider()
                    Spacer(Modifier.height(14.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        TextField(
                            value = calorieGoalState.value,
                            onValueChange = { calorieGoalState.value = it },
                            modifier = Modifier.weight(1f),
                            label = { Text("Calories") },
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                        )
                        TextField(
                            value = proteinGoalState.value,
                            onValueChange = { proteinGoalState.value = it },
                            modifier = Modifier.weight(1f),
                            label = { Text("Protein (g)") },
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    // The raw field strings go to saveGoals unparsed, so any conversion happens
                    // there. Clearing the flag afterward hides this editor through the card's
                    // AnimatedVisibility.
                    Button(
                        onClick = {
                            viewModel.saveGoals(calorieGoalState.value, proteinGoalState.value)
                            state.value = false
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                    ) {
                        Text("Save")
                    }
                }
            }
            else -> {
                Column(modifier = Modifier.fillMaxWidth().padding(18.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("🎯 Daily Goals", fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        Spacer(Modifier.weight(1f))
                        // Flipping the shared flag lets this one button both open the editor and
                        // close it without saving.
                        IconButton(
                            onClick = { state.value = !state.value },
                            modifier = Modifier.size(32.dp),
                        ) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                    // Goals below 1 are treated as 1 to avoid dividing by zero
                    val calorieProgress = (nutritionState.value.todayCalories.toFloat() /
                            nutritionState.value.calorieGoal.coerceAtLeast(1)).coerceIn(0f, 1f)
                    // Progress is clamped to 0..1, and the colour switches once the goal is met.
                    // For example, 1500 of 2000 kcal gives 0.75 in CalorieColor, while 2500 of
                    // 2000 gives 1.25, which is clamped to 1 and shown in GoalReachedColor.
                    GoalProgressRow(
                        "🔥",
                        "Calories",
                        "${nutritionState.value.todayCalories} / ${nutritionState.value.calorieGoal}",
                        calorieProgress,
                        if (calorieProgress >= 1f) GoalReachedColor else CalorieColor,
                    )
                    Spacer(Modifier.height(12.dp))
                    // This uses the same clamp as calories; with a goal of 0 the divisor becomes
                    // 1, so any intake of 1 g or more reads as complete.
                    val proteinProgress = (nutritionState.value.todayProtein.toFloat() /
                            nutritionState.value.proteinGoal.coerceAtLeast(1)).coerceIn(0f, 1f)
                    // Protein is rounded to whole grams for display only, so 42.6 shows as 43
                    // while the unrounded value still drives the progress bar.
                    val proteinText = String.format("%.0f", nutritionState.value.todayProtein)
                    GoalProgressRow(
                        "💪",
                        "Protein",
                        proteinText + "g / " + nutritionState.value.proteinGoal + "g",
                        proteinProgress,
                        if (proteinProgress >= 1f) GoalReachedColor else ProteinColor,
                    )
                    // While the flag is true, the editor is composed below the progress rows and
                    // animated in and out.
                    AnimatedVisibility(visible = state.value) {
                        NutritionGoalsContent(nutritionState, viewModel, state)(this)
                    }
                }
            }
        }
    }
}
