@file:JvmName("ComposeUtilsKt")

package app.compose.utils

// The null-check and equality helpers that the decompiled Java calls as ComposeUtilsKt.*: Kotlin's own
// checks (kotlin.jvm.internal.Intrinsics). ComposeUtilsKt.java, out of the build, is their decompiled copy
// mixed with library internals.

fun areEqual(first: Any?, second: Any?): Boolean = first == second

fun equalsNullSafe(first: Any?, second: Any?): Boolean = first == second

fun checkNotNull(value: Any?) {
    if (value == null) throw NullPointerException()
}

fun checkNotNullMessage(value: Any?, expression: String) {
    if (value == null) throw NullPointerException("$expression must not be null")
}

fun checkNotNullExpressionValue(value: Any?, expression: String) = checkNotNullMessage(value, expression)

fun checkParameterNotNull(value: Any?, name: String) {
    if (value == null) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
}

fun checkNotNullParameter(value: Any?, name: String) = checkParameterNotNull(value, name)

fun throwUninitialized(name: String): Nothing =
    throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
