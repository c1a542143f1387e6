// The slot-table fixup below works on Compose runtime types that are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.remote.SessionStore
import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.AccentTertiary
import com.galmelio.fitness.data.remote.dto.SquadDto
import app.ui.screens2.ActiveWorkoutState
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import com.galmelio.fitness.ui.screens.SquadsUiState
import com.galmelio.fitness.ui.screens.SquadsViewModel

/**
 * Applies the given fixups to [insertTable] and then moves its content at [anchor]
 * into the slots being written.
 */
internal fun insertTableFixups(
    insertTable: SlotTable,
    anchor: Anchor,
    fixups: List<(Applier<*>, SlotWriter, RememberManager) -> Unit>
): (Applier<*>, SlotWriter, RememberManager) -> Unit = { applier, slots, rememberManager ->
    val writer = insertTable.openWriter()
    try {
        // Each fixup runs in list order against a writer opened on insertTable rather than on the
        // live slots, so a fixup sees whatever the fixups before it wrote; all of them get the
        // same applier and remember manager that the returned lambda receives.
        for (index in fixups.indices) {
            fixups[index](applier, writer, rememberManager)
        }
    } finally {
        // Closing in finally releases the writer even when a fixup throws; in that case the
        // exception leaves the lambda and the move into slots below never runs, while on success
        // the writer is closed before the move reads insertTable at the anchor's index.
        writer.close()
    }
    slots.beginInsert()
    slots.moveFrom(insertTable, insertTable.anchorIndex(anchor))
    slots.endInsert()
}

/**
 * Scaffold content hosting the main navigation graph.
 */
fun mainNavContent(
    navController: NavHostController,
    startDestination: String,
    session: SessionStore
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.padding(innerPadding)
    ) {
        // The graph builder gets the same controller that hosts it, so its destinations navigate
        // through this NavHost, and the scaffold's inner padding is applied once here around the
        // whole graph.
        mainNavGraph(navController, session)
    }
}

/**
 * Squad search content: query field, filter row and results list.
 */
fun squadSearchContent(
    query: MutableState<String>,
    selectedFilter: MutableState<String>,
    results: List<SquadDto>
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(Modifier.padding(padding)) {
        // The field shows query.value and writes every edit back into the same MutableState, so
        // each keystroke updates the state and the field then shows the new text; isError is fixed
        // to false and the input is limited to a single line.
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            placeholder = { SquadSearchPlaceholder() },
            leadingIcon = { SquadSearchIcon() },
            isError = false,
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.height(8.dp))
        // Filter chips come from squadFilterChips, which gets selectedFilter; the 16dp horizontal
        // content padding lines the first chip up with the 16dp horizontal padding of the text
        // field above.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            squadFilterChips(selectedFilter)
        }
        Spacer(Modifier.height(8.dp))
        // PaddingValues with a single value pads all four sides, so the results are inset 100dp on
        // the left, top, right and bottom, not only below the last item.
        LazyColumn(contentPadding = PaddingValues(100.dp)) {
            squadSearchResults(results)
        }
    }
}

/**
 * Card content of a community feature row: icon, title and subtitle.
 */
fun featureRowCardContent(
    icon: ImageVector,
    title: String,
    subtitle: String
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription gives the icon no label of its own for accessibility services,
        // so the title and subtitle texts beside it carry the meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AccentPrimary
        )
        Spacer(Modifier.width(10.dp))
        // Title and subtitle stack in one column to the right of the icon, with the subtitle in
        // the theme's muted onSurfaceVariant color and bodySmall style.
        Column {
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Card content of a squad: header with join button, stats row and view button.
 */
fun squadCardContent(
    onViewClick: () -> Unit,
    onJoinClick: () -> Unit,
    squad: SquadDto
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        // The badge is a fixed 52dp square and the join button keeps its own size, so the weighted
        // text column takes whatever width is left between them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Brush.linearGradient(listOf(AccentPrimary, AccentSecondary))),
                contentAlignment = Alignment.Center
            ) {
                Text("\u2694\ufe0f", fontSize = 24.sp)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) is available here because the column sits in the Row's scope; long names
            // and descriptions get less room instead of pushing the join button off the card.
            Column(Modifier.weight(1f)) {
                Text(squad.name, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                // maxLines = 1 keeps the description on a single line however long
                // squad.description is.
                Text(
                    squad.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The four padding values are start, top, end and bottom, giving the button 16dp of
            // horizontal and 6dp of vertical inner padding.
            Button(
                onClick = onJoinClick,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentSecondary),
                contentPadding = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp)
            ) {
                JoinSquadButtonLabel()
            }
        }
        Spacer(Modifier.height(14.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween pins the first stat to the start edge and the last to the end edge,
            // with the middle one centered between them.
            SquadStat("\ud83d\udc65", squad.memberCount.toString(), "Members")
            // The streak value gets a "d" suffix, so a groupStreakDays of 7 is shown as "7d",
            // while members and workouts are shown as plain numbers.
            SquadStat("\ud83d\udd25", "${squad.groupStreakDays}d", "Streak")
            SquadStat("\ud83d\udcaa", squad.totalWorkouts.toString(), "Workouts")
        }
        Spacer(Modifier.height(10.dp))
        // fillMaxWidth stretches the view button across the card's padded width, under the stats
        // row.
        OutlinedButton(
            onClick = onViewClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            ViewSquadButtonLabel()
        }
    }
}

/**
 * Squads screen content with pull-to-refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
fun squadsScreenContent(
    pullRefreshState: PullRefreshState,
    viewModel: SquadsViewModel,
    uiState: State<SquadsUiState>
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(
        Modifier
            .padding(padding)
            .pullRefresh(pullRefreshState)
    ) {
        // As in the search results, the single 100dp value pads every side of the list; the rows
        // come from squadsList, which gets both the view model and the UI state.
        LazyColumn(contentPadding = PaddingValues(100.dp)) {
            squadsList(viewModel, uiState)
        }
        // The indicator is declared after the list, so the Box draws it on top of the list at the
        // top center. It reads uiState.value.isRefreshing here, so this content recomposes
        // whenever that flag changes.
        PullRefreshIndicator(
            refreshing = uiState.value.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
