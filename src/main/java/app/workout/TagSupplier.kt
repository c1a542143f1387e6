/*
 * Supplies a tag value by kind. Kind 1 returns the fixed string "DEFAULT_TEST_TAG", and every
 * other kind returns a new random UUID on each call.
 */
package app.workout

import java.util.UUID

import kotlin.jvm.internal.Lambda

class TagSupplier(val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return UUID.randomUUID()
            }
            1 -> {
                return "DEFAULT_TEST_TAG"
            }
        }
        // FRESH_UUID (kind 2) ends up here, so it acts exactly like RANDOM_UUID.
        return UUID.randomUUID()
    }

    companion object {
        @JvmField
        val RANDOM_UUID = TagSupplier(0)

        @JvmField
        val DEFAULT_TAG = TagSupplier(1)

        @JvmField
        val FRESH_UUID = TagSupplier(2)
    }
}
