@file:JvmName("AggregationType2")

package hashing

// hashCode steps for a String and a List field, under the names ProfileState calls.

fun combineString(value: String?, result: Int, factor: Int): Int = common.mixString(value, result, factor)

fun combineList(value: List<*>?, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
