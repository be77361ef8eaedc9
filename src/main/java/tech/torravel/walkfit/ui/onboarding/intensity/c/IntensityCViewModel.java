/*
 * Holds two nullable values, intensity and level, each in a MutableStateFlow that starts at null
 * and is also exposed read-only through asStateFlow; the base view model is handed the default
 * coroutine dispatcher.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.c;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import tech.torravel.fitapps_arch.BaseViewModel;

public final class IntensityCViewModel extends BaseViewModel {

    public final MutableStateFlow intensityFlow = StateFlowKt.MutableStateFlow(null);

    public final StateFlow intensityState = FlowKt.asStateFlow(intensityFlow);

    public final MutableStateFlow levelFlow = StateFlowKt.MutableStateFlow(null);

    public final StateFlow levelState = FlowKt.asStateFlow(levelFlow);

    public IntensityCViewModel() {
        super(Dispatchers.getDefault());
    }
}
