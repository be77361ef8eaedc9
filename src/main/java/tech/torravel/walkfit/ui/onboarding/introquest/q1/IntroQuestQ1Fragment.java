/*
 * Supplies the base intro-question screen with the answer key "improve_breath" and the
 * improve-breathing question string resource.
 */
package tech.torravel.walkfit.ui.onboarding.introquest.q1;

import com.walkfit.weightloss.steptracker.pedometer.R;

import core.app.main.ui.onboarding.introquest.BaseIntroQuestFragment;

public final class IntroQuestQ1Fragment extends BaseIntroQuestFragment {
    @Override
    public String getAnswerKey() {
        return "improve_breath";
    }

    @Override
    public int getQuestionRes() {
        return R.string.introquest_improve_breathing;
    }
}
