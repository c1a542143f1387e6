/*
 * Lists the workout kinds with an emoji and a display name, and maps stored names back to
 * constants.
 */
package app.workout2

// The kinds of workout, in the order the new-workout chips and the exercise catalog list them.
// label is the emoji shown before the name; displayName is the name shown on workout cards.
enum class WorkoutType(@JvmField val label: String, @JvmField val displayName: String) {
    STRENGTH("🦾", "Strength"),
    CARDIO("❤️", "Cardio"),
    RUNNING("🏃", "Running"),
    CYCLING("🚴", "Cycling"),
    SWIMMING("🏊", "Swimming"),
    YOGA("🧘", "Yoga"),
    FLEXIBILITY("🤸", "Flexibility"),
    TENNIS("🎾", "Tennis"),
    BADMINTON("🏸", "Badminton"),
    GOLF("⛳", "Golf"),
    HIIT("🔥", "HIIT");

    /**
     * The match is exact and case-sensitive. "HIIT" gives HIIT, but "hiit" or "Hiit" falls back to
     * STRENGTH, and so does null.
     */
    companion object {
        // A stored type string that names no constant (an empty route argument too) reads as STRENGTH.
        @JvmStatic
        fun fromString(value: String?): WorkoutType = entries.find { it.name == value } ?: STRENGTH
    }
}
