/*
 * Shows one klan by id: KlanDetailScreen collects KlanDetailViewModel's state and asks it to load
 * the klan. It turns the klan's hex colour into a background with klanColor, then passes the
 * state, the colour, the pull-refresh state and the tab selection to KlanDetailContent under
 * KlanDetailTopBar. The other composables render from that state: two LazyColumns fill themselves
 * through klanLeaderboardItems or klanStatsItems, and a fixed card has a button that opens the
 * community forum. Loading and refreshing both go through the view model with the same klanId, so
 * the screen itself holds only the selected tab.
 */
package app.compose.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galmelio.fitness.ui.screens.CommunityForumButtonContent
import app.ui.screens2.KlanDetailContent
import app.ui.screens2.KlanDetailState
import com.galmelio.fitness.ui.screens.KlanDetailTopBar
import com.galmelio.fitness.ui.screens.KlanDetailViewModel
import com.galmelio.fitness.ui.screens.klanLeaderboardItems
import com.galmelio.fitness.ui.screens.klanStatsItems
import com.galmelio.fitness.ui.screens.openCommunityForum
import theme.FallbackKlanColor
import theme.PrimaryButtonColor

// The klan detail screen (route klan_detail/{klanId}) and its lists.

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KlanDetailScreen(
    klanId: String,
    onBack: () -> Unit,
    viewModel: KlanDetailViewModel = viewModel()
) {
    // Each state the view model publishes recomposes the screen; until a klan loads, state.klan is
    // null and the colour falls back to the default hex.
    val state by viewModel.uiState.collectAsState()
    // Held with remember, so the tab survives recomposition but not recreation of the composition.
    val selectedTab = remember { mutableStateOf(0) }

    // Keyed on klanId, so a new id reloads while recompositions do not.
    LaunchedEffect(klanId) { viewModel.loadKlan(klanId) }

    // Derived on each recomposition, so a klan whose colour changes after a refresh repaints
    // without extra state.
    val bgColor = klanColor(state.klan?.color)

    // The indicator follows state.isRefreshing alone: a pull calls refresh with the same klanId,
    // and the spinner stays until the published state sets the flag back to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { viewModel.refresh(klanId) }
    )

    // selectedTab is passed as the MutableState itself, not its value, so KlanDetailContent can
    // switch tabs and the choice stays in this composable's remembered state.
    Scaffold(
        topBar = { KlanDetailTopBar(state = state, onBack = onBack) },
        content = { padding ->
            KlanDetailContent(
                paddingValues = padding,
                bgColor = bgColor,
                pullRefreshState = pullRefreshState,
                state = state,
                viewModel = viewModel,
                klanId = klanId,
                selectedTab = selectedTab
            )
        }
    )
}

@Composable
fun CommunityForumCard() {
    // Composition locals can only be read while composing, so the Context is captured here for the
    // click lambda to use later.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "\uD83D\uDCAC",
            fontSize = 56.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Community Forum",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Discussions, pro tips, and Klan stories live on our web community.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = { openCommunityForum(context) },
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PrimaryButtonColor),
            contentPadding = PaddingValues(horizontal = 28.dp, vertical = 14.dp)
        ) {
            CommunityForumButtonContent()
        }
    }
}

/**
 * Same padding as KlanDetailList, but the rows are 6 dp apart instead of 12, for the denser
 * leaderboard rows.
 */
@Composable
fun KlanDetailCompactList(state: KlanDetailState, bgColor: Color) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // klanLeaderboardItems runs in the LazyListScope, so the rows it emits become items of
        // this column.
        klanLeaderboardItems(state, bgColor)
    }
}

@Composable
fun KlanDetailList(state: KlanDetailState, bgColor: Color) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // klanStatsItems likewise emits its rows into this column, spaced 12 dp apart.
        klanStatsItems(state, bgColor)
    }
}

// A klan's colour from its hex string.
fun klanColor(color: String?): Color = try {
    // A null klan uses the default hex. parseColor throws on malformed strings, which lands on
    // FallbackKlanColor.
    Color(android.graphics.Color.parseColor(color ?: "#7C4DFF"))
} catch (e: Exception) {
    // Catching Exception covers the IllegalArgumentException that parseColor throws: "#12" lands
    // here, while "#FF5722" parses.
    FallbackKlanColor
}
