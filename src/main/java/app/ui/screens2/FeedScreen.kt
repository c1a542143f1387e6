/*
 * Draws the klan list from FeedViewModel.uiState. FeedScreen collects the state and hands it to
 * feedListContent, which adds the lazy rows in a fixed order. Each klan row is a KlanItemCard
 * whose tap passes the klan id to onKlanClick. The composables after it are the fixed pieces the
 * list uses: the header, the loading spinner, the joined badge and the bottom spacer. Nothing here
 * starts a load; the rows only reflect isLoading, error and klans as the state holds them.
 */
package app.ui.screens2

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.utils.klanColor
import app.ui.theme.AppColors
import app.ui.theme.TextColors
import com.galmelio.fitness.data.remote.dto.KlanItem
import com.galmelio.fitness.ui.screens.FeedViewModel

/**
 * The Klan tab (route feed): "Choose Your Klan" over the klans the server lists, each card opening
 * its klan; a loading row while they load, the server's error when the load failed.
 */
@Composable
fun FeedScreen(onKlanClick: (String) -> Unit, viewModel: FeedViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen on each new FeedState, and that rebuilds the list
    // content from the latest value.
    val state = viewModel.uiState.collectAsState()
    // The 16dp content padding and 12dp spacing apply to every row, including the header and the
    // bottom spacer.
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        feedListContent(this, state, onKlanClick)
    }
}

// The feed list: header, loading row, error, the klans, bottom spacer.
fun feedListContent(scope: LazyListScope, state: State<*>, onKlanClick: (String) -> Unit) {
    // The header is always the first item, whatever the state, so it shows during loading and on
    // error too.
    scope.item { KlanHeaderItem() }
    // The loading row sits between the fixed first and last items, and it appears only
    // while isLoading is true.
    val isLoading = (state.value as FeedState).isLoading
    if (isLoading) {
        scope.item { KlansLoadingItem() }
    }
    (state.value as FeedState).error?.let { scope.item { Text("⚠️ $it", color = MaterialTheme.colorScheme.error) } }
    val list = (state.value as FeedState).klans
    // An empty klans list adds no rows, so only the fixed rows show.
    val size = list.size
    // The klan rows take no content type: a list's rows share one.
    scope.items(size) { index -> KlanItemCard(list[index] as KlanItem, onKlanClick) }
    // The bottom spacer is always the last item and leaves 80dp below the final card.
    scope.item { BottomSpacerItem() }
}

/**
 * A klan's card in the klan's colour: its emoji on a round badge, name, description, member count
 * and, for a member, the joined label; a tap hands the klan's id to [onClick].
 */
@Composable
fun KlanItemCard(klanItem: KlanItem, onClick: (String) -> Unit = {}) {
    // klanColor gives the accent used for the background, the emoji badge, the name and the arrow.
    val accentColor = klanColor(klanItem.color)
    // The whole card is the click target, and a click passes only klanItem.id, not the item.
    Card(onClick = { onClick(klanItem.id) }, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
        // Outer box
        // Both stops come from [color], with factors 0.15 then 0.05.
        Box(modifier = Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(accentColor.copy(alpha = 0.15f), accentColor.copy(alpha = 0.05f))))) {
            // Row with icon, texts and arrow
            Row(modifier = Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                // Round emoji icon
                // The icon stops run from the full accent to the accent with factor 0.6, giving a
                // different pair of factors than the outer background.
                Box(
                    modifier = Modifier.size(64.dp).clip(CircleShape).background(Brush.linearGradient(listOf(accentColor, accentColor.copy(alpha = 0.6f)))),
                    contentAlignment = Alignment.Center,
                ) {
                    // The emoji is shown as given. Unlike the trending card on the Elite tab, a
                    // blank emoji gets no fallback here.
                    Text(klanItem.emoji, fontSize = 30.sp)
                }
                Spacer(Modifier.width(16.dp))
                // Text column
                Column(modifier = Modifier.weight(1f)) {
                    val name = klanItem.name
                    Text(name, color = accentColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    val description = klanItem.description
                    // The description has no line limit or ellipsis, so a long one makes the card
                    // taller.
                    Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                    Spacer(Modifier.height(6.dp))
                    // Member count row
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The member count is shown after a fixed prefix string, with no formatting of the
                        // number.
                        Text("\ud83d\udc65 " + klanItem.member_count, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                        // The badge shows only when is_member is exactly 1. A value of 0, or any other
                        // value, shows neither the badge nor its 12-wide spacer.
                        if (klanItem.is_member == 1) {
                            Spacer(Modifier.width(12.dp))
                            // The badge background is AppColors.badgeColor at 0.15 alpha, not the
                            // klan's accent, so it looks the same on every card.
                            Surface(shape = RoundedCornerShape(8.dp), color = AppColors.badgeColor.copy(alpha = 0.15f)) { JoinedLabel() }
                        }
                    }
                }
                // The arrow text sits in the outer row after the text column, not inside it.
                Text("\u2192", color = accentColor, fontSize = 24.sp)
            }
        }
    }
}

// These children are emitted straight into the lazy item with no wrapping Column. The
// trailing 8dp spacer is part of this item.
@Composable
fun KlanHeaderItem() {
    Text(
        text = "\uD83D\uDEE1\uFE0F Choose Your Klan",
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
    )
    Spacer(
        modifier = Modifier.height(4.dp),
    )
    Text(
        text = "Join a community that matches your vibe",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 14.sp,
    )
    Spacer(
        modifier = Modifier.height(8.dp),
    )
}

@Composable
fun KlansLoadingItem() {
    // Padding of 48dp on all sides gives the spinner a tall row whatever the list's width.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(48.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = AppColors.Highlight,
        )
    }
}

// 80dp, the same height as the grid's 22. Each branch is edited separately.
@Composable
fun BottomSpacerItem() {
    Spacer(
        modifier = Modifier.height(80.dp),
    )
}

@Composable
fun JoinedLabel() {
    // Inside KlanItemCard's badge Surface, which supplies the shape and background, this text adds
    // only the inner padding.
    Text(
        text = "\u2713 Joined",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = TextColors.Secondary,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium
    )
}
