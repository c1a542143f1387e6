/*
 * Supplies ready-made composable content blocks that screens place inside button rows, card
 * columns, lazy-list items and lazy-grid items. Each ContentSlot stores one index, fixed when it
 * is constructed. Calling an instance as a function passes in the caller's layout scope. invoke
 * uses the index to pick a render method and casts the scope to the type that method takes. The
 * render method then switches on the same index again to choose the widgets. The companion object
 * holds thirty shared instances, with indices 0 through 29.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.utils.SectionHeader
import app.compose.utils.emptyPactsIcon
import app.compose.utils.pauseIcon
import app.ui.screens.TextColors

// Each instance renders one fixed piece of slot content, chosen by its index.
internal class ContentSlot(
    private val index: Int
) {
    /**
     * The operator modifier lets an instance be called like a composable lambda, as slot(scope).
     * Any index not listed below falls to the else branch and is treated as card content with a
     * ColumnScope. This covers 29, 30 and any negative number.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        when (index) {
            // The cast requires p1 to really be a RowScope. A different scope type throws
            // ClassCastException. A null throws NullPointerException, because the cast target is
            // non-null. For example, finishButton(rowScope) has index 0 and so goes to
            // renderButton.
            0, 1, 2, 3, 4, 5, 6, 7, 18 -> renderButton(p1 as RowScope)
            8 -> renderCard(p1 as ColumnScope)
            // 12 and 23 take the same path as the indices on the first branch; listing them
            // separately does not change the result.
            12, 23 -> renderButton(p1 as RowScope)
            // These slots render as single lazy-list items, so the caller must pass the
            // LazyItemScope of an item block.
            9, 10, 11, 13, 14, 15, 16, 17, 24, 25, 26, 27, 28 -> renderItem(p1 as LazyItemScope)
            // Grid slots need the scope from a lazy grid item; passing a list item scope fails the
            // cast.
            19, 20, 21, 22 -> renderItemSection(p1 as LazyGridItemScope)
            else -> renderCard(p1 as ColumnScope)
        }
    }

    /**
     * Draws the inside of a button row. Icons and texts with no explicit color take the
     * surrounding content color, so 5, 12 and 23 follow whatever button holds them. The else
     * branch draws 23, and also any index passed here directly that has no branch of its own.
     */
    @Composable
    fun renderButton(scope: RowScope) {
        when (index) {
            // The explicit white at 70% alpha overrides the content color, so unlike 5 this label
            // keeps its own tint whatever button holds it.
            4 -> {
                Text(
                    text = "Continue \u2192",
                    color = Color.White.copy(alpha = 0.7f),
                    fontWeight = FontWeight.SemiBold,
                )
            }
            5 -> {
                Icon(
                    imageVector = pauseIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                // Because the caller's scope is a RowScope, icon, spacer and text are laid out
                // left to right, with this 4dp gap between icon and label.
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                Text(
                    text = "Pause",
                )
            }
            7 -> ResendCodeLabel()
            12 -> {
                // Same icon, gap and label layout as branch 5, but the icon is 16dp, 2dp smaller
                // than the pause icon.
                Icon(
                    imageVector = Icons.Filled.Notifications,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                Text(
                    text = "Send Encouragement",
                )
            }
            // The size is set to 12sp semibold, overriding the size the text would otherwise
            // inherit.
            18 -> {
                Text(
                    text = "Join \uD83D\uDD25",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }

    /**
     * Every branch emits exactly one top-level element, so each slot occupies a single lazy-list
     * item.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        when (index) {
            // Only the shape and container color are set here: the accent color at 10% alpha. The
            // card body is the shared BuddyPactsSingletons.cardContent lambda.
            9 -> {
                Card(
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = TextColors.accent.copy(
                            alpha = 0.1f,
                        ),
                    ),
                    content = BuddyPactsSingletons.cardContent,
                )
            }
            // The loading state fills the row width with 48dp padding, and contentAlignment
            // centres the spinner in that box.
            10 -> {
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // No color is given, so the spinner uses the theme default, unlike branch 16.
                    CircularProgressIndicator()
                }
            }
            11 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(48.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The tint is onSurfaceVariant at 40% alpha, so the icon is drawn fainter than
                    // the text beneath it.
                    Icon(
                        imageVector = emptyPactsIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp),
                    )
                    // The title uses the inherited style with medium weight. The line after it is
                    // a smaller bodySmall hint in the variant color.
                    Text(
                        text = "No active pacts",
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        text = "Find a buddy and create a pact!",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Header style: 16dp horizontal and 12dp vertical padding, 20sp bold. Branch 15
            // repeats it exactly with different text.
            13 -> {
                Text(
                    text = "\uD83C\uDF0D Community Goal",
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Branches 14 and 27 draw the same 16dp vertical gap.
            14 -> {
                Spacer(
                    modifier = Modifier.height(16.dp),
                )
            }
            15 -> {
                Text(
                    text = "\u26A1 Active Challenges",
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            16 -> {
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // This is the same centred loading box as branch 10, but the spinner is tinted
                    // TextColors.highlight.
                    CircularProgressIndicator(
                        color = TextColors.highlight,
                    )
                }
            }
            17 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(48.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // At 48sp the emoji takes the place of the 64dp icon used in the empty state
                    // of branch 11.
                    Text(
                        text = "\uD83C\uDFAF",
                        fontSize = 48.sp,
                    )
                    Spacer(
                        modifier = Modifier.height(12.dp),
                    )
                    Text(
                        text = "No active challenges",
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = "Check back soon for new drops!",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            27 -> {
                Spacer(
                    modifier = Modifier.height(16.dp),
                )
            }
        }
    }

    /**
     * Draws inside a card's column, so anything emitted here stacks vertically with the card's
     * other content.
     */
    @Composable
    fun renderCard(scope: ColumnScope) {
        when (index) {
            // Branch 8 is a padded horizontal banner: a 32dp accent-tinted icon, a 12dp gap, then
            // text.
            8 -> {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.People,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = TextColors.accent,
                    )
                    Spacer(
                        modifier = Modifier.width(12.dp),
                    )
                    // The inner Column stacks the title above the description, so both sit to the
                    // right of the icon. The Row's CenterVertically alignment centres the icon
                    // against this whole text block.
                    Column {
                        Text(
                            text = "Buddy Pact System",
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            text = "Pair up with a friend, set goals, and hold each other accountable.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }

    companion object {
        @JvmField val finishButton = ContentSlot(0)
        @JvmField val pauseButton = ContentSlot(1)
        @JvmField val startButton = ContentSlot(2)
        @JvmField val skipButton = ContentSlot(3)
        @JvmField val continueButton = ContentSlot(4)
        @JvmField val secondPauseButton = ContentSlot(5)
        @JvmField val goButton = ContentSlot(6)
        @JvmField val resendCodeButton = ContentSlot(7)
        @JvmField val buddyPactCard = ContentSlot(8)
        @JvmField val infoCardItem = ContentSlot(9)
        @JvmField val loadingItem = ContentSlot(10)
        @JvmField val noPactsItem = ContentSlot(11)
        @JvmField val encouragementButton = ContentSlot(12)
        @JvmField val communityGoalHeader = ContentSlot(13)
        @JvmField val sectionSpacerItem = ContentSlot(14)
        @JvmField val activeChallengesHeader = ContentSlot(15)
        @JvmField val challengesLoadingItem = ContentSlot(16)
        @JvmField val noChallengesItem = ContentSlot(17)
        @JvmField val joinButton = ContentSlot(18)
        @JvmField val proTipsHeader = ContentSlot(19)
        @JvmField val liveChallengesHeader = ContentSlot(20)
        @JvmField val eliteContentItem = ContentSlot(21)
        @JvmField val gridBottomSpacer = ContentSlot(22)
        @JvmField val readBreakdownButton = ContentSlot(23)
        @JvmField val klanHeader = ContentSlot(24)
        @JvmField val klansLoadingItem = ContentSlot(25)
        @JvmField val bottomSpacerItem = ContentSlot(26)
        @JvmField val listSpacerItem = ContentSlot(27)
        @JvmField val personalRecordsHeader = ContentSlot(28)
        @JvmField val noRecordsCard = ContentSlot(29)
    }
}
