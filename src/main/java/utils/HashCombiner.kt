@file:JvmName("HashCombiner")

package utils

// The same hashCode steps as HashCombineKt, under the names some entities call.

fun hashInt(value: Int, result: Int, factor: Int): Int = mixInt(value, result, factor)

fun hashLong(value: Long, result: Int, factor: Int): Int = mixLong(value, result, factor)

fun hashBoolean(value: Boolean, result: Int, factor: Int): Int = mixBoolean(value, result, factor)
