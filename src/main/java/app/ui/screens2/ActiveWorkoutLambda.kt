@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AccentColor
import app.theme.PrimaryColor
import app.theme.SecondaryColor
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel

/** Scaffold content of the active workout screen: timer card, rest timer and exercise list. */
fun activeWorkoutContent(
    currentIndex: Int,
    state: State<ActiveWorkoutState>,
    model: ActiveWorkoutViewModel
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(modifier = Modifier.padding(padding)) {
        // The card's container is transparent, so the gradient Box below provides the visible
        // background.
        Card(
            modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) {
            Box(
                modifier = Modifier.background(
                    Brush.linearGradient(listOf(PrimaryColor, SecondaryColor.copy(alpha = 0.6f)))
                )
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "⏱ ELAPSED",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 2.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The elapsed text is centred on top of the 130 dp progress ring.
                    Box(contentAlignment = Alignment.Center) {
                        // An empty exercise list divides by 1 instead of 0, so the ring shows 0
                        // progress rather than NaN. With index 2 of 5 exercises the ring shows
                        // 0.4.
                        val size = state.value.exercises.size
                        // Share of the exercise list reached so far
                        val progressFraction = currentIndex.toFloat() / (if (size < 1) 1 else size)
                        CircularProgressIndicator(
                            progress = progressFraction,
                            modifier = Modifier.size(130.dp),
                            color = AccentColor,
                            strokeWidth = 8.dp,
                            trackColor = Color.White.copy(alpha = 0.1f)
                        )
                        val elapsed = state.value.elapsedSeconds
                        // Minutes are not wrapped into hours: 125 seconds shows "02:05" and 3725
                        // shows "62:05".
                        val str = "%02d:%02d".format(elapsed / 60, elapsed % 60)
                        Text(
                            text = str,
                            color = Color.White,
                            fontSize = 36.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 2.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // While paused, an outlined button with action kind 0 is shown; otherwise
                        // a filled accent button with kind 1 is shown. Exactly one button is ever
                        // present.
                        if (state.value.isPaused) {
                            OutlinedButton(
                                onClick = WorkoutAction(0, model),
                                shape = RoundedCornerShape(14.dp),
                                content = ActiveWorkoutSingletons.pausedButtonContent
                            )
                        } else {
                            Button(
                                onClick = WorkoutAction(1, model),
                                shape = RoundedCornerShape(14.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                                content = ActiveWorkoutSingletons.runningButtonContent
                            )
                        }
                    }
                }
            }
        }
        // The rest panel is only visible while rest seconds remain above zero. At zero or below it
        // animates out.
        AnimatedVisibility(visible = state.value.restSecondsLeft > 0) {
            RestTimerPanel(model, state)
        }
        Spacer(modifier = Modifier.height(8.dp))
        LazyColumn(
            contentPadding = PaddingValues(100.dp),
            content = ExerciseListContent(state, 0, model)
        )
    }
}

/** Creates the node from [factory], stores it at [anchor] and inserts it at [insertIndex] under the current node. */
fun insertNodeFixup(
    factory: () -> Any?,
    anchor: Anchor,
    insertIndex: Int
): (Applier<*>, SlotWriter, RememberManager) -> Unit = { applier, slots, _ ->
    val node = factory()
    slots.updateNode(anchor, node)
    @Suppress("UNCHECKED_CAST")
    val nodeApplier = applier as Applier<Any?>
    nodeApplier.insertTopDown(insertIndex, node)
    nodeApplier.down(node)
}
