package tech.torravel.walkfit.ui.onboarding.intensity.c;

import a0.FlowConversions;

import b5.FlowUtils;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import tech.torravel.fitapps_arch.BaseViewModel;

/**
 * Holds two selections for this screen; each is kept as a mutable flow with a StateFlow view built
 * from it.
 */
public final class IntensityCViewModel extends BaseViewModel {

    /**
     * Both flows start as null until a value is set.
     */
    public final MutableStateFlow intensityFlow = FlowUtils.mutableStateFlow(null);

    public final StateFlow intensityState = FlowConversions.asStateFlow(intensityFlow);

    public final MutableStateFlow levelFlow = FlowUtils.mutableStateFlow(null);

    public final StateFlow levelState = FlowConversions.asStateFlow(levelFlow);

    public IntensityCViewModel() {
        super(0);
    }
}
