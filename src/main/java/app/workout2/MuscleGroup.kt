/*
 * A fixed set of muscle groups, each with a display label; their order is the declaration order.
 */
package app.workout2

// The muscle group an exercise template trains; label is the filter chip's text.
enum class MuscleGroup(@JvmField val label: String) {
    CHEST("Chest"),
    BACK("Back"),
    SHOULDERS("Shoulders"),
    ARMS("Arms"),
    LEGS("Legs"),
    CORE("Core"),
    FULL_BODY("Full Body")
}
