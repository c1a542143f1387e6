package app.ui.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// List item: a card whose container is the given color at 6% opacity
fun tintedCardItem(color: Color): @Composable LazyItemScope.() -> Unit = {
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.06f)),
        content = { EarnPointsCardContent() }
    )
}
