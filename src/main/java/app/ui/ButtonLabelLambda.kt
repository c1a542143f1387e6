/*
 * Composable label body picked by kind: each call draws one material3 Text of the stored string,
 * and the kinds differ only in sizing. invoke forwards the composer and change flags straight to
 * renderLabel. Each branch first checks whether the composer may skip the group before drawing, so
 * the object can be passed wherever a Composer-and-Int content lambda is expected.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.sp

class ButtonLabelLambda(
    val text: String,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    fun renderLabel(composer: Composer, changed: Int) {
        val text = text
        when (kind) {
            0 -> {
                // The group is skipped only when the masked flags equal 2 and the composer reports
                // skipping; otherwise the text is drawn.
                if ((changed and 0xB) == 2) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            1 -> {
                if ((changed and 0xB) == 2) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 1 passes 11.sp as fontSize, with different trailing flag ints.
                Text(
                    text, null, 0L, 11.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062
                )
            }
            2 -> {
                if ((changed and 0xB) == 2) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 2 is identical to kind 0.
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            else -> {
                if ((changed and 0xB) == 2) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return
                    }
                }
                // Any other kind passes 22.sp as lineHeight, with its own trailing flag ints.
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 22.sp, 0, false, 0, 0, null, null,
                    composer, 0, 6, 130046
                )
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderLabel(
            composer = p1,
            changed = p2,
        )
    }
}
