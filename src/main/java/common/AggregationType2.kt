@file:JvmName("AggregationType2")

package common

// hashCode step for a String field: (result + its hash, 0 for null) * factor.
fun mixString(value: String?, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
