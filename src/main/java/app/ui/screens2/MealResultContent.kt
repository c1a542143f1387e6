/*
 * Lays out a logged meal's result: a header with the meal type and total calories, one line per
 * item, then the protein, carbs and fat totals. The card form reuses the body by building a second
 * instance with kind 0 and invoking it inside the Card, so both forms share one layout.
 */
package app.ui.screens2

import app.ui.components.MacroStat
import app.ui.theme.CalorieColor
import app.ui.theme.CarbsColor
import app.ui.theme.FatColor
import app.ui.theme.ProteinColor
import com.galmelio.fitness.data.remote.dto.MealResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MealResultContent(private val meal: MealResult,
                        private val kind: Int) {
    // kind 0 is the card body, any other kind is the list item holding the card
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("✅", fontSize = 18.sp)
                Spacer(modifier = Modifier.width(8.dp))
                // replaceFirstChar capitalises only the first letter, so "lunch" shows "Logged:
                // Lunch". An empty mealType shows "Logged: ".
                Text("Logged: ${meal.mealType.replaceFirstChar { it.uppercase() }}", fontWeight = FontWeight.Bold)
                // A weighted Spacer takes the free width, which pushes the calorie total to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                Text("${meal.totalCalories} kcal", color = CalorieColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }

            Spacer(modifier = Modifier.height(10.dp))

            // An empty item list draws no rows, so the two 10 dp spacers leave a 20 dp gap between
            // the header and the macros.
            meal.items.forEach { item ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    // weight(1f) lets a long name take only the leftover width, so the calorie
                    // figure keeps its place at the right.
                    Text("${item.name} (${item.quantity})", modifier = Modifier.weight(1f), fontSize = 13.sp)
                    Text("${item.calories} cal", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // "%.0f" rounds to whole grams in the default locale, so 23.6 becomes "24g".
                MacroStat("P", "%.0f".format(meal.totalProteinG) + "g", ProteinColor)
                MacroStat("C", "%.0f".format(meal.totalCarbsG) + "g", CarbsColor)
                MacroStat("F", "%.0f".format(meal.totalFatG) + "g", FatColor)
            }
        }
    }
    else -> Card(shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(containerColor = ProteinColor.copy(alpha = 0.08f))) {
        // this is the Card's ColumnScope, which is accepted because the parameter is typed Any.
        // Kind 0 selects the body branch.
        MealResultContent(meal, 0)(this)
    }
        }
    }
}
