package app.compose.internal

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.NoIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.d5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.t_2
import com.galmelio.fitness.R
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity
import com.galmelio.fitness.data.remote.dto.EliteTip
import com.galmelio.fitness.data.remote.dto.KlanItem
import com.galmelio.fitness.data.remote.dto.PactDto
import com.galmelio.fitness.ui.screens.AuthViewModel
import com.galmelio.fitness.ui.screens.BuddyViewModel
import com.galmelio.fitness.ui.screens.ChallengesViewModel
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import com.galmelio.fitness.ui.screens.NutritionViewModel
import com.galmelio.fitness.ui.screens.WorkoutsViewModel
import actions.FilterClick
import components.NavItemIcon
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import layout.NavItemLabel
import navigation.bottomNavItems
import s.b_2
import app.ui.screens2.AuthContent
import app.ui.screens2.AuthScreenLambdas
import app.ui.screens2.AuthState
import screens.AuthTitleColor
import screens.AuthUiState
import app.ui.screens2.EliteTipOpenAction
import screens.ExerciseAction
import screens.GridUiState
import screens.NewWorkoutLambdas
import app.ui.screens2.NutritionGoalsContent
import screens.PactCardLambdas
import screens.QuickActionLambdas
import app.ui.screens2.ScreenListContent
import screens.SummaryCardContent
import screens.TemplateAction
import theme.AccentColor
import theme.GlowColor
import theme.HighlightColor
import theme.TrendingColor
import ui.CategoryChip
import ui.LoadingPlaceholder
import ui.PactIcon
import ui.TemplateIcon
import widgets.ClickForwarder
import widgets.EliteTipCard
import widgets.PointerInteractionHandler
import app.workout2.ExerciseTemplate
import app.workout2.WorkoutType

/**
 * Composable and span callbacks selected by [boundaryId]; [svmA] and [svmB] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambda(
    val svmA: Any?,
    val boundaryId: Int,
    val svmB: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Handles ids 0 and 1. Id 0 draws the indication for svmB's interaction source. Every other id
     * installs a pointer handler that reports to the callback in svmA.
     */
    @Composable
    fun modifierLambda(modifier: Modifier): Modifier {
        when (boundaryId) {
            0 -> {
                // A null indication falls back to NoIndication, so the modifier is always built
                // from a non-null instance.
                val indication = svmA as Indication?
                val instance = (indication ?: NoIndication).rememberUpdatedInstance(svmB as InteractionSource)
                // Keyed on the instance, so the IndicationModifier is rebuilt only when
                // rememberUpdatedInstance returns a different object.
                return remember(instance) { IndicationModifier(instance) }
            }
            else -> {
                val scope = rememberCoroutineScope()
                val pendingInteraction = remember { mutableStateOf<Any?>(null) }
                // rememberUpdatedState lets the running pointer handler read the latest callback
                // without restarting pointerInput when svmA changes.
                val currentCallback = rememberUpdatedState(svmA as Function1<*, *>)
                val interactionSource = svmB as MutableInteractionSource
                // The disposer is recreated only when the pending-interaction holder or the source
                // changes.
                val disposeEffect = remember(pendingInteraction, interactionSource) {
                    InteractionDisposer(pendingInteraction, 12, interactionSource)
                }
                // Keyed on the interaction source, so a new source disposes the old effect before
                // the new one starts.
                DisposableEffect(interactionSource, effect = disposeEffect)
                // Keyed on the interaction source, so pointer handling restarts only when the
                // source changes, not on a callback change.
                return Modifier.pointerInput(
                    interactionSource,
                    PointerInteractionHandler(scope, pendingInteraction, interactionSource, currentCallback, null),
                )
            }
        }
    }

    /**
     * Id 6 is a pact card, 10 a trending klan card and 12 a template row. Every other id, 13 in
     * invoke, is an exercise row.
     */
    @Composable
    fun cardLambda(scope: ColumnScope) {
        when (boundaryId) {
            6 -> {
                val onClick = svmA as () -> Unit
                val pact = svmB as PactDto
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(PactIcon, contentDescription = null, tint = AccentColor)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            pact.goalDescription,
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null name gives "?" here and "Unknown" in the label beside it.
                        k_2.e(0, currentComposer, pact.user1Name ?: "?")
                        Spacer(Modifier.width(8.dp))
                        Text(pact.user1Name ?: "Unknown", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Spacer(Modifier.weight(1f))
                        Text("VS", color = AccentColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.weight(1f))
                        Text(pact.user2Name ?: "Unknown", fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Spacer(Modifier.width(8.dp))
                        k_2.e(0, currentComposer, pact.user2Name ?: "?")
                    }
                    Spacer(Modifier.height(12.dp))
                    Button(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        content = PactCardLambdas.buttonContent,
                    )
                }
            }
            10 -> {
                // The second gradient stop is half as opaque as the first. For example, a glow of
                // 0.8 gives 0.8 and 0.4.
                val glowAlpha = svmA as State<Float>
                val item = svmB as KlanItem
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            d5_2.j(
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
                        Text(
                            item.name,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            "${item.member_count} active members",
                            color = MaterialTheme.colorScheme.e(),
                            fontSize = 11.sp,
                        )
                        // The spacer and the description appear only together, so a blank
                        // description leaves no empty gap.
                        if (!item.description.isBlank()) {
                            Spacer(Modifier.height(4.dp))
                            Text(
                                item.description,
                                color = MaterialTheme.colorScheme.e(),
                                fontSize = 11.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                    }
                }
            }
            12 -> {
                val entity = svmA as WorkoutTemplateEntity
                val viewModel = svmB as NewWorkoutViewModel
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(TemplateIcon, contentDescription = null, tint = AccentColor)
                    Spacer(Modifier.width(8.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(entity.name, fontWeight = FontWeight.Medium)
                        Text(
                            entity.description,
                            color = MaterialTheme.colorScheme.e(),
                            style = MaterialTheme.typography.l,
                        )
                    }
                    IconButton(
                        onClick = TemplateAction(viewModel, entity, 1),
                        content = NewWorkoutLambdas.templateButtonIcon,
                    )
                }
            }
            else -> {
                val exercise = svmA as ExerciseTemplate
                val viewModel = svmB as NewWorkoutViewModel
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(exercise.name, fontWeight = FontWeight.Medium)
                        Text(
                            if (exercise.isTimed) "1 min" else "${exercise.sets} sets \u00d7 ${exercise.reps} reps",
                            color = MaterialTheme.colorScheme.e(),
                            style = MaterialTheme.typography.l,
                        )
                    }
                    IconButton(
                        onClick = ExerciseAction(viewModel, exercise, 1),
                        content = NewWorkoutLambdas.exerciseButtonIcon,
                    )
                }
            }
        }
    }

    /**
     * Id 4 is the sign-in screen, 5 the buddy list and 7 the challenge list. Every other id, 9 in
     * invoke, is the grid screen.
     */
    @Composable
    fun contentLambda(padding: PaddingValues) {
        when (boundaryId) {
            4 -> AuthContent(svmA as State<AuthState>, svmB as AuthViewModel, padding)
            5 -> {
                LazyColumn(
                    modifier = Modifier.padding(padding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = ScreenListContent(svmA as State<*>, 1, svmB as BuddyViewModel),
                )
            }
            7 -> {
                LazyColumn(
                    modifier = Modifier.padding(padding),
                    contentPadding = a_2.b(100.dp),
                    content = ScreenListContent(svmA as State<*>, 2, svmB as ChallengesViewModel),
                )
            }
            else -> {
                val uiState = svmA as State<GridUiState>
                // While loading, the placeholder replaces the grid entirely, so the grid is never
                // composed with stale content.
                if (uiState.value.isLoading) {
                    Box(modifier = Modifier.padding(padding).padding(16.dp)) {
                        LoadingPlaceholder(3)
                    }
                } else {
                    LazyVerticalGrid(
                        columns = b_2(),
                        modifier = Modifier.padding(padding),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = ScreenListContent(uiState, 3, svmB as Context),
                    )
                }
            }
        }
    }

    /**
     * Id 3 draws the bottom navigation items. Every other id, 15 in invoke, draws the onboarding
     * button label.
     */
    @Composable
    fun rowLambda(scope: RowScope) {
        when (boundaryId) {
            3 -> {
                val currentDestination = svmA as NavDestination?
                val navController = svmB as NavHostController
                for (item in bottomNavItems) {
                    // A tab counts as selected when the current destination or any parent in its
                    // hierarchy has the tab's route. A null destination gives null, which "==
                    // true" turns into false.
                    val selected = currentDestination?.hierarchy?.any { it.route == item.screen.route } == true
                    scope.NavigationBarItem(
                        selected = selected,
                        onClick = TabClick(navController, 17, item),
                        icon = NavItemIcon(selected, item),
                        label = NavItemLabel(9, item),
                    )
                }
            }
            else -> {
                val currentStep = svmA as MutableIntState
                // Example: on step 0, an empty set reads "Skip for now", one klan reads "Join 1
                // Klan", and three read "Join 3 Klans". Any other step reads "Let's Go!".
                val text = if (currentStep.intValue == 0) {
                    val selectedKlans = svmB as MutableState<Set<*>>
                    if (selectedKlans.value.isEmpty()) "Skip for now"
                    else "Join " + selectedKlans.value.size + " Klan" + (if (selectedKlans.value.size > 1) "s" else "")
                } else {
                    "Let's Go!"
                }
                Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
    }

    /**
     * Id 11 is the summary row, 14 the nutrition goals card, and every id not matched in invoke
     * falls to the "All" filter chip.
     */
    @Composable
    fun itemLambda(scope: LazyItemScope) {
        when (boundaryId) {
            14 -> {
                // The card starts collapsed. The expanded flag is remembered only while the item
                // stays in composition.
                val expanded = remember { mutableStateOf(false) }
                Card(
                    shape = RoundedCornerShape(24.dp),
                    content = NutritionGoalsContent(expanded, svmA as State<*>, svmB as NutritionViewModel),
                )
            }
            else -> {
                val selectedType = svmA as State<WorkoutType?>
                // "All" is selected exactly when no workout type is chosen.
                CategoryChip("All", selectedType.value == null, FilterClick(12, svmB as WorkoutsViewModel))
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (boundaryId) {
            // Ids 0 and 1 return the Modifier that modifierLambda builds. Every other branch falls
            // through to the Unit returned at the end.
            0, 1 -> return callComposable(p1, p2, p3) { modifierLambda(it as Modifier) }
            // This is the only branch that is not composable. The three arguments are a SpanStyle
            // and a start and end offset, not a scope, composer and change flags.
            2 -> {
                val spanStyle = p1 as SpanStyle
                // Offsets arrive boxed, so they are read through Number. Passing anything other
                // than a Number here throws ClassCastException.
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = svmA as Spannable
                val resolveTypeface = svmB as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
                // Fields the SpanStyle leaves null fall back to Normal weight, Normal style and
                // FontSynthesis.All. Only fontFamily is passed through as null.
                val typeface = resolveTypeface(
                    spanStyle.fontFamily,
                    spanStyle.fontWeight ?: FontWeight.Normal,
                    spanStyle.fontStyle ?: FontStyle.Normal,
                    spanStyle.fontSynthesis ?: FontSynthesis.All,
                )
                // With EXCLUSIVE_EXCLUSIVE, text inserted exactly at start or end is not covered
                // by the typeface span.
                spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            3, 15 -> callComposable(p1, p2, p3) { rowLambda(it as RowScope) }
            4, 5, 7, 9 -> callComposable(p1, p2, p3) { contentLambda(it as PaddingValues) }
            6, 10, 12, 13 -> callComposable(p1, p2, p3) { cardLambda(it as ColumnScope) }
            // Id 8 has no scope argument. It reads the tip and context from the captured values
            // and ignores p1.
            8 -> callComposable(p1, p2, p3) {
                val tip = svmA as EliteTip
                val context = svmB as Context
                EliteTipCard(tip.title, tip.author, tip.klan_name, EliteTipOpenAction(tip, context, 0))
            }
            else -> callComposable(p1, p2, p3) { itemLambda(it as LazyItemScope) }
        }
        // Every branch except 0 and 1 yields Unit, as Function3's result for a composable body
        // that returns nothing.
        return Unit
    }

    // Runs a composable body with the composer and change flags handed in by the caller.
    private fun callComposable(
        arg: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable (Any?) -> Any?,
    ): Any? = (content as (Any?, Composer, Int) -> Any?)(arg, composer as Composer, (changed as Number).toInt())
}
