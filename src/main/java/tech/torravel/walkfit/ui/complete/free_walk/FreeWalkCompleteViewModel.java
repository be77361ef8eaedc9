/*
 * Holds the state of the free-walk completion screen, on top of CompleteViewModel. It builds
 * summary from the summary provider's stream inside the base class's scope, derives a second
 * stream from it through SummaryTransform, and combines that stream with the activity stream
 * through UiStateCombiner to form uiState. The difficulty holder starts as null. It is read in two
 * places: when analytics event parameters are built, and in onFinish, which sends it to the
 * difficulty provider together with activityId.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import tech.torravel.fitapps_analytics.analytics.Analytics;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import tech.torravel.walkfit.ui.complete.CompleteViewModel;

import dd.b_2;
import dd.g1_2;
import dd.m0_2;
import dd.r0_2;
import dd.x0_2;

import freewalkcomplete.SummaryTransform;
import freewalkcomplete.UiStateCombiner;

import i0.r1_2;

import java.util.Map;

import levels.Difficulty;

import repository.CurrentDifficultyWorkoutProvider;
import repository.StepsSource;
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository;
import repository.WalkRepository;

import session.AppSessionTracker;

import summaries.SummaryProvider;

import usecase.GetActivityUseCase;

import wb.y_2;

import xb.x_2;

public final class FreeWalkCompleteViewModel extends CompleteViewModel {

    public final StepsSource stepsSource;

    public final CurrentDifficultyWorkoutProvider currentDifficultyWorkoutProvider;
    public final x0_2 summary;
    public final x0_2 uiState;
    public final r1_2 difficulty;

    public FreeWalkCompleteViewModel(SavedStateHandle savedStateHandle, WalkRepository walkRepository, StepsSource stepsSource, UserRepository userRepository, SummaryProvider summaryProvider, CurrentDifficultyWorkoutProvider currentDifficultyWorkoutProvider, Analytics analytics, AppSessionTracker appSessionTracker, GetActivityUseCase getActivityUseCase, Context context) {
        super(savedStateHandle, appSessionTracker, userRepository, walkRepository, analytics);
        this.stepsSource = stepsSource;
        this.currentDifficultyWorkoutProvider = currentDifficultyWorkoutProvider;
        this.difficulty = lp.a_2.I(null);
        // The last argument is null here, unlike the one given to uiState. The fragment treats a
        // null summary value as not ready yet and draws nothing.
        this.summary = a0.e_2.U(summaryProvider.getSummary(), scopeHolder.scope, g1_2.a_2.a(), null);
        // SummaryTransform receives this view model, so the derived stream can read view-model
        // state such as the difficulty holder.
        ed.k_2 summaryFlow = a0.e_2.a0(new m0_2(this.summary), new SummaryTransform(null, this));
        b_2 activityFlow = getActivityUseCase.execute();
        UiStateCombiner combiner = new UiStateCombiner(this, context, null);
        // uiState is rebuilt from both the transformed summary and the activity stream. The
        // combiner receives this view model and the context.
        this.uiState = a0.e_2.U(new r0_2(summaryFlow, activityFlow, combiner), scopeHolder.scope, g1_2.a_2.a(), ei.e_2.f(x_2.a));
    }

    @Override
    public final Map<String, Object> getEventParams() {
        // A null difficulty does not drop the "difficulty" key; the pair is still built, with null
        // as its value.
        Difficulty value = (Difficulty) this.difficulty.getValue();
        return g4.a_2.p(new wb.k_2<>("difficulty", value != null ? value.getKey() : null));
    }

    @Override
    public final Object onFinish(ac.d_2<? super y_2> continuation) {
        // The current difficulty, which may be null, is forwarded with activityId. A suspension
        // marker is passed back so the caller can resume later; any other result is replaced by
        // y_2.a.
        Object result = this.currentDifficultyWorkoutProvider.updateDifficulty(this.activityId, (Difficulty) this.difficulty.getValue(), continuation);
        return result == bc.a_2.COROUTINE_SUSPENDED ? result : y_2.a;
    }
}
