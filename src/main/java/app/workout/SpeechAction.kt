/*
 * Makes one of two calls chosen by kind. Kind 0 casts the four fields directly for
 * PopupView.updateParameters. Other kinds read each field's j1_2 value and pass three Strings and
 * a Set to d8.g_2.W.
 */
package app.workout

import app.ui.screens.j1_2

import kotlin.jvm.internal.Lambda

class SpeechAction(
    val target: Any,
    val isListening: Any,
    val permissionLauncher: Any,
    val hasPermission: Any,
    val resultState: Any,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    /**
     * The fields are typed Any, so a value of the wrong class makes the matching cast throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as PopupView).updateParameters(
                    isListening as () -> Unit,
                    permissionLauncher as PopupOptions,
                    hasPermission as String,
                    resultState as d2.j_2
                )
            }
            else -> {
                (target as d8.g_2).W(
                    (isListening as j1_2<*>).value as String,
                    (permissionLauncher as j1_2<*>).value as String,
                    (hasPermission as j1_2<*>).value as String,
                    (resultState as j1_2<*>).value as Set<*>
                )
            }
        }
    }
}
