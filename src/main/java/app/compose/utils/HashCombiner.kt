@file:JvmName("HashCombiner")

package app.compose.utils

// hashCode steps for an Int and a Boolean field, under the names ProfileState calls.

fun combineInt(value: Int, result: Int, factor: Int): Int = utils.mixInt(value, result, factor)

fun combineBoolean(value: Boolean, result: Int, factor: Int): Int = utils.mixBoolean(value, result, factor)
