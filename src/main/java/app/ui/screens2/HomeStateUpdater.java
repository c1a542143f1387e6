/*
 * Copies values from an upstream flow into the home view model's UI state, and the branch chosen
 * at construction decides which field the value fills. Branch 0 takes a display name and any other
 * branch takes a step count. Each emit reads the current HomeUiState, builds a copy with one field
 * replaced, and retries compareAndSet until no other writer has changed the state in between.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.HomeViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeStateUpdater implements FlowCollector {
    public final int branch;
    public final HomeViewModel viewModel;

    public HomeStateUpdater(HomeViewModel homeViewModel, int branch) {
        this.branch = branch;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                String name = (String) value;
                // Mask 1021 is binary 1111111101, so only bit 1 (value 2) is clear and only
                // displayName is replaced. isLoading is kept because bit 0 is set. A null name
                // becomes "Warrior".
                MutableStateFlow state = this.viewModel._uiState;
                Object current;
                // Retry until the state is replaced without a concurrent change in between.
                while (!state.compareAndSet(current = state.getValue(), HomeUiState.copy((HomeUiState) current, name == null ? "Warrior" : name, 0, 0, 0, null, null, null, null, 0, 1021))) {
                }
                return unit;
            }
            default: {
                // Any Number is accepted and truncated by intValue, so a Long step count above
                // Integer.MAX_VALUE wraps.
                int intValue = ((Number) value).intValue();
                MutableStateFlow state = this.viewModel._uiState;
                Object current;
                // Mask 511 is binary 0111111111, so only bit 9 (value 512) is clear and only
                // dailySteps takes intValue. The null and zero arguments are ignored because their
                // bits are set.
                while (!state.compareAndSet(current = state.getValue(), HomeUiState.copy((HomeUiState) current, null, 0, 0, 0, null, null, null, null, intValue, 511))) {
                }
                return unit;
            }
        }
    }
}
