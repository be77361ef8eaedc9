/*
 * Exposes the state for one history activity summary, keyed by the "id" argument in the saved
 * state. Each field is a state holder started in the view model scope with null as its initial
 * value, so consumers see null until the first emission. dataState and achievements are derived:
 * both build on historyItems and the observed settings, and achievements also uses the
 * achievements stored for activityId.
 */
package tech.torravel.walkfit.ui.history.summary;

import activities.ActivitiesRepository;

import tech.torravel.fitapps_analytics.AnalyticsManager;

import android.content.Context;

import androidx.lifecycle.o0_2;

import tech.torravel.fitapps_arch.BaseViewModel;

import dd.b_2;
import dd.g1_2;
import dd.m0_2;
import dd.r0_2;
import dd.x0_2;

import historysummary.AchievementsCombiner;
import historysummary.DataStateCombiner;
import historysummary.HistoryItemsTransform;

import kotlin.jvm.internal.Intrinsics;

import repositories.AchievementsRepository;
import repositories.ActivityDetailsRepository;
import repositories.HistoryWorkoutRepository;
import tech.torravel.walkfit.domain_impl.workout.repository.WorkoutRepository;

import settings.SettingsManager;

public final class HistoryActivitySummaryViewModel extends BaseViewModel {

    public final String activityId;

    public final x0_2 activityDetails;

    public final AnalyticsManager analytics;

    public final x0_2 dataState;

    public final x0_2 historyItems;

    public final x0_2 achievements;

    public final x0_2 workoutList;

    public HistoryActivitySummaryViewModel(o0_2 stateHandle, WorkoutRepository workoutRepository, AchievementsRepository achievementsRepository, ActivityDetailsRepository activityDetailsRepository, HistoryWorkoutRepository historyWorkoutRepository, ActivitiesRepository historyItemsRepository, AnalyticsManager analytics, SettingsManager settingsManager, Context context) {
        super(0);
        Intrinsics.checkNotNullParameter(stateHandle, "stateHandle");
        this.analytics = analytics;
        // A missing "id" fails construction with IllegalStateException, so activityId is never
        // null afterwards.
        String str = (String) stateHandle.a.get("id");
        if (str == null) {
            throw new IllegalStateException("Can't find history activity identifier in screen arguments".toString());
        }
        this.activityId = str;
        this.activityDetails = a0.e_2.U(activityDetailsRepository.observe(this.activityId), scopes.viewModelScope, g1_2.a_2.a(), null);
        this.historyItems = a0.e_2.U(historyItemsRepository.observe(), scopes.viewModelScope, g1_2.a_2.a(), null);
        // latestHistory comes from historyItems through HistoryItemsTransform, which receives
        // historyWorkoutRepository and this view model. dataState then combines it with the
        // settings through DataStateCombiner.
        ed.k_2 latestHistory = a0.e_2.a0(new m0_2(this.historyItems), new HistoryItemsTransform(null, historyWorkoutRepository, this));
        b_2 settings = settingsManager.observe();
        DataStateCombiner combiner = new DataStateCombiner(this, context, null);
        this.dataState = a0.e_2.U(new r0_2(latestHistory, settings, combiner), scopes.viewModelScope, g1_2.a_2.a(), null);
        this.achievements = a0.e_2.U(a0.e_2.k(achievementsRepository.observe(this.activityId), new m0_2(this.historyItems), settingsManager.observe(), new AchievementsCombiner(context, null)), scopes.viewModelScope, g1_2.a_2.a(), null);
        this.workoutList = a0.e_2.U(workoutRepository.observe(this.activityId), scopes.viewModelScope, g1_2.a_2.a(), null);
    }
}
