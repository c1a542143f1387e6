@file:JvmName("AggregationType2")

package app.common

// hashCode step for a list field, as the UI states call it: (result + its hash) * factor.
fun listHash(value: List<*>, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
