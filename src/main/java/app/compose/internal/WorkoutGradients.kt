/*
 * Each value is the 64-bit pattern of a Compose Color (whose value is a ULong) reinterpreted by
 * toLong, which keeps every bit, so toULong restores the exact colour; Hiit and Yoga carry only a
 * start value.
 */
package app.compose.internal

import androidx.compose.ui.graphics.Color

// The quick-start gradients of the workout types, as packed colour values (GridItem keeps its
// colours as longs); WorkoutCards turns them back into colours.
object WorkoutGradients {
    val StrengthStart = Color(0xFFE8590C).value.toLong()
    val StrengthEnd = Color(0xFFC92A2A).value.toLong()
    val RunStart = Color(0xFF1C7ED6).value.toLong()
    val RunEnd = Color(0xFF0C8599).value.toLong()
    val HiitStart = Color(0xFFD6336C).value.toLong()
    val YogaStart = Color(0xFF7048E8).value.toLong()
    val CyclingStart = Color(0xFF2F9E44).value.toLong()
    val CyclingEnd = Color(0xFF5C940D).value.toLong()
}
