/*
 * Fourth question of the fitness level A questionnaire, about walking time, keyed time_walking.
 * The base QuestionFragment gets a title resource, the key and an answer list built from the
 * Answer enum. Each constant pairs a key string, a label string resource and a float weight.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level_a.q4;

import com.app.main.domain.model.QuestionAnswer;
import com.app.main.ui.onboarding.question.QuestionFragment;
import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.List;

public class FitnessLevelAQuestion4Fragment extends QuestionFragment {

    public final int titleRes = R.string.fitness_level_a_q4_title;

    public final String questionKey = "time_walking";

    /**
     * The list is built once per fragment instance from Answer.values() through m.x.i_2.w;
     * getAnswers hands back that same list on every call.
     */
    public final List<QuestionAnswer> answers = m.x.i_2.w(Answer.values());

    /**
     * LESS_20_MIN and LESS_1_HOUR share weight 1.0, so only their keys tell them apart. The
     * remaining weights go 2.5, then 3.0.
     */
    public enum Answer implements QuestionAnswer {
        LESS_20_MIN("less20min", R.string.fitness_level_a_q4_answer_less20min, 1.0f),
        LESS_1_HOUR("less1hour", R.string.fitness_level_a_q4_answer_less1hour, 1.0f),
        LESS_2_HOURS("less2hours", R.string.fitness_level_a_q4_answer_less2hours, 2.5f),
        MORE_2_HOURS("more2hours", R.string.fitness_level_a_q4_answer_more2hours, 3.0f);
        
        /**
         * The key is a camel-case string apart from the constant name, for example less2hours for
         * LESS_2_HOURS, so the two can change independently.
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
            // A new Float is boxed from the primitive field on each call; every constant has a
            // weight, so the result is never null.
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
