/*
 * Collects flow values and writes each one into the matching part of ProfileViewModel's uiState.
 * The kind fixed at construction decides what each item is: 0 a display name, 1 a Triple of
 * workout, minute and calorie totals, 2 a dark-mode flag, 3 an avatar URI, 4 a list of personal
 * records, 5 a step count, and any other kind an email. Every branch reads the current
 * ProfileState, builds a replacement with ProfileState.copy using a mask that clears only the bits
 * of the fields it writes, and retries compareAndSet until no other writer has changed the state
 * in between.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.ProfileViewModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class ProfileStateUpdater implements FlowCollector {
    public final ProfileViewModel viewModel;
    public final int kind;

    public ProfileStateUpdater(ProfileViewModel profileViewModel, int kind) {
        this.kind = kind;
        this.viewModel = profileViewModel;
    }

    /**
     * Handles the string kinds, so one instance keeps writing the same field. A null input becomes
     * "Warrior" for kind 0 and "" in the email branch. Kind 3 stores null as it is, since
     * avatarUri may be null.
     */
    public final Object updateProfileField(String s) {
        ProfileViewModel profileViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MutableStateFlow state = profileViewModel.uiState;
                Object current;
                // Read-modify-write loop: if another writer updates uiState after getValue,
                // compareAndSet fails and the copy is rebuilt from the newer value, so concurrent
                // writes to other fields are kept.
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, ProfileState.copy((ProfileState) current, s == null ? "Warrior" : s, null, null, 0, 0, 0, 0, 0, 0, null, null, false, null, false, null, false, false, null, false, null, 0, 2097150)));
                return unit;
            }
            // Mask 2093055 is 2097151 minus 4096: it clears only bit 12, avatarUri.
            case 3: {
                MutableStateFlow state = profileViewModel.uiState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, ProfileState.copy((ProfileState) current, null, null, null, 0, 0, 0, 0, 0, 0, null, null, false, s, false, null, false, false, null, false, null, 0, 2093055)));
                return unit;
            }
            // emit sends only kind 0, kind 3 and unlisted kinds here; mask 2097149 clears only bit
            // 1, email.
            default: {
                MutableStateFlow state = profileViewModel.uiState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, ProfileState.copy((ProfileState) current, null, s == null ? "" : s, null, 0, 0, 0, 0, 0, 0, null, null, false, null, false, null, false, false, null, false, null, 0, 2097149)));
                return unit;
            }
        }
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        ProfileViewModel profileViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                updateProfileField((String) item);
                return unit;
            case 1: {
                // The three numbers fill bits 3, 4 and 5 (8 + 16 + 32 = 56), hence mask 2097151
                // minus 56 = 2097095.
                Triple triple = (Triple) item;
                int totalWorkouts = ((Number) triple.getFirst()).intValue();
                int totalMinutes = ((Number) triple.getSecond()).intValue();
                int totalCalories = ((Number) triple.getThird()).intValue();
                MutableStateFlow state = profileViewModel.uiState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, ProfileState.copy((ProfileState) current, null, null, null, totalWorkouts, totalMinutes, totalCalories, 0, 0, 0, null, null, false, null, false, null, false, false, null, false, null, 0, 2097095)));
                return unit;
            }
            case 2: {
                // Mask 2095103 clears only bit 11, isDarkMode; a null item is stored as true.
                Boolean darkMode = (Boolean) item;
                MutableStateFlow state = profileViewModel.uiState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, ProfileState.copy((ProfileState) current, null, null, null, 0, 0, 0, 0, 0, 0, null, null, darkMode != null ? darkMode.booleanValue() : true, null, false, null, false, false, null, false, null, 0, 2095103)));
                return unit;
            }
            case 3:
                updateProfileField((String) item);
                return unit;
            // The list passes through take with 10 before storing. Mask 1572863 clears
            // only bit 19, personalRecords.
            case 4: {
                List list = (List) item;
                MutableStateFlow state = profileViewModel.uiState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, ProfileState.copy((ProfileState) current, null, null, null, 0, 0, 0, 0, 0, 0, null, null, false, null, false, null, false, false, null, false, CollectionsKt.take(list, 10), 0, 1572863)));
                return unit;
            }
            case 5: {
                // Mask 1048575 has bits 0 to 19 set and bit 20 clear, so it replaces only
                // dailySteps.
                int dailySteps = ((Number) item).intValue();
                MutableStateFlow state = profileViewModel.uiState;
                Object current;
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, ProfileState.copy((ProfileState) current, null, null, null, 0, 0, 0, 0, 0, 0, null, null, false, null, false, null, false, false, null, false, null, dailySteps, 1048575)));
                return unit;
            }
            default:
                updateProfileField((String) item);
                return unit;
        }
    }
}
