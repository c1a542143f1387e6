/*
 * Two stateless composables. ShareCard lays out a ShareCardData on a rounded AccentSecondary card
 * with white content. CelebrationEffect draws a row of emoji only while visible is true. Neither
 * keeps state, and the caller decides what to pass and when. streakDays is part of ShareCardData
 * but is not shown on the card.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentSecondary
import share.ShareCardData

// The card of a finished workout: its name, minutes, calories and exercises, and who did it.
@Composable
fun ShareCard(data: ShareCardData, modifier: Modifier = Modifier) {
    // The caller's modifier applies only to the Card. Texts with no colour of their own take the
    // white contentColor through LocalContentColor.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = AccentSecondary, contentColor = Color.White),
    ) {
        Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("KLAN", fontSize = 12.sp, fontWeight = FontWeight.Black, letterSpacing = 3.sp)
            Text(data.workoutName, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            // SpaceEvenly gives the three figures equal gaps, including at both edges of the row.
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The values are printed as plain Ints with no grouping, so 1250 calories shows as
                // "1250 cal".
                Text("${data.durationMinutes} min")
                Text("${data.calories} cal")
                Text("${data.exerciseCount} exercises")
            }
            // The name is printed as given, so an empty userName leaves "by " on the card.
            Text("by ${data.userName}", fontSize = 12.sp)
        }
    }
}

// Confetti over the screen while a finished workout is celebrated.
@Composable
fun CelebrationEffect(visible: Boolean) {
    // When visible is false nothing is composed. There is no animation, so the row appears and
    // disappears at once.
    if (visible) {
        // A 32sp centred text spanning the full width, 48dp below its parent's top; as a plain
        // Text it takes space in whatever layout holds it.
        Text(
            "\uD83C\uDF8A \uD83C\uDF89 \uD83C\uDF8A \uD83C\uDF89 \uD83C\uDF8A",
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
            fontSize = 32.sp,
            textAlign = TextAlign.Center,
        )
    }
}
