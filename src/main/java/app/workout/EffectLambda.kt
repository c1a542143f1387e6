/*
 * Runs one of two actions chosen by kind. Kind 0 calls host.show() and returns whatever b.c_2(9,
 * host) gives. Any other kind handles a back press and returns Unit.
 */
package app.workout

import kotlin.jvm.internal.Lambda

class EffectLambda(val host: DialogController, val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                host.show()
                return b.c_2(9, host)
            }
            else -> {
                // Back press only dismisses when the options allow it.
                if (host.options.dismissOnBack) {
                    host.onDismiss.invoke()
                }
                return Unit
            }
        }
    }
}
