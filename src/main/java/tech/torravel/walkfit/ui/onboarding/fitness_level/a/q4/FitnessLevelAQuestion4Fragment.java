/*
 * Defines a second onboarding fitness question, on the alternate base fragment, with four fixed
 * answers that each carry a string key and a float score. The overridden getters give that base
 * fragment the title, the answer list, the question key and, for each answer, its label resource.
 * Answer constants are written to a Parcel by their name and restored with valueOf.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level.a.q4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.startup.StartupException;

import answers.AnswerOption;

import fitnessquestionalt.BaseAltFitnessQuestionFragment;

import java.util.List;

import xb.o_2;

public class FitnessLevelAQuestion4Fragment extends BaseAltFitnessQuestionFragment {
    public final int titleRes = com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q4_title;
    /**
     * Built once from all four Answer constants; getItems returns this same list every time.
     */
    public final List<AnswerOption> answers = o_2.v0(Answer.values());
    /**
     * Identifier getQuestionKey returns for this question.
     */
    public final String key = "time_walking";

    // Answer choices, each with the score it adds to the fitness level.
    public enum Answer implements AnswerOption {
        LESS_20_MIN("less20min", 1f),
        /**
         * LESS_20_MIN and LESS_1_HOUR share a score of 1.0, so choosing either adds the same
         * amount; only the keys tell them apart.
         */
        LESS_1_HOUR("less1hour", 1f),
        LESS_2_HOURS("less2hours", 2.5f),
        MORE_2_HOURS("more2hours", 3f);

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
                // valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException for null, so a renamed constant cannot be read from older
                // parcels.
                return Answer.valueOf(source.readString());
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        }

        public static final Parcelable.Creator<Answer> CREATOR = new FitnessLevelAQuestion4Fragment.Answer.AnswerCreator();
    }

    @Override
    public int getAnswerTitleRes(AnswerOption value) {
        // A non-Answer option throws ClassCastException and null throws NullPointerException; a
        // constant added without a case falls to the default and throws StartupException.
        switch (((FitnessLevelAQuestion4Fragment.Answer)value)) {
            case LESS_20_MIN:
                return com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q4_answer_less20min;

            case LESS_1_HOUR:
                return com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q4_answer_less1hour;

            case LESS_2_HOURS:
                return com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q4_answer_less2hours;

            case MORE_2_HOURS:
                return com.walkfit.weightloss.steptracker.pedometer.R.string.fitness_level_a_q4_answer_more2hours;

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
