/*
 * Holds the intro screen's state. uiState comes from the flow returned by decodeHelper.d(),
 * wrapped in m0_2 and PersonalPlanIntroStateFlow and passed to e_2.U with ViewModelScopes.scope.
 * The constructor then starts PersonalPlanIntroInitAction with the given r through
 * BaseViewModel.launch.
 */
package tech.torravel.walkfit.ui.personal_plan.intro;

import a0.e_2;

import tech.torravel.fitapps_analytics.AnalyticsManager;

import androidx.compose.ui.platform.DecodeHelper;

import dd.g1_2;
import dd.g_2;
import dd.m0_2;
import dd.x0_2;

import intro.PersonalPlanIntroInitAction;
import intro.PersonalPlanIntroStateFlow;

import jc.k_2;

import tech.torravel.fitapps_arch.BaseViewModel;

import y0.r;

public final class PersonalPlanIntroViewModel extends BaseViewModel {

    public final AnalyticsManager analyticsManager;

    public final x0_2 uiState;

    public PersonalPlanIntroViewModel(DecodeHelper decodeHelper, r scope, AnalyticsManager analyticsManager) {
        super(0);
        k_2.h(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;

        g_2 source = decodeHelper.d();
        m0_2 sourceFlow = new m0_2(source);
        uiState = e_2.U(new PersonalPlanIntroStateFlow(sourceFlow), ViewModelScopes.scope, g1_2.a_2.a(), null);

        // Runs after uiState is assigned, so the field is already set when the launch call is
        // made.
        BaseViewModel.launch(this, null, false, null, new PersonalPlanIntroInitAction(scope, null), 7);
    }
}
