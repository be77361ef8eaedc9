/*
 * Trophy-style completion screen for a workout. It supplies the base trophy fragment with the
 * workout title string resource, the next navigation action id and the default feedback questions,
 * all fixed when the fragment is created.
 */
package tech.torravel.walkfit.ui.complete.trophy;

import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.List;

import tech.torravel.walkfit.ui.complete.feedback.FeedbackQuestion;
import tech.torravel.walkfit.ui.complete.trophy_base.BaseTrophyCompleteFragment;

public final class WorkoutTrophyCompleteFragment extends BaseTrophyCompleteFragment {
    public final List<FeedbackQuestion> items;
    public final int nextActionId;
    public final int titleRes = R.string.workout_completed_title;

    public WorkoutTrophyCompleteFragment() {
        this.nextActionId = R.id.action_workout_trophy_complete_to_rate_us;
        // Built once here, so getFeedbackQuestions hands back the same list on every call.
        this.items = FeedbackQuestion.Companion.defaultQuestions();
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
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
