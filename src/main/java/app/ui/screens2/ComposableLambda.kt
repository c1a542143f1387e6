/*
 * Renders small reusable pieces of Compose UI: each instance holds a fixed index, and calling it
 * emits the content picked for that index. The companion object creates every instance, since the
 * constructor is private. A call to invoke goes to drawLambda, which branches on the stored index.
 * The section card and the history card take their inner content from ScreenComposables.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkAdd
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.utils.ActivityWidgets
import app.compose.utils.UiUtils
import app.ui.screens.TextColors

/** Shared composable bodies (card, tab, button and list item contents), selected by [index]. */
internal class ComposableLambda private constructor(private val index: Int) {

    /**
     * Emits only the composables for the current index, directly into whatever layout the caller
     * invoked this in, so sizing and arrangement beyond the modifiers set here come from that
     * caller.
     */
    @Composable
    private fun drawLambda (scope: Any?) {

        when(index){

            // The card fills the width minus 16.dp on each side. Its container is the section tint
            // at 10% alpha, so the card reads as a faint wash of that colour.
            0 -> Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = TextColors.SectionTint.copy(alpha = 0.1f)),
                content = ScreenComposables.sectionCardBody
            )

            1 -> Spacer(modifier = Modifier.height(16.dp))

            4 -> Text("My Workouts", fontSize = 12.sp, fontWeight = FontWeight.Bold)

            5 -> Spacer(modifier = Modifier.height(8.dp))

            7 -> ActivityWidgets.ActivitySection(2)

            8 -> {
                // The background comes before the padding in the modifier chain, so the gradient
                // covers the full box including the 20.dp inset. The row content sits inside that
                // inset.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .background(Brush.horizontalGradient(listOf(TextColors.GradientStart, TextColors.Accent.copy(alpha = 0.7f))))
                        .padding(20.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1f gives the text column all the width the badge does not use, so
                        // the badge keeps its natural size at the row's end.
                        Column(modifier = Modifier.weight(1f)) {
                            Text("📋 Workout History", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.White)
                            Spacer(Modifier.height(4.dp))
                            Text("View all past sessions, stats & progress", fontSize = 12.sp, color = Color.White.copy(alpha = 0.7f))
                        }
                        // The badge is white at 20% alpha, which lets the gradient show through.
                        // Its inner content is supplied by historyBadgeBody.
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = Color.White.copy(alpha = 0.2f),
                            content = ScreenComposables.historyBadgeBody
                        )
                    }
                }
            }

            20 -> {
                // Icon, 8.dp spacer and label are siblings with no Row of their own, so the
                // calling container decides whether they line up horizontally.
                Icon(Icons.Filled.BookmarkAdd, contentDescription = null, tint = TextColors.Accent); Spacer(Modifier.width(8.dp)); Text("Save as Template", color = TextColors.Accent)
            }

            22 -> {
                Icon(UiUtils.fitnessCenterIcon(), contentDescription = null); Spacer(Modifier.width(8.dp)); Text("Start Workout", fontWeight = FontWeight.SemiBold)
            }

            25 -> Text("Save Goals ✅", fontWeight = FontWeight.SemiBold)
        }
    }

    /**
     * Being an operator, an instance can be called like a function with one argument. It returns
     * Unit explicitly after drawing.
     */
    @Composable
    operator fun invoke(
        scope : Any?,
    ) : Unit {
        drawLambda(scope)
        return Unit
    }

    /**
     * Each instance is built once and reused on every call. The private constructor means no other
     * indices can be created.
     */
    companion object {
        val sectionCardItem = ComposableLambda(0)
        val spacer16Item = ComposableLambda(1)
        val monthlyChallengesTitleItem = ComposableLambda(2)
        val brandCardContent = ComposableLambda(3)
        val myWorkoutsButtonContent = ComposableLambda(4)
        val spacer8Item = ComposableLambda(5)
        val todaysActivityTitleItem = ComposableLambda(6)
        val activitySectionItem = ComposableLambda(7)
        val workoutHistoryCardContent = ComposableLambda(8)
        val saveTemplateButtonContent = ComposableLambda(20)
        val savedTemplatesTitleItem = ComposableLambda(21)
        val startWorkoutButtonContent = ComposableLambda(22)
        val saveGoalsButtonContent = ComposableLambda(25)
        val personalRecordsTitleItem = ComposableLambda(28)
        val leaderboardHeaderItem = ComposableLambda(29)
    }
}
