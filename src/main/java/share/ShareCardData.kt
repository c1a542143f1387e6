package share

// What a finished workout's share card shows.
data class ShareCardData(
    val workoutName: String,
    val durationMinutes: Int,
    val calories: Int,
    val exerciseCount: Int,
    val streakDays: Int,
    val userName: String,
)
