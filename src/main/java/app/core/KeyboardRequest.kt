/*
 * Runs one of several actions chosen by kind when invoked with no arguments. target and callback
 * are untyped and cast per kind, so each kind must be built with matching objects. Kind 0 is
 * handled in invoke and returns true, while every other kind goes through runAction and returns
 * Unit. inverted blocks the keyboard for kind 0, enables removal for kind 1, picks add or remove
 * for kind 3, and is passed to toggleWorkoutType otherwise.
 */
package app.core

import app.events.Event
import app.events.Listener
import app.focus.Callback
import app.input.Action
import app.input.Controller
import app.storage.Holder
import app.ui.screens.MutableState
import app.ui.screens2.Community
import app.ui.screens2.toggleWorkoutType
import app.workout2.WorkoutType

class KeyboardRequest : () -> Any {

    val kind: Int
    val target: Any?
    val callback: Any?
    val inverted: Boolean

    constructor(target: Any?, callback: Any?, inverted: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.callback = callback
        this.inverted = inverted
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    constructor(inverted: Boolean, target: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.inverted = inverted
        this.target = target
        this.callback = callback
    }

    override fun invoke(): Any {
        val z = !inverted
        val o: Any = when (kind) {
            0 -> {
                // Requests focus, or shows the keyboard when the field is already focused.
                val singleRowFlow = target as Target
                val keyboardVisibilityListener = callback as Callback
                // A visible target shows the keyboard only when inverted is false and its focus
                // requester holder is present and ready; a hidden one dismisses through the
                // callback; both paths return true.
                if (singleRowFlow.isVisible()) {
                    if (z) {
                        val holder = singleRowFlow.focusRequester
                        if (holder != null && holder.isReady()) {
                            val controller = holder.target as Controller
                            controller.show(Action.ShowKeyboard)
                        }
                    }
                    true
                } else {
                    keyboardVisibilityListener.dismiss()
                    true
                }
            }
            else -> {
                runAction()
                Unit
            }
        }
        return o
    }

    fun runAction() {
        when (kind) {
            1 -> {
                if (inverted) {
                    val map = target as Holder
                    map.store.remove(callback as String)
                }
            }
            2 -> {
                val listener = target as Listener
                val event = callback as Event
                listener.onEvent(event)
            }
            3 -> {
                val community = target as Community
                val jSelectedCommunities = callback as MutableState<Set<Any?>>

                // Example: with value {a} and id b, inverted gives {a, b} and otherwise {a}; each
                // branch assigns a new set to the state.
                jSelectedCommunities.value = if (inverted) jSelectedCommunities.value + community.id else jSelectedCommunities.value - community.id
            }
            else -> toggleWorkoutType(target as WorkoutType, callback as androidx.compose.runtime.MutableState<Set<WorkoutType>>, inverted)
        }
    }
}
