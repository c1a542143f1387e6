/*
 * Provides a one-argument predicate that returns true only for null, plus a shared ready-made
 * instance.
 */
package app.ui.util

import kotlin.jvm.internal.Lambda

/**
 * Predicate that checks for null values.
 */
class NullCheckPredicate(arity: Int) : Lambda<Boolean>(arity), Function1<Any?, Boolean> {
    override fun invoke(t: Any?): Boolean {
        return t == null
    }

    companion object {
        @JvmField
        val INSTANCE = NullCheckPredicate(1)
    }
}
