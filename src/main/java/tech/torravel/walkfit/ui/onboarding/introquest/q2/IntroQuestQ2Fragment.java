/*
 * Supplies the base intro-question screen with the answer key "heal_knee" and the knee-pain
 * question string resource.
 */
package tech.torravel.walkfit.ui.onboarding.introquest.q2;

import com.walkfit.weightloss.steptracker.pedometer.R;

import core.app.main.ui.onboarding.introquest.BaseIntroQuestFragment;

public final class IntroQuestQ2Fragment extends BaseIntroQuestFragment {
    @Override
    public String getAnswerKey() {
        return "heal_knee";
    }

    @Override
    public int getQuestionRes() {
        return R.string.introquest_get_rid_knee_pain;
    }
}
