/*
 * Defines one onboarding fitness question with four fixed answers, each carrying a string key and
 * a float score, plus the title and answer-label string resources. The overridden getters give the
 * base fragment the title, the answer list, the question key and, for each answer, its label
 * resource. Answer constants are written to a Parcel by name and read back with valueOf.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level.a.q2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.startup.StartupException;

import answers.AnswerOption;

import fitnessquestion.BaseFitnessQuestionFragment;

import java.util.List;

import xb.o_2;

public final class FitnessLevelAQuestion2Fragment extends BaseFitnessQuestionFragment {
    public final int titleRes = com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q2_title;
    /**
     * Built once from all four Answer constants, so getItems returns this same list on every call.
     */
    public final List<AnswerOption> answers = o_2.v0(Answer.values());
    /**
     * Identifier getQuestionKey returns for this question.
     */
    public final String key = "flight_of_stairs";

    // Answer choices, each with the score it adds to the fitness level.
    public enum Answer implements AnswerOption {
        NO_TALK("noTalk", 1f),
        OUT_OF_BREATH("outOfBreath", 1.2f),
        ONE_FLIGHT("oneFlight", 1.5f),
        /**
         * Scores rise in declaration order from 1.0 to 2.6, so a later choice always adds more.
         */
        SEVERAL_FLIGHTS("severalFlights", 2.6f);

        private final String key;
        private final float score;

        Answer(String k, float v) {
            this.key = k;
            this.score = v;

        }

        public String getKey() {
            return this.key;
        }

        /**
         * The primitive float field is boxed into a Float on each call.
         */
        public Float getScore() {
            return this.score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // The constant is parcelled by its name.
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(name());
        }

        public static final class AnswerCreator implements Parcelable.Creator<Answer> {
            @Override
            public Answer createFromParcel(Parcel source) {
                // valueOf throws IllegalArgumentException for a name with no matching constant and
                // NullPointerException for null, so renaming a constant breaks parcels written
                // under the old name.
                return Answer.valueOf(source.readString());
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        }

        public static final Parcelable.Creator<Answer> CREATOR = new FitnessLevelAQuestion2Fragment.Answer.AnswerCreator();
    }

    @Override
    public int getAnswerTitleRes(AnswerOption value) {
        // The cast throws ClassCastException for any other AnswerOption type, and a null value
        // makes the switch throw NullPointerException; a constant added without a case here falls
        // to the default and throws StartupException.
        switch (((FitnessLevelAQuestion2Fragment.Answer) value)) {
            case NO_TALK:
                return com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q2_answer_noTalk;

            case OUT_OF_BREATH:
                return com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q2_answer_outOfBreath;

            case ONE_FLIGHT:
                return com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q2_answer_oneFlight;

            case SEVERAL_FLIGHTS:
                return com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q2_answer_severalFlights;

            default:
                throw new StartupException();
        }
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public List<AnswerOption> getItems() {
        return this.answers;
    }

    @Override
    public String getQuestionKey() {
        return this.key;
    }
}
