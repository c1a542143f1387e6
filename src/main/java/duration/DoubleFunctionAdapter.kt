/*
 * Wraps a (Double) -> Any? lambda as a DoubleFunction and converts the incoming Number to Double
 * before calling it.
 */
package duration

import kotlin.jvm.internal.FunctionAdapter

class DoubleFunctionAdapter(val function: (Double) -> Any?) : DoubleFunction, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is DoubleFunction && other is FunctionAdapter) {
            val delegate = other.getFunctionDelegate()
            result = function == delegate
        }
        return result
    }

    override fun hashCode(): Int = function.hashCode()

    override fun invoke(value: Any?): Any? {
        // Any Number is accepted, so an Int 3 arrives as 3.0, while null or a non-Number throws
        // ClassCastException.
        return function((value as Number).toDouble())
    }
}
