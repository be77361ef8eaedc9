/*
 * Completion screen for a free walk tracked by GPS. It supplies the base GPS completion fragment
 * with a question list built from FeedbackQuestion.DIFFICULTY and with the navigation action id it
 * should follow next.
 */
package tech.torravel.walkfit.ui.complete.gps;

import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.List;

import tech.torravel.walkfit.ui.complete.feedback.FeedbackQuestion;
import tech.torravel.walkfit.ui.complete.gps_base.BaseGpsCompleteFragment;

public final class FreeWalkGpsCompleteFragment extends BaseGpsCompleteFragment {
    public final List<FeedbackQuestion> items;
    public final int nextActionId;

    public FreeWalkGpsCompleteFragment() {
        // Built once per fragment instance and returned unchanged by getFeedbackQuestions.
        this.items = m.x.l_2.a(FeedbackQuestion.DIFFICULTY);
        this.nextActionId = R.id.action_free_walk_gps_complete_to_rate_us;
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
