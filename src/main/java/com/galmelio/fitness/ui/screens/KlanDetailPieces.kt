/*
 * Small pieces of the klan detail screen. The top bar reads the klan from KlanDetailState. The two
 * LazyListScope extensions pass the same state and background colour to KlanDetailListBuilder,
 * differing only in the last argument: 1 for stats and 0 for the leaderboard. openCommunityForum
 * reuses EliteTipOpenAction with a default-constructed EliteTip. None of these functions keeps
 * state; each reads only what it is passed.
 */
package com.galmelio.fitness.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens2.EliteTipOpenAction
import app.ui.screens2.KlanDetailState
import app.ui.screens2.KlanDetailListBuilder
import com.galmelio.fitness.data.remote.dto.EliteTip
import java.util.Locale

// The klan detail screen's top bar: back, and the klan's emoji with its upper-cased name.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KlanDetailTopBar(state: KlanDetailState, onBack: () -> Unit) {
    TopAppBar(
        title = {
            // Row with the klan emoji and its upper-cased name.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null klan gives an empty emoji and an empty name, so the row still renders.
                val emoji = state.klan?.emoji ?: ""
                // At 22sp the emoji stands larger than the name, which uses the default text size.
                Text(emoji, fontSize = 22.sp)
                // The spacer is always composed, so with an empty emoji the name still starts 8dp
                // in.
                Spacer(Modifier.width(8.dp))
                val name = state.klan?.name ?: ""
                // Locale.ROOT makes the result the same on every device. Under a Turkish locale,
                // for example, "i" would become a dotted capital "İ" instead of "I".
                val upperName = name.uppercase(Locale.ROOT)
                // The 1sp letter spacing spreads out the upper-cased letters.
                Text(upperName, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
            }
        },
        navigationIcon = { IconButton(onClick = onBack) { KlanDetailBackIcon() } },
    )
}

/**
 * "Back" is the content description that screen readers announce for the navigation button.
 * Icons.Default is the same set as Icons.Filled.
 */
@Composable
fun KlanDetailBackIcon() = Icon(Icons.Default.ArrowBack, "Back")

@Composable
fun CommunityForumButtonContent() = Text("Open Community Forum", fontWeight = FontWeight.SemiBold)

// The MY STATS tab: my stats, how to earn points, the badges.
fun LazyListScope.klanStatsItems(state: KlanDetailState, bgColor: Color) {
    // Color.value is Compose's packed ULong, and toLong() keeps its bits unchanged, so the builder
    // receives the whole packed colour rather than an ARGB int.
    KlanDetailListBuilder(state, bgColor.value.toLong(), 1).invoke(this)
}

// The LEADERBOARD tab.
fun LazyListScope.klanLeaderboardItems(state: KlanDetailState, bgColor: Color) {
    // Same builder and arguments as the stats tab, except for the final 0.
    KlanDetailListBuilder(state, bgColor.value.toLong(), 0).invoke(this)
}

// The forum lives on the web community: a tip with no page of its own opens it.
fun openCommunityForum(context: Context) {
    // invoke() runs the action at once, using the default tip and the caller's context.
    EliteTipOpenAction(EliteTip(), context, 0).invoke()
}
