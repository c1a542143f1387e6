package app.core

import app.gestures.Gestures
import app.pointer.PointerPass
import app.pointer.PointerScope

class SelectedStateCollector : suspend (PointerScope) -> Unit {

    private val owner: PressTracker

    constructor(owner: PressTracker) {
        this.owner = owner
    }

    override suspend fun invoke(p1: PointerScope) {
        val scope = p1
        val down = Gestures.awaitDown(scope, 3)
        val uptime = down.uptime
        owner.start()
        try {
            // Keeps waiting while the pointer that went down is still pressed.
            while (true) {
                val event = scope.awaitEvent(PointerPass.Main)
                if (!event.changes.any { it.id == down.id && it.pressed }) {
                    break
                }
            }
        } finally {
            // stop runs once the pointer that went down is released (events from other pointers
            // keep the loop waiting), or when the coroutine is cancelled while waiting.
            owner.stop()
        }
    }
}
