package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.compose.utils.SectionHeader
import app.compose.utils.formatDuration
import app.di.RouteNavigateLambda
import app.ui.cards.CardRenderer
import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.TextColors
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.data.remote.dto.ChallengeDto
import com.galmelio.fitness.data.remote.dto.MonthlyChallenge
import com.galmelio.fitness.ui.screens.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import theme.HighlightColor
import theme.RecordAccent

// The Home tab: greeting, the week in numbers, today's steps and workouts, the community and
// monthly challenges, the quick-start types and the personal records. A workout opens its detail
// (RouteNavigateLambda kind 1), a type a new workout of it (kind 5), the DietAI card its tab.
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(navController: NavHostController, viewModel: HomeViewModel) {
    val state by viewModel.uiState.collectAsState()
    val openWorkout: (Long) -> Unit = { RouteNavigateLambda(navController, 1)(it) }
    val startWorkout: (app.workout2.WorkoutType) -> Unit = { RouteNavigateLambda(navController, 5)(it) }
    val openDietAi = { navController.navigate("progress") { RouteNavigateLambda(navController, 0)(this) } }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item { HomeHeader(state.displayName) }
        item { HomeSummaryRow(state, openDietAi) }
        item { SectionHeader("💪 Today's Activity") }
        item { Text("👣 ${state.dailySteps} steps today", modifier = Modifier.padding(horizontal = 16.dp), fontWeight = FontWeight.SemiBold) }
        val today = state.todayWorkouts as List<WorkoutEntity>
        if (today.isEmpty()) item { workoutTypeItem(5, startWorkout) }
        items(today) { workout ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable { openWorkout(workout.id) },
                shape = RoundedCornerShape(16.dp)
            ) {
                WorkoutCardContent(workout)
            }
        }
        state.communityChallenge?.let { challenge -> item { CommunityChallengeCard(challenge) } }
        val monthly = state.monthlyChallenges as List<MonthlyChallenge>
        if (monthly.isNotEmpty()) item { SectionHeader("🎯 Monthly Challenges") }
        items(monthly) { challenge ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent)
            ) {
                CardRenderer(7, challenge).Content()
            }
        }
        item { LazyRow(modifier = Modifier.padding(10.dp)) { items(4) { workoutTypeItem(it, startWorkout) } } }
        item { workoutTypeItem(4, startWorkout) }
        item {
            SectionHeader(
                title = "\uD83C\uDFC6 Personal Records",
            )
        }
        val records = state.recentRecords as List<PersonalRecordEntity>
        if (records.isEmpty()) item { Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { NoRecordsContent() } }
        items(records) { record ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = RecordAccent.copy(alpha = 0.08f))
            ) {
                CardRenderer(6, record).Content()
            }
        }
        item { Spacer(Modifier.height(16.dp)) }
    }
}

@Composable
private fun HomeHeader(displayName: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Hi, $displayName 👋", modifier = Modifier.weight(1f), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceVariant) { DateLabel() }
    }
}

@Composable
private fun DateLabel() {
    // The formatter is rebuilt on every composition and uses the device locale, so
    // month names follow the user's language. The pattern gives a three-letter month,
    // a two-digit day and a four-digit year.
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    // The clock is read during composition, so the shown date changes only when this
    // piece recomposes.
    val currentDate = dateFormat.format(Date(System.currentTimeMillis()))
    Text(
        text = currentDate,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        color = Color.Gray,
        fontSize = 11.sp
    )
}

@Composable
private fun DoneLabel() {
    Text(
        text = "\u2714\uFE0F Done",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = TextColors.Secondary,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium
    )
}

// The week's numbers beside the DietAI card, which opens its tab.
@Composable
private fun HomeSummaryRow(state: HomeUiState, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Card(
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
            content = { WeekSummaryContent(state) },
        )
        Card(
            modifier = Modifier.weight(1f).clickable(onClick = onClick),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = HighlightColor.copy(alpha = 0.15f)),
            content = { DietAiCardContent() },
        )
    }
}

@Composable
private fun WeekSummaryContent(state: HomeUiState) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("This week", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text("${state.weeklyWorkouts} workouts", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text("${state.weeklyMinutes} min", fontSize = 13.sp)
        Text("${state.weeklyCalories} cal", fontSize = 13.sp)
    }
}

@Composable
private fun DietAiCardContent() {
    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("✨", fontSize = 28.sp)
        Spacer(modifier = Modifier.height(4.dp))
        Text("DietAI", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        Text("Snap & track", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
private fun NoRecordsContent() {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "\uD83C\uDFC6",
            fontSize = 28.sp,
        )
        Spacer(
            modifier = Modifier.width(12.dp),
        )
        Text(
            text = "Complete workouts to unlock PRs!",
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

// A workout's card body: icon tile, name, duration and calories, and "Done" once completed.
@Composable
fun WorkoutCardContent(entity: WorkoutEntity) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gradient tile holding the workout icon
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Brush.linearGradient(listOf(AccentPrimary, AccentSecondary))),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.FitnessCenter,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the text column the leftover width, which keeps the badge at the
        // right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(text = entity.name, fontWeight = FontWeight.SemiBold)
            // Calories show here even when zero. For example, 300 calories gives the
            // duration text followed by "• 300 cal".
            Text(
                text = "${formatDuration(entity.durationMinutes)} \u2022 ${entity.caloriesBurned} cal",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The badge is only added for completed workouts, so other cards have no
        // trailing element.
        if (entity.isCompleted) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = TextColors.Secondary.copy(alpha = 0.15f),
                content = { DoneLabel() }
            )
        }
    }
}

// The compact community challenge: label, title, progress bar, the share done and the warriors.
@Composable
private fun CommunityChallengeCard(dto: ChallengeDto) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = TextColors.cardBackground),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("🌍", fontSize = 20.sp)
                Spacer(Modifier.width(8.dp))
                Text("Community Challenge", color = TextColors.accent, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
            }
            Spacer(Modifier.height(8.dp))
            Text(dto.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            // A zero or negative goal shows "0% done" and an empty bar; the label is not clamped.
            val percentDone = if (dto.goalValue > 0.0) (100 * (dto.currentValue / dto.goalValue)).toInt() else 0
            val level = if (dto.goalValue > 0.0) (dto.currentValue / dto.goalValue).toFloat().coerceIn(0f, 1f) else 0f
            val textColor = MaterialTheme.colorScheme.onSurface
            LinearProgressIndicator(
                progress = { level },
                modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
                color = TextColors.accent,
                trackColor = textColor.copy(alpha = 0.1f),
            )
            Spacer(Modifier.height(6.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("$percentDone% done", color = TextColors.accent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text("${dto.participantCount} warriors", color = textColor.copy(alpha = 0.5f), fontSize = 11.sp)
            }
        }
    }
}
