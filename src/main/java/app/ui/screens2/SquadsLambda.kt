/*
 * Builds two lambdas: a composable button that hands the squads view model and three form states
 * to SquadsAction with kind 6, and a zip extra-field callback for the extended timestamp record.
 * The callback skips every header but 0x5455 and checks the declared length against the flag bits
 * before reading. It reads each present time as little-endian seconds, multiplies it by 1000 and
 * stores it in the caller's LongRef; absent times keep their earlier values.
 */
package app.ui.screens2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.actions.SquadsAction
import app.theme.SecondaryColor
import com.galmelio.fitness.ui.screens.SquadsViewModel
import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

fun squadsActionButton(
    vm: SquadsViewModel,
    name: MutableState<String>,
    inviteCode: MutableState<String>,
    showCreate: MutableState<Boolean>
): @Composable () -> Unit = {
    Button(
        onClick = SquadsAction(vm, name, inviteCode, showCreate, 6),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = SecondaryColor),
        content = SquadsSingletons.actionButtonContent
    )
}

/** Reads a zip extra field and stores the extended timestamp (header 0x5455) values in milliseconds. */
fun extendedTimestampReader(
    source: BufferedSource,
    lastModifiedAtMillis: Ref.LongRef,
    lastAccessedAtMillis: Ref.LongRef,
    createdAtMillis: Ref.LongRef
): (Int, Long) -> Unit = { headerId, length ->
    if (headerId == 21589) {
        if (length < 1L) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        val flags = source.readByte().toInt()
        val hasLastModified = (flags and 1) == 1
        val hasLastAccessed = (flags and 2) == 2
        val hasCreated = (flags and 4) == 4
        // The size is the flags byte plus four bytes per set time; e.g. flags 5 needs 1+4+4 = 9
        // bytes.
        var requiredSize = if (hasLastModified) 5L else 1L
        if (hasLastAccessed) {
            requiredSize += 4L
        }
        if (length < (if (hasCreated) requiredSize + 4L else requiredSize)) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        if (hasLastModified) {
            // Int times 1000L is computed as Long, so large second counts do not overflow.
            lastModifiedAtMillis.element = source.readIntLe() * 1000L
        }
        if (hasLastAccessed) {
            lastAccessedAtMillis.element = source.readIntLe() * 1000L
        }
        if (hasCreated) {
            createdAtMillis.element = source.readIntLe() * 1000L
        }
    }
}
