/*
 * Supplies the base intro-question screen with the answer key "improve_endurance" and the
 * improve-endurance question string resource.
 */
package tech.torravel.walkfit.ui.onboarding.introquest.q3;

import com.walkfit.weightloss.steptracker.pedometer.R;

import core.app.main.ui.onboarding.introquest.BaseIntroQuestFragment;

public final class IntroQuestQ3Fragment extends BaseIntroQuestFragment {
    @Override
    public String getAnswerKey() {
        return "improve_endurance";
    }

    @Override
    public int getQuestionRes() {
        return R.string.introquest_improve_endurance;
    }
}
