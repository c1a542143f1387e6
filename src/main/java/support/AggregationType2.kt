@file:JvmName("AggregationType2")

package support

// hashCode step for a String field, as common.AggregationType2.mixString.
fun hashStep(value: String?, result: Int, factor: Int): Int = common.mixString(value, result, factor)
