package app.ui.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.data.remote.dto.KlanItem
import com.galmelio.fitness.data.remote.dto.LeaderboardEntry
import com.galmelio.fitness.data.remote.dto.MealHistoryEntry
import com.galmelio.fitness.data.remote.dto.MonthlyChallenge
import model.ListEntry
import theme.RecordAccent

// Renders one item of a lazy list or grid; kind selects the item type and its layout.
class ListItemsContent(
    private val kind: Int,
    private val items: List<Any>
) {
    /**
     * scope must be a LazyGridItemScope for kinds 0 and 1 and a LazyItemScope otherwise, or the
     * cast throws ClassCastException.
     */
    @Composable
    fun render(scope: Any, index: Int) {
        // Kinds 0 and 1 are grid items, all others are list items
        when (kind) {
            0, 1 -> renderCard(scope as LazyGridItemScope, index)
            else -> renderItem(scope as LazyItemScope, index)
        }
    }

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        when (kind) {
            2 -> {
                // items must hold the type that kind expects, and index must be within items.
                // Otherwise the cast or the lookup throws.
                val entry = items[index] as ListEntry
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    ListEntryCardContent(entry)
                }
            }
            6 -> {
                val entry = items[index] as MealHistoryEntry
                // This card has no modifier, so unlike the others it gets no full width or
                // padding.
                Card(shape = RoundedCornerShape(16.dp)) {
                    MealHistoryCardContent(entry)
                }
            }
            7 -> {
                val record = items[index] as PersonalRecordEntity
                // Kind 7 draws the same entity as kind 5, but as a bare row without a Card.
                PersonalRecordRow(record.exerciseName, record.weight, record.reps, record.date)
            }
            else -> {
                // Any kind outside 2 to 8, including negatives, lands here. The row number is
                // one-based, so index 0 shows 1.
                ExerciseRow(index + 1, items[index] as ExerciseEntity)
            }
        }
    }

    @Composable
    fun renderCard(scope: LazyGridItemScope, index: Int) {
        when (kind) {
            0 -> KlanItemCard(items[index] as KlanItem)
            else -> MonthlyChallengeCard(items[index] as MonthlyChallenge)
        }
    }
}
