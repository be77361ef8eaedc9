/*
 * Loads the fitness-level answer layout into a supplied parent and confirms five children: a hint
 * container, a selection container and three hint text views. It stores only the root, which is
 * the parent passed to inflate. Any of the children needed elsewhere must be looked up separately.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class ViewFitnessLevelAnswerWithHintBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public ViewFitnessLevelAnswerWithHintBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ViewFitnessLevelAnswerWithHintBinding bind(@NonNull View view) {
        // Ids are checked in the order layout_hint, select_view_container, txt_emoji,
        // txt_hint_description, txt_hint_title, and missingId tracks the current one so that a
        // failure names the first absent view.
        int missingId = R.id.layout_hint;

        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_hint)) != null) {
            missingId = R.id.select_view_container;
            if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.select_view_container)) != null) {
                missingId = R.id.txt_emoji;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.txt_emoji)) != null) {
                    missingId = R.id.txt_hint_description;
                    // These hint text ids are the same R.id values ViewAgeFHintBinding checks, but
                    // here they must sit under this root alongside the two containers.
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.txt_hint_description)) != null) {
                        missingId = R.id.txt_hint_title;

                        if (((TextView) ViewBindings.findChildViewById(view, R.id.txt_hint_title)) != null) {
                            return new ViewFitnessLevelAnswerWithHintBinding(view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewFitnessLevelAnswerWithHintBinding inflate(@NonNull LayoutInflater layoutInflater,
        @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Children attach to viewGroup during inflation, so binding viewGroup is what finds
            // them, while a null viewGroup throws instead.
            layoutInflater.inflate(R.layout.view_fitness_level_answer_with_hint, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
