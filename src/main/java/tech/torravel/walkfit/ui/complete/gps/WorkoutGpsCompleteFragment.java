/*
 * Completion screen for a GPS workout. It gives the base GPS completion fragment the default
 * feedback questions and the navigation action id it should follow next.
 */
package tech.torravel.walkfit.ui.complete.gps;

import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.List;

import tech.torravel.walkfit.ui.complete.feedback.FeedbackQuestion;
import tech.torravel.walkfit.ui.complete.gps_base.BaseGpsCompleteFragment;

public final class WorkoutGpsCompleteFragment extends BaseGpsCompleteFragment {
    public final List<FeedbackQuestion> items;
    public final int nextActionId;

    public WorkoutGpsCompleteFragment() {
        // Fixed at construction, so every call to getFeedbackQuestions returns this same list
        // object.
        this.items = FeedbackQuestion.Companion.defaultQuestions();
        this.nextActionId = R.id.action_workout_gps_complete_to_rate_us;
    }

    @Override
    public int getNextActionId() {
        return this.nextActionId;
    }

    @Override
    public List<FeedbackQuestion> getFeedbackQuestions() {
        return this.items;
    }
}
