/*
 * Refreshes NavIcons, then clears the flag; if the refresh throws, the flag stays set.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.compose.utils.NavIcons

suspend fun resetFlagState(
    context: Context,
    repository: Repository,
    flagState: MutableState<Boolean>,
) {
    NavIcons.refresh(
        context,
        repository,
    )
    flagState.value = false
}
