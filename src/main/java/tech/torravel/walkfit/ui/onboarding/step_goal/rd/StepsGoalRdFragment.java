/*
 * Variant of the steps-goal onboarding screen that, on top of the parent's setup, keeps the
 * Continue button enabled only while the view model's onboarding state holds a steps goal.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.rd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import tech.torravel.walkfit.ui.onboarding.step_goal.r.StepsGoalRFragment;

import tech.torravel.walkfit.ui.settings.main.BaseScreenFragment;
import tech.torravel.walkfit.databinding.FragmentObStepsGoalRBinding;
import walkfit.main.onboarding.data.model.OnboardingState;

public final class StepsGoalRdFragment extends StepsGoalRFragment {
    public static final int DEFAULT_POSITION = 0;

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The observer is bound to the view lifecycle, so it stops getting updates once the view
        // is destroyed and is registered again for each new view. Every state it receives sets the
        // button's enabled flag again.
        getViewModel().getState().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                OnboardingState onboardingState = (OnboardingState) obj;
                BaseScreenFragment baseScreenFragment = StepsGoalRdFragment.this;
                int position = StepsGoalRdFragment.DEFAULT_POSITION;

                ViewBinding viewBinding = baseScreenFragment.viewBinding;
                // Throws NullPointerException if the binding is missing when a state arrives.
                Intrinsics.checkNotNull(viewBinding);
                Button button = ((FragmentObStepsGoalRBinding) viewBinding).btnContinue;
                Intrinsics.checkNotNullExpressionValue(button, "binding.btnContinue");
                // A null stepsGoal disables the button, and any set value, zero included, enables
                // it.
                button.setEnabled(onboardingState.stepsGoal != null);
            }
        });
    }
}
