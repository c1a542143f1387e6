/*
 * Supplies a button's row content as a composable function object: kind selects what is drawn, and
 * the sending flag is passed on unchanged.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.l
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.TextColors

class VerifyButtonContent(
    private val sending: Boolean,
    private val kind: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        when (kind) {
            // Kind 0 draws its own label, with the shorter text while sending is true and the
            // longer one otherwise. Every other kind, negatives included, goes to AuthButtonLabel
            // with both values as given.
            0 -> Text(
                text = if (sending) "Complete \u2705" else "Complete Set \u2705",
                fontWeight = FontWeight.v,
                color = TextColors.completeText
            )

            else -> AuthButtonLabel(sending, kind)
        }
    }
}
