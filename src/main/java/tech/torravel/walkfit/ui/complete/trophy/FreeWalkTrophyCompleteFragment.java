/*
 * Trophy-style completion screen for a free walk. The base trophy fragment reads three values from
 * it: a title string resource, the next navigation action id and a question list built from
 * FeedbackQuestion.DIFFICULTY. All three are fixed when the fragment is created.
 */
package tech.torravel.walkfit.ui.complete.trophy;

import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.List;

import tech.torravel.walkfit.ui.complete.feedback.FeedbackQuestion;
import tech.torravel.walkfit.ui.complete.trophy_base.BaseTrophyCompleteFragment;

public final class FreeWalkTrophyCompleteFragment extends BaseTrophyCompleteFragment {
    public final List<FeedbackQuestion> items;
    public final int nextActionId;
    /**
     * Returned by getTitleRes so the base class can pick the title text.
     */
    public final int titleRes = R.string.free_walk_completed_title;

    public FreeWalkTrophyCompleteFragment() {
        this.nextActionId = R.id.action_free_walk_trophy_complete_to_rate_us;
        this.items = m.x.l_2.a(FeedbackQuestion.DIFFICULTY);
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
