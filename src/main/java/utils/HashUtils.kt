package utils

// The hashCode steps of HashCombineKt under the class name the screen states call.
object HashUtils {
    @JvmStatic fun hashInt(value: Int, result: Int, factor: Int): Int = mixInt(value, result, factor)

    @JvmStatic fun hashLong(value: Long, result: Int, factor: Int): Int = mixLong(value, result, factor)

    @JvmStatic fun hashBoolean(value: Boolean, result: Int, factor: Int): Int = mixBoolean(value, result, factor)
}
