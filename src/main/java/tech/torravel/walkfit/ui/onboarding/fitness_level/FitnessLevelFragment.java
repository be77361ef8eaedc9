/*
 * Fitness level screen that keeps the base fragment's behaviour and, after the base view setup has
 * run, puts the fitness_level_description string into the binding's description text.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level;

import android.os.Bundle;
import android.view.View;

import tech.torravel.walkfit.databinding.FitnessLevelBinding;
import com.app.main.ui.onboarding.fitnesslevel.BaseFitnessLevelFragment;
import com.walkfit.weightloss.steptracker.pedometer.R;

import m.b0.c.j_2;

public class FitnessLevelFragment extends BaseFitnessLevelFragment {

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.f(view, "view");
        super.onViewCreated(view, bundle);
        ((FitnessLevelBinding) this.binding).textDescription.setText(R.string.fitness_level_description);
    }
}
