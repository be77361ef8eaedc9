/*
 * Second question of the fitness level A questionnaire, about stairs. It gives the base
 * QuestionFragment a title, the question key flight_of_stairs and an answer list built from the
 * Answer enum. Each answer carries a key string, a label string resource and a float weight, and
 * reaches callers only through the QuestionAnswer getters.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level_a.q2;

import com.app.main.domain.model.QuestionAnswer;
import com.app.main.ui.onboarding.question.QuestionFragment;
import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.List;

public final class FitnessLevelAQuestion2Fragment extends QuestionFragment {

    public final int titleRes = R.string.fitness_level_a_q2_title;

    public final String questionKey = "flight_of_stairs";

    /**
     * The list is built once per fragment instance from Answer.values() through m.x.i_2.w, and
     * getAnswers returns that same list every time.
     */
    public final List<QuestionAnswer> answers = m.x.i_2.w(Answer.values());

    /**
     * Weights rise in declaration order (1.0, 1.2, 1.5, 2.6), so SEVERAL_FLIGHTS weighs 2.6 times
     * NO_TALK.
     */
    public enum Answer implements QuestionAnswer {
        NO_TALK("noTalk", R.string.fitness_level_a_q2_answer_noTalk, 1.0f),
        OUT_OF_BREATH("outOfBreath", R.string.fitness_level_a_q2_answer_outOfBreath, 1.2f),
        ONE_FLIGHT("oneFlight", R.string.fitness_level_a_q2_answer_oneFlight, 1.5f),
        SEVERAL_FLIGHTS("severalFlights", R.string.fitness_level_a_q2_answer_severalFlights, 2.6f);
        
        /**
         * The key is a camel-case string apart from the constant name, for example oneFlight for
         * ONE_FLIGHT, so renaming a constant leaves the key unchanged.
         */
        public final String key;
        public final int labelRes;
        public final float weight;

        private Answer(String key, int labelRes, float weight) {
            this.key = key;
            this.labelRes = labelRes;
            this.weight = weight;
        }

        @Override // com.app.main.domain.model.QuestionAnswer
        public int getLabelRes() {
            return this.labelRes;
        }

        @Override // com.app.main.domain.model.QuestionAnswer
        public Float getWeight() {
            // A new Float is boxed from the primitive field on each call; every constant supplies
            // a weight, so this never returns null.
            return Float.valueOf(this.weight);
        }

        @Override // com.app.main.domain.model.QuestionAnswer
        public String getKey() {
            return this.key;
        }
    }

    @Override
    public List<QuestionAnswer> getAnswers() {
        return this.answers;
    }

    @Override
    public String getQuestionKey() {
        return this.questionKey;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }
}
