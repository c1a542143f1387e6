/*
 * Builds the profile tab from ProfileViewModel's uiState. ProfileScreen collects that state and a
 * finished flag, registers an activity-result launcher whose result goes to updateProfileImage,
 * and hands everything to ProfileContent. ProfileContent lays out one LazyColumn of a header card,
 * a stats row, personal records, leaderboard entries, a settings heading, a dark-mode switch and
 * an about card. User actions reach the view model in three ways: through ProfileActionLambda and
 * ProfileCallbacks, selected by an integer; through setEditName, which writes the edited name
 * straight into uiState; and through the launcher. When finished turns true, onFinished runs once.
 */
package app.compose.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.cards.CardRenderer
import app.ui.screens2.ProfileActionLambda
import app.ui.screens2.ProfileCallbacks
import app.ui.screens2.ProfileState
import app.ui.screens2.copy
import app.ui.theme.AppColors
import app.ui.theme.TextColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.remote.dto.LeaderboardEntry
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.update
import theme.RecordAccent

// The profile tab (route "profile"): the header card, lifetime totals, records, the leaderboard,
// settings and sign-out.

@Composable
fun ProfileScreen(
    onFinished: () -> Unit = {},
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // ---- Observe profile state ----
    val profile by viewModel.uiState.collectAsState()

    // finished is collected separately from uiState so that the LaunchedEffect below can key on it
    // alone.
    val finished by viewModel.finished.collectAsState()

    // Read while composing and passed down to ImageRequest.Builder in the header card.
    val context = LocalContext.current

    // ---------- Image Picker ----------
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> viewModel.updateProfileImage(result.resultCode, result.data) }

    // Keyed on finished, so onFinished runs when the flag turns true, not on every recomposition.
    LaunchedEffect(finished) {
        // onFinished defaults to an empty lambda, so nothing visible happens when a caller passes
        // none.
        if (finished) onFinished()
    }

    // ---------- UI ----------
    Scaffold(
        topBar = { ProfileTopBar(viewModel) }
    ) { paddings ->
        ProfileContent(
            paddings = paddings,
            profile = profile,
            imagePickerLauncher = imagePickerLauncher,
            context = context,
            viewModel = viewModel
        )
    }
}

/**
 * TopAppBar is marked experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileTopBar(viewModel: ProfileViewModel) {
    // The integer selects the view model action: 0 here, 1 on the name row and 7 on cancel, so
    // these numbers must match ProfileActionLambda's own mapping.
    TopAppBar(
        title = { Text("Profile", fontWeight = FontWeight.Bold) },
        actions = { TextButton(onClick = ProfileActionLambda(viewModel, 0)) { Text("Sign Out") } },
    )
}

/**
 * Takes the launcher and the Context from ProfileScreen, so it holds no state of its own and
 * renders purely from profile.
 */
@Composable
fun ProfileContent(
    paddings: PaddingValues,
    profile: ProfileState,
    imagePickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    viewModel: ProfileViewModel,
) {
    // The avatar opens the system's image picker; its answer comes back to updateProfileImage.
    val onEdit = { imagePickerLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")) }
    // The caller's padding is applied to the list itself; the items are spaced 12 apart.
    LazyColumn(
        modifier = Modifier.padding(paddings),
        contentPadding = PaddingValues(bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each section is its own item, so headings scroll with their rows, and an empty records
        // or leaderboard list leaves its heading with nothing beneath it.
        item { ProfileHeaderCard(profile, onEdit, context, viewModel) }
        item { ProfileStatsRow(profile) }
        item {
            Text("👑 Personal Records", modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        // Each element must be a PersonalRecordEntity; otherwise the cast throws
        // ClassCastException.
        items(profile.personalRecords) { PersonalRecordItem(it as PersonalRecordEntity) }
        item {
            Text("🏆 Leaderboard", modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        // Likewise, every leaderboard element must be a LeaderboardEntry for this cast to pass.
        items(profile.leaderboard) { LeaderboardItem(it as LeaderboardEntry) }
        // settingsItem and aboutCard are file-level composable lambdas passed as content, so the
        // same lambda instances are reused on every recomposition.
        item(content = settingsItem)
        item { DarkModeCard(profile, viewModel) }
        item {
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(12.dp), content = aboutCard)
        }
    }
}

// The gradient card at the top: avatar (tap to change), name (tap to edit), e-mail, level and XP.
@Composable
private fun ProfileHeaderCard(profile: ProfileState, onEdit: () -> Unit, context: Context, viewModel: ProfileViewModel) {
    // Card clips to its rounded shape, so the gradient drawn on the inner column stays inside the
    // 24 dp corners.
    Card(modifier = Modifier.padding(horizontal = 16.dp), shape = RoundedCornerShape(24.dp)) {
        // background comes before padding in the modifier chain, so the gradient also fills the 24
        // dp padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(AppColors.accent.copy(alpha = 0.25f), AppColors.Glow.copy(alpha = 0.15f))))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image, the initial placeholder and the progress ring share one size, so all
            // three overlap exactly.
            val avatarSize = 96.dp
            // The whole avatar Box is clickable, so tapping the photo, the ring or the camera
            // badge opens the picker.
            Box(Modifier.size(avatarSize).clickable(onClick = onEdit), contentAlignment = Alignment.Center) {
                // avatarUrl wins when both are set; the initial is drawn only when both are null.
                if ((profile.avatarUrl ?: profile.avatarUri) != null) {
                    // The if above guarantees that avatarUri is non-null whenever avatarUrl is
                    // null, so Uri.parse always receives a string here.
                    val request = ImageRequest.Builder(context)
                        .data(profile.avatarUrl ?: Uri.parse(profile.avatarUri))
                        .build()
                    // Coil loads the request asynchronously, and the image is clipped to a circle
                    // at the avatar size.
                    AsyncImage(request, contentDescription = "Avatar", modifier = Modifier.size(avatarSize).clip(CircleShape))
                } else {
                    Box(
                        Modifier.size(avatarSize).clip(CircleShape)
                            .background(Brush.linearGradient(listOf(AppColors.accent, AppColors.Glow))),
                        contentAlignment = Alignment.Center,
                    ) {
                        val initial = profile.displayName.firstOrNull()
                        // "warrior" gives "W"; an empty displayName has no first character and
                        // shows "K".
                        Text(initial?.toString()?.uppercase() ?: "K", color = Color.White, fontSize = 38.sp, fontWeight = FontWeight.Bold)
                    }
                }
                // Drawn after the image inside the Box, so the ring sits on top of the avatar
                // while syncing or uploading.
                if (profile.isSyncing || profile.isUploading) {
                    CircularProgressIndicator(Modifier.size(avatarSize), color = AppColors.accent, strokeWidth = 3.dp)
                }
                // align(BottomEnd) comes from the Box scope and pins the 30 dp camera badge over
                // the avatar's lower right corner.
                Box(
                    Modifier.align(Alignment.BottomEnd).size(30.dp).clip(CircleShape).background(AppColors.accent),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.CameraAlt, contentDescription = "Change photo", modifier = Modifier.size(16.dp), tint = Color.White)
                }
            }
            Spacer(Modifier.height(12.dp))
            // Edit mode swaps the name row for a text field with save and cancel buttons; tapping
            // the row runs action 1, and cancel runs action 7.
            if (profile.isEditingName) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Rebuilt on each recomposition; the keyboard Done action and the save button
                    // both call it with null, so they share one save path.
                    val save = ProfileCallbacks(viewModel, 0)
                    // The field shows editName from state, and every keystroke goes through
                    // setEditName, so typing makes a round trip through uiState.
                    OutlinedTextField(
                        value = profile.editName,
                        onValueChange = { setEditName(viewModel, it) },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { save(null) }),
                    )
                    Spacer(Modifier.width(8.dp))
                    // Disabled while isSaving, so the button cannot start a second save until the
                    // first one finishes.
                    IconButton(onClick = { save(null) }, enabled = !profile.isSaving) { ProfileSaveIcon(profile) }
                    IconButton(onClick = ProfileActionLambda(viewModel, 7)) { Icon(Icons.Filled.Close, "Cancel") }
                }
            } else {
                Row(Modifier.clickable(onClick = ProfileActionLambda(viewModel, 1)), verticalAlignment = Alignment.CenterVertically) {
                    val name = profile.displayName
                    // A blank name shows "Warrior" here, while the avatar initial still uses the
                    // raw displayName.
                    Text(if (name.isBlank()) "Warrior" else name, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(8.dp))
                    Icon(Icons.Filled.Edit, "Edit", Modifier.size(16.dp), tint = LocalContentColor.current.copy(alpha = 0.4f))
                }
            }
            // A blank e-mail drops the line entirely instead of leaving an empty row.
            if (profile.email.isNotBlank()) {
                Text(profile.email, color = LocalContentColor.current.copy(alpha = 0.5f), fontSize = 12.sp)
            }
            // The row below shows the level badge, the rank name with total XP, and a bar for
            // progress within the current 500 XP step.
            Spacer(Modifier.height(16.dp))
            // Share of the current 500 XP step: at 1230 XP the bar is 230 / 500 full.
            val levelProgress = if (profile.level * 500 > 0) profile.totalXp % 500 / 500.0f else 0.0f
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(44.dp).clip(RoundedCornerShape(12.dp))
                        .background(Brush.linearGradient(listOf(AppColors.Glow, AppColors.accent))),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(profile.level.toString(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // The rank label and the level badge both come from profile.level, so they
                        // always agree.
                        Text(rankName(profile.level), color = AppColors.accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        Text("${profile.totalXp} XP", color = LocalContentColor.current.copy(alpha = 0.6f), fontSize = 11.sp)
                    }
                    Spacer(Modifier.height(4.dp))
                    // Kotlin's % keeps the sign, so a negative totalXp such as -100 gives -0.2,
                    // which coerceIn raises to 0.
                    LinearProgressIndicator(
                        progress = { levelProgress.coerceIn(0.0f, 1.0f) },
                        modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
                        color = AppColors.Glow,
                        trackColor = LocalContentColor.current.copy(alpha = 0.1f),
                    )
                }
            }
        }
    }
}

/**
 * Used only by the save button in edit mode.
 */
@Composable
private fun ProfileSaveIcon(profile: ProfileState) {
    // While isSaving is true, a progress indicator of size 20 replaces the Save icon.
    if (profile.isSaving) {
        CircularProgressIndicator(Modifier.size(20.dp), color = AppColors.accent, strokeWidth = 2.dp)
    } else {
        Icon(Icons.Filled.Check, "Save", tint = AppColors.iconTint)
    }
}

// The name field's text.
fun setEditName(vm: ProfileViewModel, value: String) {
    // MutableStateFlow.update applies copy in a compare-and-set loop, so this write cannot lose a
    // concurrent change to another field; it requires uiState to be a MutableStateFlow and
    // bypasses the view model's own methods.
    vm.uiState.update { it.copy(editName = value) }
}

// Lifetime totals from Room and today's steps.
@Composable
private fun ProfileStatsRow(profile: ProfileState) {
    // Four counters are spread with SpaceEvenly in one row; each value is shown as its plain Int,
    // so 12500 calories reads "12500".
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(16.dp)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            ProfileStat(profile.totalWorkouts, "Workouts")
            ProfileStat(profile.totalMinutes, "Minutes")
            ProfileStat(profile.totalCalories, "Calories")
            ProfileStat(profile.dailySteps, "Steps today")
        }
    }
}

@Composable
private fun ProfileStat(value: Int, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value.toString(), color = AppColors.accent, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
    }
}

@Composable
private fun DarkModeCard(profile: ProfileState, viewModel: ProfileViewModel) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(12.dp)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.DarkMode, contentDescription = null, tint = TextColors.iconTint)
            Spacer(Modifier.width(16.dp))
            Text("Dark Mode", Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            // The switch shows profile.isDarkMode, so it moves only after the callback's change
            // reaches uiState; ProfileCallbacks with 1 is built on each toggle and given the new
            // checked value.
            Switch(checked = profile.isDarkMode, onCheckedChange = { ProfileCallbacks(viewModel, 1)(it) })
        }
    }
}

@Composable
private fun PersonalRecordItem(record: PersonalRecordEntity) {
    // Each record card gets a RecordAccent tint at 8% alpha; unlike leaderboard cards, these fill
    // the width and also have vertical padding.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = RecordAccent.copy(alpha = 0.08f))
    ) {
        CardRenderer(6, record).Content()
    }
}

/**
 * Leaderboard cards add no vertical padding of their own, so the list's 12 dp spacing alone
 * separates them.
 */
@Composable
private fun LeaderboardItem(entry: LeaderboardEntry) {
    // Without fillMaxWidth this card wraps its content width.
    Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(12.dp)
    ) {
        // Any variant but 5 to 8 is the leaderboard card.
        CardRenderer(0, entry).Content()
    }
}

// Settings Item
private val settingsItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Settings",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}

// About Card
private val aboutCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description marks the icon as decorative so screen readers skip it, and the
        // "About" text carries the meaning.
        Icon(Icons.Filled.Info, contentDescription = null, tint = TextColors.iconTint)
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives this column all the width the icons leave, which pushes the chevron
        // to the right edge. weight comes from the Row receiver, so this column must stay a
        // direct child of the Row.
        Column(modifier = Modifier.weight(1f)) {
            Text("About", fontWeight = FontWeight.SemiBold)
            // The version shown is a fixed literal, so changing it means editing this string.
            Text(
                "Klan v2.0-beta",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // This icon is also decorative and skipped by screen readers.
        Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Checked from the highest bound down, so the first bound reached wins. 17 gives Gold, and 0 or a
 * negative level gives Rookie.
 */
fun rankName(level: Int): String = when {
    // Bounds are inclusive: 50 is Legendary and 49 is Diamond, 5 is Bronze and 4 is Rookie.
    level >= 50 -> "Legendary"
    level >= 30 -> "Diamond"
    level >= 20 -> "Platinum"
    level >= 15 -> "Gold"
    level >= 10 -> "Silver"
    level >= 5 -> "Bronze"
    else -> "Rookie"
}
