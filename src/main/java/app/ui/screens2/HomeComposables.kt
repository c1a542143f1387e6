package app.ui.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.TextColors

/**
 * Each piece is a val in an object, so it is built once and every caller gets the same lambda
 * instance. The receiver type decides where a piece fits: LazyItemScope for list items, RowScope
 * for button content, ColumnScope for card content.
 */
object HomeComposables {
    // Header
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            content = HomeCardContents.headerCard
        )
    }

    // Cancel Button
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }

    // LFG Button
    val lfgButton: @Composable RowScope.() -> Unit = {
        Text(text = "LFG! 🔥", fontWeight = FontWeight.Medium)
    }

    // Join Button
    val joinButton: @Composable RowScope.() -> Unit = {
        Text(text = "Join", fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }

    // AI Coach Button
    val aiCoachButton: @Composable RowScope.() -> Unit = {
        Text("🤖", fontSize = 16.sp)
        Spacer(modifier = Modifier.width(6.dp))
        Text("AI Coach", color = TextColors.accent, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }

    // Join Squad Button
    val joinSquadButton: @Composable RowScope.() -> Unit = {
        Text(text = "Join", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }

    // Join Klan Item
    val joinKlanItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "🛡️ Join a Klan",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Spacer
    val squadsItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    // Your Squads Header
    val squadsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            "👊 Your Squads",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Loading Item
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(48.dp), contentAlignment = Alignment.Center) {
            // With no progress value the indicator spins indefinitely, until the caller replaces
            // this item.
            CircularProgressIndicator(color = TextColors.accent)
        }
    }

    // No Squads Item
    val noSquadsItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shown when there are no squads. The emoji is plain text scaled to 48sp so it serves
            // as the illustration.
            Text("🤷", fontSize = 48.sp)
            Spacer(modifier = Modifier.height(12.dp))
            Text("No squads yet", fontSize = 18.sp, fontWeight = FontWeight.Medium)
            // The hint uses the theme's muted color so it reads as secondary to the title.
            Text(
                "Join a Klan above or create your own!",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    // Create Button
    val createButton: @Composable RowScope.() -> Unit = {
        Text(text = "Create 🚀", fontWeight = FontWeight.Medium)
    }

    // Resume Workout Button
    val resumeWorkoutButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PlayArrow, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("Resume Workout", fontWeight = FontWeight.Medium)
    }

    // Exercises Header
    val exercisesHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Exercises", fontSize = 18.sp, fontWeight = FontWeight.Medium)
    }

    // Bottom spacer
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
