/*
 * Calls WorkoutType.fromString on three inputs: a constant's exact name, a name that matches no
 * constant, and the empty string. Each result is checked with assertEquals.
 */
package app.workout2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A stored type string reads back as its constant; one that names none (or the empty route
// argument) reads as STRENGTH.
@RunWith(RobolectricTestRunner::class)
class WorkoutTypeTest {
    @Test
    fun fromStringFallsBackToStrength() {
        assertEquals(WorkoutType.YOGA, WorkoutType.fromString("YOGA"))
        assertEquals(WorkoutType.STRENGTH, WorkoutType.fromString("PILATES"))
        assertEquals(WorkoutType.STRENGTH, WorkoutType.fromString(""))
    }
}
