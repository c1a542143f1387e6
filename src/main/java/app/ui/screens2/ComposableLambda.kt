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
     * Each instance draws one fixed layout chosen by its index. No state is read here, so an
     * instance renders the same content on every recomposition.
     */
    @Composable
    private fun drawLambda (scope: Any?) {

        // Indexes 0–28 have their own branches. Index 29 (leaderboardHeaderItem) and any other
        // value fall through to else. A new index added without its own branch would silently
        // render the leaderboard header.
        when(index){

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
                // Background is applied before padding, so the gradient fills the whole box,
                // including the 20dp inset around the text.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .background(Brush.horizontalGradient(listOf(TextColors.GradientStart, TextColors.Accent.copy(alpha = 0.7f))))
                        .padding(20.dp)
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the text column whatever width the badge leaves. This
                        // keeps the badge at the right edge and wraps long text instead of
                        // squeezing the badge.
                        Column(modifier = Modifier.weight(1f)) {
                            Text("📋 Workout History", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.White)
                            Spacer(Modifier.height(4.dp))
                            Text("View all past sessions, stats & progress", fontSize = 12.sp, color = Color.White.copy(alpha = 0.7f))
                        }
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = Color.White.copy(alpha = 0.2f),
                            content = ScreenComposables.historyBadgeBody
                        )
                    }
                }
            }

            9 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(48.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("🏆", fontSize = 48.sp)
                    Spacer(Modifier.height(8.dp))
                    Text("No members yet", fontWeight = FontWeight.SemiBold)
                    Text("Be the first to join!", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }

            // Index 103 leaves 80dp after the last list item. Indexes 18 and 24 draw the same
            // spacer but stay separate instances, so each list keeps its own item.
            10 -> Spacer(Modifier.height(80.dp))

            11 -> Text("Open Community Forum", fontWeight = FontWeight.SemiBold)

            12 -> Text("MY STATS", modifier = Modifier.padding(14.dp), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)

            13 -> Text("LEADERBOARD", modifier = Modifier.padding(14.dp), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)

            14 -> Text("FORUM", modifier = Modifier.padding(14.dp), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)

            15 -> {
                Column(modifier = Modifier.padding(14.dp)) {
                    Text("How to earn points", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(6.dp))
                    // This is display text only; nothing here computes points. By this text, a
                    // 30-minute workout burning 300 cal earns 10 + 30 + 3 = 43 points.
                    Text("🏋️ 10 pts per workout + 1/min + 1/100cal", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text("💬 5 pts per forum post", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }

            16 -> Text("🏅 Badges Earned", modifier = Modifier.padding(vertical = 4.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)

            17 -> Text("No badges yet — keep going!", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)

            18 -> Spacer(Modifier.height(80.dp))

            19 -> Text("🏆 Leaderboard", modifier = Modifier.padding(vertical = 8.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)

            // These three children have no wrapping Row, so the caller's content scope decides how
            // they are arranged. Under a parent that is not row-like they would stack vertically.
            20 -> {
                Icon(Icons.Filled.BookmarkAdd, contentDescription = null, tint = TextColors.Accent); Spacer(Modifier.width(8.dp)); Text("Save as Template", color = TextColors.Accent)
            }

            21 -> Text("Saved Templates", fontWeight = FontWeight.Medium)

            // Same as index 20: the icon, gap and label rely on the caller's scope to be laid out
            // side by side.
            22 -> {
                Icon(UiUtils.fitnessCenterIcon(), contentDescription = null); Spacer(Modifier.width(8.dp)); Text("Start Workout", fontWeight = FontWeight.SemiBold)
            }

            23 -> Text("📋 Recent Meals", modifier = Modifier.padding(vertical = 4.dp), fontWeight = FontWeight.Bold)

            24 -> Spacer(Modifier.height(80.dp))

            25 -> Text("Save Goals ✅", fontWeight = FontWeight.SemiBold)

            26 -> {
                Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("🎙️", fontSize = 18.sp)
                    Spacer(Modifier.width(8.dp))
                    Text("Listening... speak your meal", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = TextColors.Highlight)
                }
            }

            27 -> Card(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = TextColors.Highlight.copy(alpha = 0.08f)),
                content = BannerComposables.listeningBannerBody
            )
        }
    }

    /**
     * Lets an instance be called like a function, as item(scope). It forwards to drawLambda and
     * returns Unit, so it can stand in for a one-argument composable lambda.
     */
    @Composable
    operator fun invoke(
        scope : Any?,
    ) : Unit {
        drawLambda(scope)
        return Unit
    }

    /**
     * The constructor is private, so these 30 instances are the only ones. Each uses a distinct
     * index, and every index must have a matching branch in drawLambda.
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
        val noMembersItem = ComposableLambda(9)
        val membersBottomSpacerItem = ComposableLambda(10)
        val openForumButtonContent = ComposableLambda(11)
        val myStatsTabContent = ComposableLambda(12)
        val leaderboardTabContent = ComposableLambda(13)
        val forumTabContent = ComposableLambda(14)
        val earnPointsCardContent = ComposableLambda(15)
        val badgesTitleItem = ComposableLambda(16)
        val noBadgesItem = ComposableLambda(17)
        val badgesBottomSpacerItem = ComposableLambda(18)
        val leaderboardTitleItem = ComposableLambda(19)
        val saveTemplateButtonContent = ComposableLambda(20)
        val savedTemplatesTitleItem = ComposableLambda(21)
        val startWorkoutButtonContent = ComposableLambda(22)
        val recentMealsTitleItem = ComposableLambda(23)
        val mealsBottomSpacerItem = ComposableLambda(24)
        val saveGoalsButtonContent = ComposableLambda(25)
        val listeningCardContent = ComposableLambda(26)
        val listeningBanner = ComposableLambda(27)
        val personalRecordsTitleItem = ComposableLambda(28)
        val leaderboardHeaderItem = ComposableLambda(29)
    }
}
