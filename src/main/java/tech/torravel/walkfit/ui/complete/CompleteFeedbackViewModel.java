/*
 * Feedback view model that keeps the workout GPS-data and rate-us interactors as fields and takes
 * the user's units flow from its interactor once. It exposes a feedback state and a feedback
 * event. Each public holder wraps a separate mutable holder created with an initial null, so
 * writers use the mutable field and readers the wrapped one.
 */
package tech.torravel.walkfit.ui.complete;

import shared.core.app.domain.interactors.rating.GetIsNeedToShowRateUsInteractor;
import tech.torravel.walkfit.domain.user.interactors.GetUserUnitsFlowInteractor;
import shared.core.app.domain.interactors.workout.GetAllWorkoutGpsDataFlowInteractor;
import shared.core.app.domain.models.feedback.FeedbackEvent;
import tech.torravel.walkfit.ui.onboarding.feedback.FeedbackState;
import tech.torravel.walkfit.common.models.tools.Units;
import tech.torravel.fitapps_arch.BaseViewModel;

import i.d0.c.j;

import v.a.s2.c_2;
import v.a.s2.l0;
import v.a.s2.n0;
import v.a.s2.x_2;
import v.a.s2.z_2;
import v.a.u0;

public final class CompleteFeedbackViewModel extends BaseViewModel {

    public final GetAllWorkoutGpsDataFlowInteractor allWorkoutGpsDataFlowInteractor;
    public final GetIsNeedToShowRateUsInteractor needToShowRateUsInteractor;
    public final x_2<FeedbackState> mutableFeedbackState = n0.a(null);
    public final l0<FeedbackState> feedbackState;
    public final x_2<FeedbackEvent> mutableFeedbackEvent;
    public final l0<FeedbackEvent> feedbackEvent;
    public final c_2<Units> userUnitsFlow;

    public CompleteFeedbackViewModel(GetUserUnitsFlowInteractor getUserUnitsFlowInteractor,
                                     GetAllWorkoutGpsDataFlowInteractor getAllWorkoutGpsDataFlowInteractor,
                                     GetIsNeedToShowRateUsInteractor getIsNeedToShowRateUsInteractor) {
        super(u0.a);
        j.g(getUserUnitsFlowInteractor, "getUserUnitsFlowInteractor");
        j.g(getAllWorkoutGpsDataFlowInteractor, "getAllWorkoutGpsDataFlowInteractor");
        j.g(getIsNeedToShowRateUsInteractor, "getIsNeedToShowRateUsInteractor");
        this.allWorkoutGpsDataFlowInteractor = getAllWorkoutGpsDataFlowInteractor;
        this.needToShowRateUsInteractor = getIsNeedToShowRateUsInteractor;
        this.feedbackState = new z_2<FeedbackState>(this.mutableFeedbackState);
        // Must be created before the next line wraps it. The state holder needs no such step
        // because its field initializer runs before this constructor body.
        this.mutableFeedbackEvent = n0.a(null);
        this.feedbackEvent = new z_2<FeedbackEvent>(this.mutableFeedbackEvent);
        // Taken once at construction, so every reader of userUnitsFlow shares this single flow
        // instance.
        this.userUnitsFlow = getUserUnitsFlowInteractor.getFlow();
    }
}
