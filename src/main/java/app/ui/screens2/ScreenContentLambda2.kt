/*
 * Adapts ComposeUtils.screenContent to a two-argument function taking a composer and a changed
 * value. invoke casts its first argument to Composer, passes the stored values through unchanged,
 * and forwards flags with its lowest bit set via updateChangedFlags. A first argument that is not
 * a Composer throws ClassCastException.
 */
package app.ui.screens2

import app.compose.utils.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import app.workout2.WorkoutType

class ScreenContentLambda2(
    private val category: WorkoutType,
    private val icon: ImageVector,
    private val startTime: Long,
    private val endTime: Long,
    private val modifier: androidx.compose.ui.Modifier,
    private val callback: () -> Unit,
    private val flags: Int,
    private val extraFlags: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        val state = composer as Composer
        (changed as Number).toInt()
        ComposeUtils.screenContent(
            category,
            icon,
            startTime,
            endTime,
            modifier,
            callback,
            state,
            updateChangedFlags(flags or 1),
            extraFlags
        )
    }
}
