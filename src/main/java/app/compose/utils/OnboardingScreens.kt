/*
 * Runs a two-step onboarding whose state lives in two remembered values: the step number and the
 * set of picked klan names. On step 0 the grid from communityItems toggles names in that set, and
 * OnboardingButtonLabel counts them on the button. Tapping the button runs continueOnboarding,
 * which turns each picked name into a squad through SquadsViewModel.addSquad and moves to step 1.
 * On step 1 the same button calls onComplete. The state is remembered, not saved, so recreating
 * the composition starts again at step 0 with nothing picked.
 */
package app.compose.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens2.KlanCatalog
import app.ui.screens2.KlanCommunity
import app.ui.theme.AccentPrimary
import app.ui.theme.InsightGradientEnd
import app.ui.theme.InsightGradientStart
import app.ui.theme.TextColors
import com.galmelio.fitness.ui.screens.SquadsViewModel

// The onboarding screen (route onboarding):
// step 0 picks the klans (crews) to join, step 1 says all is set; onComplete runs after "Let's Go!".
@Composable
fun OnboardingScreen(onComplete: () -> Unit, viewModel: SquadsViewModel = hiltViewModel()) {
    // Each toggle replaces the set with a new one instead of mutating it, so Compose sees the
    // change; Set plus and minus keep insertion order, so squads are later added in the order they
    // were picked.
    val selectedSquads = remember { mutableStateOf(emptySet<String>()) }
    // Steps start at 0, so the squad picker is shown first.
    val step = remember { mutableIntStateOf(0) }
    // All text on the gradient uses this one colour; secondary lines use copies at 0.6 or 0.7
    // alpha.
    val textColor = Color.White
    // The gradient sits on the outer Box so it reaches the screen edges; only the inner Column
    // takes the 24 dp padding plus the system bar insets.
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(InsightGradientStart, InsightGradientEnd)))) {
        Column(
            Modifier.fillMaxSize().padding(24.dp).systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(32.dp))
            // Step 0 lets the user pick squads, step 1 shows the completion screen.
            if (step.intValue == 0) {
                Text("CREW", color = AccentPrimary, fontSize = 32.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 6.sp)
                Spacer(Modifier.height(8.dp))
                Text("Community. Intensity. Impact.", color = textColor.copy(0.7f), fontSize = 14.sp)
                Spacer(Modifier.height(48.dp))
                Icon(Icons.Filled.Groups, null, Modifier.size(80.dp), tint = AccentPrimary)
                Spacer(Modifier.height(24.dp))
                Text("Pick Your Crews", color = textColor, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Text(
                    "Join communities that match your training style. You can always change later.",
                    color = textColor.copy(0.6f), fontSize = 14.sp, textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(32.dp))
                // weight(1f) gives the grid whatever height the texts and button leave, so the
                // button stays on screen and the grid scrolls on its own.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) { communityItems(KlanCatalog.klans, selectedSquads) }
            } else {
                Spacer(Modifier.height(48.dp))
                Box(Modifier.size(100.dp).clip(CircleShape).background(AccentPrimary), contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.Check, null, Modifier.size(56.dp), tint = textColor)
                }
                Spacer(Modifier.height(24.dp))
                Text("You're all set!", color = textColor, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(12.dp))
                Text(
                    "Start logging workouts, join challenges, and grow with your Crew.",
                    color = textColor.copy(0.7f), fontSize = 15.sp, textAlign = TextAlign.Center,
                )
                // On step 1 this weighted spacer takes the grid's place and pushes the button to
                // the bottom.
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(16.dp))
            // Both steps share this button; what a tap does depends only on the step's value at
            // the moment of the click.
            Button(
                onClick = { continueOnboarding(onComplete, step, selectedSquads, viewModel) },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentPrimary),
            ) { OnboardingButtonLabel(step, selectedSquads) }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Adds one card per community to the caller's grid and writes selections straight into the
 * caller's MutableState, so the parent and the button label see every toggle.
 */
internal fun LazyGridScope.communityItems(
    communities: List<KlanCommunity>,
    active: MutableState<Set<String>>,
) {
    // Selection is keyed by name, so communities that share a name highlight and toggle together.
    items(communities) { community ->
        val selected = community.name in active.value
        // The card's tint, outline and text colour all derive from this one colour.
        val communityColor = Color(community.color)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Toggles the community's membership in the active set
                    active.value = if (selected) active.value - community.name
                    else active.value + community.name
                },
            shape = RoundedCornerShape(16),
            colors = CardDefaults.cardColors(
                containerColor = if (selected) communityColor.copy(0.25f)
                else TextColors.cardBackground
            ),
            border = if (selected) {
                // A selected card gets an outline in the community's own color over a 25%-alpha
                // tint of it. An unselected card has no border.
                CardDefaults.outlinedCardBorder().copy(brush = SolidColor(communityColor))
            } else {
                null
            },
        ) {
            // Unspecified lets unselected text fall back to the surrounding content color.
            Text(
                text = community.name,
                color = if (selected) communityColor else Color.Unspecified
            )
        }
    }
}

// The button: on step 0 it creates a squad for each klan picked (none for "Skip for now") and shows
// step 1; on step 1 it finishes the onboarding.
fun continueOnboarding(onComplete: () -> Unit, step: MutableIntState, selectedKlans: MutableState<Set<String>>, squadsViewModel: SquadsViewModel) {
    // Read once, so the branch taken cannot change partway through the call even though step is
    // written below.
    val currentStep = step.intValue
    // Step 0 adds the selected squads, then moves to 1, so the next click calls onComplete.
    // Any other step does nothing.
    if (currentStep == 0) {
        // The set holds unique names, so each klan is added at most once per tap.
        for (name in selectedKlans.value) {
            var found: KlanCommunity? = null
            // The first catalog entry with a matching name wins. Selected names with
            // no match are skipped.
            for (klan in KlanCatalog.klans) {
                if (klan.name == name) {
                    found = klan
                    break
                }
            }
            if (found != null) {
                // Called once per matched name: with two picks that both match, addSquad runs
                // twice before the step changes.
                squadsViewModel.addSquad(found.name, found.tagline)
            }
        }
        // Set only after every squad is added; the branch runs only on step 0, so a second tap
        // cannot add the same squads again.
        step.intValue = 1
    } else if (currentStep == 1) {
        onComplete()
    }
}

/**
 * MutableState<out Set<*>> accepts the screen's MutableState<Set<String>>, since only the size and
 * emptiness are read.
 */
@Composable
fun OnboardingButtonLabel(currentStep: MutableIntState, selectedKlans: MutableState<out Set<*>>) {
    // Example: on step 0, an empty set reads "Skip for now", one klan reads "Join 1
    // Klan", and three read "Join 3 Klans". Any other step reads "Let's Go!".
    val text = if (currentStep.intValue == 0) {
        if (selectedKlans.value.isEmpty()) "Skip for now"
        else "Join " + selectedKlans.value.size + " Klan" + (if (selectedKlans.value.size > 1) "s" else "")
    } else {
        "Let's Go!"
    }
    // Reading the step and the set inside this composable subscribes it to both, so the label
    // updates on every toggle and on the step change.
    Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
