/*
 * Gives the Java ProfileState a Kotlin copy with named, defaulted arguments, and uses it to merge
 * the server profile into the profile view model's state. profileLoad fetches once and, on
 * success, rewrites five fields inside uiState.update. Every other field, such as the name or dark
 * mode, keeps its current value.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.update

// The named-argument copy the Kotlin pieces call on the Java ProfileState.
fun ProfileState.copy(
    displayName: String = this.displayName, email: String = this.email, avatarUrl: String? = this.avatarUrl,
    totalWorkouts: Int = this.totalWorkouts, totalMinutes: Int = this.totalMinutes, totalCalories: Int = this.totalCalories,
    level: Int = this.level, totalXp: Int = this.totalXp, streakDays: Int = this.streakDays,
    leaderboard: List<*> = this.leaderboard, memberSince: String = this.memberSince, isDarkMode: Boolean = this.isDarkMode,
    avatarUri: String? = this.avatarUri, isEditingName: Boolean = this.isEditingName, editName: String = this.editName,
    isSaving: Boolean = this.isSaving, isSyncing: Boolean = this.isSyncing, syncMessage: String? = this.syncMessage,
    isUploading: Boolean = this.isUploading, personalRecords: List<*> = this.personalRecords, dailySteps: Int = this.dailySteps,
): ProfileState = ProfileState(
    displayName, email, avatarUrl, totalWorkouts, totalMinutes, totalCalories, level, totalXp, streakDays, leaderboard,
    memberSince, isDarkMode, avatarUri, isEditingName, editName, isSaving, isSyncing, syncMessage, isUploading,
    personalRecords, dailySteps,
)

// GET user/profile: the server's level, XP, streak, avatar and join date. A failed fetch leaves them as they are.
suspend fun profileLoad(viewModel: ProfileViewModel) {
    viewModel.remoteDataSource.getProfile().onSuccess { response ->
        val user = response.user
        // update reruns the lambda if another writer changed the state in the meantime, so the
        // copy is always built from the latest value.
        viewModel.uiState.update {
            // A null avatar_url keeps the avatar already held. Level, XP, streak and join date
            // always take the server's values.
            it.copy(
                avatarUrl = user.avatar_url ?: it.avatarUrl, level = user.level, totalXp = user.total_xp,
                streakDays = user.current_streak_days, memberSince = user.created_at,
            )
        }
    }
}
