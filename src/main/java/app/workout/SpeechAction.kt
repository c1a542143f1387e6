package app.workout

import android.content.Intent
import android.speech.SpeechRecognizer

import app.ui.screens2.SpeechRecognitionListener

import app.ui.screens.j1_2
import app.ui.screens.l3_2

import kotlin.jvm.internal.Lambda

/**
 * The constructor slots mean different things per kind. The names fit kind 1 only; kinds 0 and 2
 * cast them to other types.
 */
class SpeechAction(
    val target: Any,
    val isListening: Any,
    val permissionLauncher: Any,
    val hasPermission: Any,
    val resultState: Any,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {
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
            1 -> {
                val isListening2 = isListening as j1_2<Boolean>
                // This works as a toggle. A press while listening stops the recognizer and clears
                // the flag, and never starts a new session.
                if (isListening2.value as Boolean) {
                    (target as SpeechRecognizer).stopListening()
                    isListening2.value = false
                } else {
                    val launcher = permissionLauncher as b.m_2
                    val speechRecognizer2 = target as SpeechRecognizer
                    val permissionState: l3_2<*> = hasPermission as j1_2<*>
                    val result = resultState as j1_2<String>
                    // Without permission, only the RECORD_AUDIO request is launched. Recognition
                    // does not start in that same call.
                    if (!(permissionState.value as Boolean)) {
                        launcher.C("android.permission.RECORD_AUDIO")
                    } else {
                        // The flag is set before starting, and the listener receives the same
                        // state so it can update it.
                        isListening2.value = true
                        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true)
                        // Only the top result is asked for, and partial results are enabled.
                        intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
                        speechRecognizer2.setRecognitionListener(SpeechRecognitionListener(result, isListening2))
                        speechRecognizer2.startListening(intent)
                    }
                }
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
