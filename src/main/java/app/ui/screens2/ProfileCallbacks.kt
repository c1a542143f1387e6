package app.ui.screens2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.launch

// Profile screen callbacks: caseIndex 0 = keyboard action that saves the profile,
// 1 = toggle (its value is not used) that launches DarkModeToggleTask,
// otherwise = picked image Uri, launched into AvatarPickTask when not null.
class ProfileCallbacks(private val viewModel: ProfileViewModel, private val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Always returns Unit, whatever the branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                viewModel.saveProfile()
            }
            1 -> {
                // p1 is ignored; each call launches a separate coroutine.
                viewModel.viewModelScope.launch { DarkModeToggleTask(viewModel).invoke() }
            }
            else -> {
                // A null Uri launches nothing; any other argument type throws ClassCastException.
                val uri = p1 as Uri?
                if (uri != null) {
                    // Only the Uri's string form is passed on.
                    viewModel.viewModelScope.launch { AvatarPickTask(viewModel, uri.toString()).invoke() }
                }
            }
        }
        return Unit
    }
}
