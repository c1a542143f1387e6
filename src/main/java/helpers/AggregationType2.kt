@file:JvmName("AggregationType2")

package helpers

// hashCode steps of the screen states, as they call them: (result + the field's hash) * factor.

fun hashString(value: String?, result: Int, factor: Int): Int = common.mixString(value, result, factor)

fun hashList(value: List<*>?, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
