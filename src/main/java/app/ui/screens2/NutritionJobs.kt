/*
 * Fills NutritionViewModel's state from the meal history and from the two stored goals. The
 * history job turns each meal's timestamp into a local day and derives the week row and the streak
 * from that set of days. The three job classes are suspend functions of a CoroutineScope that
 * ignore the scope. The goal jobs collect a text flow, drop values that are not whole numbers and
 * pass the rest to GoalCollector, with kind 0 for calories and 1 for protein.
 */
package app.ui.screens2

import com.galmelio.fitness.data.remote.dto.MealHistoryEntry
import com.galmelio.fitness.data.remote.dto.MealResult
import com.galmelio.fitness.ui.screens.NutritionViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

// NutritionViewModel's loads besides today's totals: the meal history, and the two stored goals.

/**
 * Reloads the recent meals (GET ai/meals), the 7-day row and the streak. On failure the state stays
 * untouched.
 */
internal suspend fun nutritionHistoryJob(viewModel: NutritionViewModel) {
    viewModel.remoteDataSource.getMealHistory().onSuccess { history ->
        val days = history.meals.map { localDay(it) }.toSet()
        // days is a set, so several meals on one day count once, and buildWeekDays and streak both
        // read that same set.
        val weekDays = viewModel.buildWeekDays(days)
        // Streak, week and meals go in one update, so the state never shows them out of step.
        viewModel.state.update { it.copy(streakDays = streak(days), weekDays = weekDays, recentMeals = history.meals) }
    }
}

// The meal's day on this device as yyyy-MM-dd, as buildWeekDays writes its days; created_at is an ISO
// instant, and a value that is not one keeps its first ten characters.
private fun localDay(meal: MealHistoryEntry): String =
    runCatching { Instant.parse(meal.createdAt).atZone(ZoneId.systemDefault()).toLocalDate().toString() }
        .getOrElse { meal.createdAt.take(10) }

// Days in a row with a meal, ending today, or yesterday while today has none yet.
private fun streak(days: Set<String>): Int {
    var day = LocalDate.now()
    // If today has no meal yet but the two days before do, the count starts from yesterday and
    // gives 2; with no meal today or yesterday it is 0.
    if (day.toString() !in days) day = day.minusDays(1)
    var count = 0
    // Days are compared as yyyy-MM-dd strings, the same form localDay produces.
    while (day.toString() in days) {
        count++
        day = day.minusDays(1)
    }
    return count
}

// A stored goal (text under calorie_goal or protein_goal) as a number, into the state through GoalCollector.
@Suppress("UNCHECKED_CAST")
private suspend fun collectGoal(goal: Flow<String?>, collector: GoalCollector) =
    goal.mapNotNull { it?.toIntOrNull() }.collect(collector as FlowCollector<Int>)

class NutritionHistoryJob(private val viewModel: NutritionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = nutritionHistoryJob(viewModel)
}

class CalorieGoalJob(private val viewModel: NutritionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        collectGoal(viewModel.sessionStore.calorieGoalFlow, GoalCollector(viewModel, 0))
}

class ProteinGoalJob(private val viewModel: NutritionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        collectGoal(viewModel.sessionStore.proteinGoalFlow, GoalCollector(viewModel, 1))
}

// NutritionState's copy with named fields, as Kotlin callers write it (the Java class has the masked form).
fun NutritionState.copy(
    todayCalories: Int = this.todayCalories,
    todayProtein: Double = this.todayProtein,
    todayCarbs: Double = this.todayCarbs,
    todayFat: Double = this.todayFat,
    lastMeal: MealResult? = this.lastMeal,
    isParsing: Boolean = this.isParsing,
    parseError: String? = this.parseError,
    streakDays: Int = this.streakDays,
    weekDays: List<*> = this.weekDays,
    recentMeals: List<*> = this.recentMeals,
): NutritionState = NutritionState.copy(
    this, todayCalories, todayProtein, todayCarbs, todayFat, lastMeal, isParsing, parseError, streakDays,
    weekDays, recentMeals, calorieGoal, proteinGoal, 0,
)
