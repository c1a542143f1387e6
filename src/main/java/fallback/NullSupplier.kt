/*
 * A zero-argument function singleton that always returns null.
 */
package fallback

import kotlin.jvm.internal.Lambda

object NullSupplier : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = null
}
