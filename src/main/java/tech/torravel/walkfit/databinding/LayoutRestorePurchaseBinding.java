/*
 * Wraps the restore-purchase layout so callers get typed references to its root ConstraintLayout,
 * progress bar, terms widget and two text views instead of looking them up by id. Either inflate
 * overload creates the layout and hands the new view to bind. bind checks that each required child
 * exists and fails with the first absent id. getRoot returns the root so it can be placed on a
 * screen.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.ui.widgets.terms.TermsView;

public final class LayoutRestorePurchaseBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TermsView terms;

    @NonNull
    public final TextView restorePurchaseText;

    @NonNull
    public final TextView subscriptionTermsText;

    public LayoutRestorePurchaseBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar,
        @NonNull TermsView termsView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.progressBar = progressBar;
        this.terms = termsView;
        this.restorePurchaseText = textView;
        this.subscriptionTermsText = textView2;
    }

    @NonNull
    public static LayoutRestorePurchaseBinding bind(@NonNull View view) {
        // missingId is reassigned just before each lookup, so when a lookup returns null it
        // already holds that id and the exception below names the first absent view; for example,
        // if the progress bar is found but terms is not, the message names terms.
        int missingId = R.id.progress_bar_restore;

        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_restore);
        if (progressBar != null) {
            missingId = R.id.terms;

            TermsView termsView = (TermsView) ViewBindings.findChildViewById(view, R.id.terms);
            if (termsView != null) {
                missingId = R.id.tv_accept_disclaimer;
                // This view must be present but is not kept in a field, so only whether the lookup
                // returns null matters.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_accept_disclaimer)) != null) {
                    missingId = R.id.tv_restore_purchase;

                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_restore_purchase);
                    if (textView != null) {
                        missingId = R.id.tv_subscription_terms;
                        TextView textView2 =
                            (TextView) ViewBindings.findChildViewById(view, R.id.tv_subscription_terms);
                        if (textView2 != null) {
                            // The cast assumes the root is a ConstraintLayout; any other root type
                            // fails here with ClassCastException, after all children have been
                            // found.
                            return new LayoutRestorePurchaseBinding((ConstraintLayout) view, progressBar, termsView,
                                textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutRestorePurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutRestorePurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup,
        boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without attaching
        // the view, so bind always gets the inflated view itself; attaching happens below only
        // when asked, and then viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.layout_restore_purchase, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
