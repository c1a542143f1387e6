/*
 * Renders the Elite tab by collecting the view model's state flow into a Compose State. It passes
 * that State object, not its value, down to the body, which picks the placeholder or the grid from
 * isLoading. The grid's items come from eliteGridItems, which gets the grid scope, the same State
 * and the Context. The top bar is split into a title composable and the bar that hosts it.
 */
package ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens2.EliteState
import app.ui.screens2.eliteGridItems
import com.galmelio.fitness.ui.screens.EliteViewModel

/**
 * The Elite tab (route elite): the featured tip, the pro tips (a tap opens a tip's page), the
 * trending klans and the live monthly challenges, in a two-column grid under the "Elite" bar.
 */
@Composable
fun EliteScreen(viewModel: EliteViewModel = hiltViewModel()) {
    // collectAsState subscribes for as long as this composable stays in the composition. The value
    // is read in EliteGridContent rather than here, so a new state recomposes the body.
    val uiState = viewModel.uiState.collectAsState()
    // The Context is not used here; it is only passed on to eliteGridItems.
    val context = LocalContext.current
    // Scaffold's padding keeps the body clear of the top bar, and both branches of
    // EliteGridContent apply it.
    Scaffold(topBar = { EliteTopBar() }) { padding -> EliteGridContent(padding, uiState, context) }
}

// The screen's body: a placeholder while loading, then the grid.
@Composable
fun EliteGridContent(padding: PaddingValues, uiState: State<EliteState>, context: Context) {
    // While loading, the placeholder replaces the grid entirely, so the grid is never
    // composed with stale content.
    if (uiState.value.isLoading) {
        // The Scaffold padding comes first, then 16 dp, which matches the grid's content padding,
        // so the placeholders sit where the cards will appear.
        Box(modifier = Modifier.padding(padding).padding(16.dp)) {
            // Three grey cards, whatever the number of items that will load.
            LoadingPlaceholder(3)
        }
    } else {
        // Two fixed columns with 12 dp gaps both ways. The bar padding goes on the modifier, while
        // the 16 dp margin goes in contentPadding, so items scroll through the margin instead of
        // being cut off at it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = { eliteGridItems(this, uiState, context) },
        )
    }
}

// Grey cards standing in for the content while it loads.
@Composable
fun LoadingPlaceholder(count: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(count) {
            // Clip comes before background, so the fill takes the 16 dp rounded shape. Each card
            // fills the width and is 96 dp high.
            Box(Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant))
        }
    }
}

// The top bar: its title, and the bar that shows it.
@Composable
fun EliteTopBarTitle() = Text("Elite", fontWeight = FontWeight.Bold)

/**
 * TopAppBar is marked experimental in Material 3, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EliteTopBar() = TopAppBar(title = { EliteTopBarTitle() })
