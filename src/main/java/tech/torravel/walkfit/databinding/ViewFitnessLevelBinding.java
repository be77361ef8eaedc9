/*
 * Attaches the fitness-level layout to a given parent and exposes its title and description text
 * views, keeping the parent as the root. bind returns a binding only after finding both views,
 * looking up the description first.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class ViewFitnessLevelBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order matters: the second parameter is the description and the third is the title,
     * matching the lookup order in bind.
     */
    public ViewFitnessLevelBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.descriptionText = textView;
        this.titleText = textView2;
    }

    @NonNull
    public static ViewFitnessLevelBinding bind(@NonNull View view) {
        // If txt_description is absent, the title is never searched and the message names
        // txt_description.
        int missingId = R.id.txt_description;

        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_description);
        if (textView != null) {
            missingId = R.id.txt_title;

            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title);
            if (textView2 != null) {
                return new ViewFitnessLevelBinding(view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewFitnessLevelBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Inflating with a parent attaches the children to it, so bind below works on
            // viewGroup, while a null viewGroup throws with the message "parent".
            layoutInflater.inflate(R.layout.view_fitness_level, viewGroup);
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
