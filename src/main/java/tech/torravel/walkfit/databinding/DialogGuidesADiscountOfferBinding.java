/*
 * Holds typed references to the discount-offer dialog's views under a LinearLayout root. These are
 * an anchor view, a continue button, three text views and a Lottie animation view. bind fills all
 * six fields after finding each child in turn and throws a NullPointerException naming the first
 * one missing. The inflate overloads create the layout and then call bind, so every path to an
 * instance goes through the same checks.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogGuidesADiscountOfferBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * This is typed as plain View and not cast in bind, so any widget may carry the
     * anchor_exercises_and_nutrition id.
     */
    public final View anchorExercisesAndNutrition;
    public final Button btnContinue;
    public final TextView tvDescriptionPartTwo;
    public final TextView tvExercises;
    public final TextView tvExercisesAndNutrition;
    /**
     * Any widget under R.id.view_lottie must be a LottieAnimationView, or the cast in bind throws
     * ClassCastException.
     */
    public final LottieAnimationView viewLottie;

    public DialogGuidesADiscountOfferBinding(LinearLayout rootView, View anchorExercisesAndNutrition, Button btnContinue, TextView tvDescriptionPartTwo, TextView tvExercises, TextView tvExercisesAndNutrition, LottieAnimationView viewLottie) {
        this.rootView = rootView;
        this.anchorExercisesAndNutrition = anchorExercisesAndNutrition;
        this.btnContinue = btnContinue;
        this.tvDescriptionPartTwo = tvDescriptionPartTwo;
        this.tvExercises = tvExercises;
        this.tvExercisesAndNutrition = tvExercisesAndNutrition;
        this.viewLottie = viewLottie;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The nesting mirrors the six lookups. Each if only passes on a non-null result, and id always
     * holds the last id tried. For example, with the anchor, button and tv_description_part_two
     * present but tv_exercises absent, the throw reports tv_exercises, and the two later views are
     * never searched.
     */
    public static DialogGuidesADiscountOfferBinding bind(View rootView) {
        int id = R.id.anchor_exercises_and_nutrition;
        View anchorExercisesAndNutrition = ViewBindings.findChildViewById(rootView, R.id.anchor_exercises_and_nutrition);
        if (anchorExercisesAndNutrition != null) {
            id = R.id.btn_continue;
            Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
            if (btnContinue != null) {
                id = R.id.tv_description_part_two;
                TextView tvDescriptionPartTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_description_part_two);
                if (tvDescriptionPartTwo != null) {
                    id = R.id.tv_exercises;
                    TextView tvExercises = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_exercises);
                    if (tvExercises != null) {
                        id = R.id.tv_exercises_and_nutrition;
                        TextView tvExercisesAndNutrition = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_exercises_and_nutrition);
                        if (tvExercisesAndNutrition != null) {
                            id = R.id.view_lottie;
                            LottieAnimationView viewLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.view_lottie);
                            if (viewLottie != null) {
                                // All six found views are kept. The root is cast to LinearLayout
                                // only here, after every child has been found, so a wrong root
                                // type fails with ClassCastException and not with the missing-view
                                // exception.
                                return new DialogGuidesADiscountOfferBinding((LinearLayout) rootView, anchorExercisesAndNutrition, btnContinue, tvDescriptionPartTwo, tvExercises, tvExercisesAndNutrition, viewLottie);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. The resource name makes the
        // exception say which id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogGuidesADiscountOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGuidesADiscountOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent but not attached, so it gets the parent's layout
        // params. It is then added manually, so bind still receives the dialog root.
        View root = inflater.inflate(R.layout.dialog_guides_a_discount_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
