/*
 * Each helper folds one field into a running hash, and callers chain them by passing each result
 * into the next call. Int overflow wraps silently.
 */
package utils

// One step of a data class's hashCode, as the entities call it: (result + the field's hash) * factor.

fun mixInt(value: Int, result: Int, factor: Int): Int = (result + value) * factor

/**
 * Example: mixInt(5, 1, 31) = (1 + 5) * 31 = 186. A Long adds its Long.hashCode, which folds the
 * high and low 32 bits together.
 */
fun mixLong(value: Long, result: Int, factor: Int): Int = (result + value.hashCode()) * factor

fun mixFloat(value: Float, result: Int, factor: Int): Int = (result + value.hashCode()) * factor

fun mixBoolean(value: Boolean, result: Int, factor: Int): Int = (result + value.hashCode()) * factor

// A String field: its hash, 0 for null.
fun mixString(value: String?, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
