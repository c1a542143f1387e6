/*
 * Builds the Elite tab's lazy grid and the cards in it. eliteGridItems receives the collected
 * state and the Android context untyped and casts them itself, so a wrong type throws
 * ClassCastException while the grid content is being built. A section is added only when its value
 * or list is present; full-width rows span maxLineSpan, and list items take one cell each. Each
 * private render function adapts one row to a public card composable. Two of them start their own
 * infinite transition and pass the animated value down as a State, which the card reads while
 * composing.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.cards.CardRenderer
import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.AppColors
import app.ui.theme.InsightGradientEnd
import app.ui.theme.InsightGradientMiddle
import app.ui.theme.InsightGradientStart
import app.ui.theme.InsightLabelColor
import app.ui.theme.VerifiedTint
import com.galmelio.fitness.data.remote.dto.EliteTip
import com.galmelio.fitness.data.remote.dto.KlanItem
import com.galmelio.fitness.data.remote.dto.MonthlyChallenge
import theme.GlowColor
import theme.TrendingColor

// The Elite tab's grid and its cards (the tip and challenge cards are CardRenderer 5 and 7). The
// grid shows the featured tip, the pro tips ("featured"), the klans shown as trending
// ("highlights") and the live monthly challenges ("programs").

// state is the collected EliteState and context the Android context that opens a tip's page.
fun eliteGridItems(scope: LazyGridScope, state: Any?, context: Any?) {
    // Both casts throw unless state is a Compose State whose value is an EliteState.
    val eliteState = (state as State<*>).value as EliteState
    val tip: EliteTip? = eliteState.featuredTip
    if (tip != null) {
        // The context is cast only when a tip will use it, so with no featured tip and no tips a
        // non-Context value goes unnoticed.
        val androidContext = context as Context
        // maxLineSpan makes the row fill every column of the grid.
        scope.item(span = { GridItemSpan(maxLineSpan) }) { renderEliteTip(tip, androidContext) }
    }
    // tips is checked separately from featuredTip, so the same tip can appear both as the insight
    // card and among the pro tips.
    if (eliteState.tips.isNotEmpty()) {
        // The header goes in only when there is at least one tip, so an empty list leaves no
        // header without items.
        scope.item(span = { GridItemSpan(maxLineSpan) }) { renderEliteFeaturedHeader() }
        val featured = eliteState.tips
        val androidContext = context as Context
        // Featured items take one cell each, so they flow across columns unlike the headers.
        scope.items(featured.size) { index ->
            renderEliteFeaturedItem(featured, androidContext, index)
        }
    }
    // Only the first two highlights are shown.
    val highlights = eliteState.klans.take(2)
    if (highlights.isNotEmpty()) {
        // Highlights take one cell each, like the tips, so they share grid rows instead of
        // spanning them.
        scope.items(highlights.size) { index ->
            renderEliteHighlightItem(highlights, index)
        }
    }
    if (eliteState.challenges.isNotEmpty()) {
        scope.item(span = { GridItemSpan(maxLineSpan) }) { renderEliteProgramsHeader() }
        val programs = eliteState.challenges
        scope.items(programs.size) { index ->
            renderEliteProgramItem(programs, index)
        }
    }
    // Featured items are not checked. With only featured content, the empty row still appears.
    if (eliteState.klans.isEmpty() && eliteState.challenges.isEmpty()) {
        scope.item(span = { GridItemSpan(maxLineSpan) }) { renderEliteEmpty() }
    }
    // The footer is always added, last, after the empty row when that row appears.
    scope.item(span = { GridItemSpan(maxLineSpan) }) { renderEliteFooter() }
}


// The featured tip as the insight card, whose shimmer drifts across it; its button opens the tip.
@Composable
private fun renderEliteTip(tip: EliteTip, androidContext: Context) {
    // The transition is remembered for this item, so it survives recomposition. The value runs
    // from 0 to 600 over 3000ms and back, so one full swing takes 6 seconds.
    val shimmer = rememberInfiniteTransition(label = "insight").animateFloat(
        0f, 600f, infiniteRepeatable(tween(3000), RepeatMode.Reverse), label = "shimmer",
    )
    // It has 24dp corners, where tip and klan cards use 16dp and challenge cards 20dp.
    Card(shape = RoundedCornerShape(24.dp)) {
        // The username is author_tag with one leading @ removed, and author when nothing is left:
        // "@abc" gives "abc", while "@" or "" gives author. author is also passed as the display
        // name.
        EliteInsightCard(shimmer, tip.title, EliteTipOpenAction(tip, androidContext, 0), tip.author_tag.removePrefix("@").ifEmpty { tip.author }, tip.author)
    }
}

@Composable
private fun renderEliteFeaturedHeader() = ProTipsHeader()

@Composable
private fun renderEliteFeaturedItem(featured: List<*>, androidContext: Context, index: Int) = EliteTipItem(featured[index] as EliteTip, androidContext)

// A trending klan, its card glowing in and out.
@Composable
private fun renderEliteHighlightItem(highlights: List<*>, index: Int) {
    // Alpha swings between 0.5 and 1 over 1500ms each way, so the card never fades out completely.
    val glow = rememberInfiniteTransition(label = "trending").animateFloat(
        0.5f, 1f, infiniteRepeatable(tween(1500), RepeatMode.Reverse), label = "glow",
    )
    Card(shape = RoundedCornerShape(16.dp)) { TrendingKlanCardContent(glow, highlights[index] as KlanItem) }
}

@Composable
private fun renderEliteProgramsHeader() = LiveChallengesHeader()

@Composable
private fun renderEliteProgramItem(programs: List<*>, index: Int) =
    Card(shape = RoundedCornerShape(20.dp)) { CardRenderer(7, programs[index]).Content() }

/**
 * The empty row takes no data and shows the same fixed message each time.
 */
@Composable
private fun renderEliteEmpty() = EliteContentItem()

@Composable
private fun renderEliteFooter() = GridBottomSpacer()

@Composable
fun EliteTipItem(tip: EliteTip, context: Context) {
    // The whole card is the click target and opens the tip through the same action type as the
    // insight card's button.
    Card(onClick = EliteTipOpenAction(tip, context, 0), shape = RoundedCornerShape(16.dp)) { CardRenderer(5, tip).Content() }
}

@Composable
fun EliteInsightCard(state: State<*>, insight: String, onAction: () -> Unit, username: String, displayName: String) {
    // state.value is read as a Number, so any numeric State works. Reading it during composition
    // makes the card recompose on every animation frame. With the value at 200, the gradient runs
    // from (200,0) to (600,300), so it slides 600px right and back as the value swings.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        InsightGradientStart,
                        InsightGradientMiddle.copy(alpha = 0.8f),
                        InsightGradientEnd
                    ),
                    start = Offset((state.value as Number).toFloat(), 0f),
                    end = Offset((state.value as Number).toFloat() + 400f, 300f)
                )
            )
            .padding(20.dp)
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("\u2b50", fontSize = 14.sp)
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    "ELITE INSIGHT",
                    color = InsightLabelColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 2.sp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Capped at two lines so a long insight ends in an ellipsis.
            Text(
                insight,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Avatar with the username's initial
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(Brush.linearGradient(listOf(AccentPrimary, AccentSecondary))),
                    contentAlignment = Alignment.Center
                ) {
                    // first() needs a non-empty username; an empty one throws
                    // NoSuchElementException.
                    Text(
                        username.first().toString().uppercase(),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The @ is added back here, so a tag "@abc" that renderEliteTip stripped to "abc"
                // shows as "@abc" again.
                Text(
                    "@$username",
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The verified icon is drawn unconditionally for every insight card.
                Icon(
                    Icons.Filled.Verified,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = VerifiedTint
                )
                Spacer(modifier = Modifier.width(8.dp))
                // It is shown at half opacity. With renderEliteTip's inputs it repeats the author,
                // even when the username has already fallen back to the author.
                Text(
                    "($displayName)",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            // Called from renderEliteTip, onAction is an EliteTipOpenAction like the tip card's.
            // Button's content is laid out in a Row, so the icon, spacer and text of
            // ReadBreakdownButtonContent sit side by side.
            Button(
                onClick = onAction,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentPrimary),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                content = { ReadBreakdownButtonContent() }
            )
        }
    }
}

/**
 * Reading glowAlpha.value during composition ties this card to the animation, so it recomposes on
 * every frame of the glow.
 */
@Composable
fun TrendingKlanCardContent(glowAlpha: State<Float>, item: KlanItem) {
    // The second gradient stop is half as opaque as the first. For example, a glow of
    // 0.8 gives 0.8 and 0.4.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    listOf(
                        TrendingColor.copy(alpha = glowAlpha.value),
                        GlowColor.copy(alpha = glowAlpha.value * 0.5f),
                    )
                )
            )
            .padding(14.dp)
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("\ud83d\udd25", fontSize = 14.sp)
                Spacer(Modifier.width(4.dp))
                Text(
                    "TRENDING",
                    color = TrendingColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Black,
                    letterSpacing = 1.5.sp,
                )
            }
            Spacer(Modifier.height(10.dp))
            // A blank emoji is replaced by a fixed fallback so the row keeps its
            // height.
            Text(if (item.emoji.isBlank()) "\ud83d\udcaa" else item.emoji, fontSize = 28.sp)
            Spacer(Modifier.height(6.dp))
            // The name is cut to one line with an ellipsis, while the description below may take
            // two.
            Text(
                item.name,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(4.dp))
            // member_count goes in through a string template as it is; for example, 1200 shows as
            // 1200 with no grouping.
            Text(
                "${item.member_count} active members",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
            )
            // The spacer and the description appear only together, so a blank
            // description leaves no empty gap.
            if (!item.description.isBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    item.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

@Composable
fun ProTipsHeader() {
    // It has the same text style and 4dp top padding as LiveChallengesHeader, so the two section
    // headers match.
    Text(
        text = "\uD83D\uDCA1 Pro Tips",
        modifier = Modifier.padding(
            top = 4.dp,
        ),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun LiveChallengesHeader() {
    Text(
        text = "\u26A1 Live Challenges",
        modifier = Modifier.padding(
            top = 4.dp,
        ),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun EliteContentItem() {
    // Only vertical padding is applied, so the content centers across the full cell
    // width. The list's loading and empty items pad 48dp on all sides instead.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "\uD83C\uDFC6",
                fontSize = 48.sp,
            )
            Spacer(
                modifier = Modifier.height(12.dp),
            )
            Text(
                text = "Elite content incoming",
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The text names challenges and trending, matching eliteGridItems, which shows this
            // row only when both klans and challenges are empty.
            Text(
                text = "Challenges and trending stats will appear here",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
            )
        }
    }
}

// An 80dp spacer at the end of the grid.
@Composable
fun GridBottomSpacer() {
    Spacer(
        modifier = Modifier.height(80.dp),
    )
}

@Composable
fun ReadBreakdownButtonContent() {
    // Its icon gap is 6dp, where the other icon buttons use 4dp.
    Icon(
        imageVector = Icons.Filled.OpenInNew,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    Spacer(
        modifier = Modifier.width(6.dp),
    )
    Text(
        text = "Read Full Breakdown",
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
