/*
 * Binds the views of the fragment_internal_unlock_c2 layout to typed final fields, so callers
 * reach a close button, two progress bars, a pulse animation container and seven text views
 * without their own lookups. Either inflate overload inflates the layout and hands the new view to
 * bind. bind looks up each required child by id in a fixed order and builds the object only if
 * every one is found. A missing child stops binding with a NullPointerException naming that child,
 * so a returned binding never has a null field, and getRoot gives back the ScrollView at the top
 * of the tree.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;

/**
 * Holds references and nothing else: every field is final and set once in the constructor, so one
 * binding stays tied to one inflated view tree.
 */
public final class FragmentInternalUnlockC2Binding implements ViewBinding {

    public final AppCompatImageView btnClose;

    public final ConstraintLayout layoutContent;

    public final ConstraintLayout layoutProductInfoContainer;

    public final LinearLayout layoutTryItNow;

    public final ProgressBar progressBarContinue;

    public final ProgressBar progressBarRestore;

    public final PulseAnimationContainer pulsarContainer;

    /**
     * bind casts the passed view to ScrollView, so a layout whose root is another type fails with
     * a ClassCastException rather than the missing-view message.
     */
    public final ScrollView rootView;

    public final TextView tvBillingInfo;

    public final TextView tvIntroPriceInfo;

    public final TextView tvPercentFree;

    public final TextView tvPurchaseDisclaimer;

    public final TextView tvRestorePurchase;

    public final TextView tvTrialPeriod;

    public final TextView tvTryItNowTrialPeriod;

    /**
     * Stores each argument unchanged. bind calls this positionally, and seven parameters are
     * TextViews, so reordering them here without matching bind would still compile but would point
     * fields at the wrong views.
     */
    public FragmentInternalUnlockC2Binding(ScrollView scrollView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout, ProgressBar progressBar, ProgressBar progressBar2, PulseAnimationContainer pulseAnimationContainer, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = scrollView;
        this.btnClose = appCompatImageView;
        this.layoutContent = constraintLayout;
        this.layoutProductInfoContainer = constraintLayout2;
        this.layoutTryItNow = linearLayout;
        this.progressBarContinue = progressBar;
        this.progressBarRestore = progressBar2;
        this.pulsarContainer = pulseAnimationContainer;
        this.tvBillingInfo = textView;
        this.tvIntroPriceInfo = textView2;
        this.tvPercentFree = textView3;
        this.tvPurchaseDisclaimer = textView4;
        this.tvRestorePurchase = textView5;
        this.tvTrialPeriod = textView6;
        this.tvTryItNowTrialPeriod = textView7;
    }

    /**
     * Checks seventeen ids one by one, nesting each check inside the previous one, so the first id
     * that is not found ends the chain. Before each lookup, i is set to the id about to be
     * searched, which is why the exception after the chain names the missing view rather than the
     * last one found.
     */
    public static FragmentInternalUnlockC2Binding bind(View view) {
        int i = R.id.btn_close;
        // findChildViewById looks among the descendants of the given view, not at the view itself,
        // and gives null when nothing with that id is there.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (appCompatImageView != null) {
            i = R.id.layout_content;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
            if (constraintLayout != null) {
                i = R.id.layout_product_info_container;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_product_info_container);
                if (constraintLayout2 != null) {
                    i = R.id.layout_try_it_now;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_try_it_now);
                    if (linearLayout != null) {
                        i = R.id.layout_unlock_info_container;
                        // layout_unlock_info_container must exist for binding to succeed, even
                        // though the binding keeps no field for it; dropping it from the layout
                        // makes bind throw.
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_unlock_info_container)) != null) {
                            i = R.id.progress_bar_continue;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_continue);
                            if (progressBar != null) {
                                i = R.id.progress_bar_restore;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar_restore);
                                if (progressBar2 != null) {
                                    i = R.id.pulsar_container;
                                    PulseAnimationContainer pulseAnimationContainer = (PulseAnimationContainer) ViewBindings.findChildViewById(view, R.id.pulsar_container);
                                    if (pulseAnimationContainer != null) {
                                        i = R.id.tv_billing_info;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_billing_info);
                                        if (textView != null) {
                                            i = R.id.tv_internal_unlock_sub_title;
                                            // Both title views are required in the same way: they
                                            // are checked for presence but not stored.
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_internal_unlock_sub_title)) != null) {
                                                i = R.id.tv_internal_unlock_title;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_internal_unlock_title)) != null) {
                                                    i = R.id.tv_intro_price_info;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_intro_price_info);
                                                    if (textView2 != null) {
                                                        i = R.id.tv_percent_free;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_percent_free);
                                                        if (textView3 != null) {
                                                            i = R.id.tv_purchase_disclaimer;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_purchase_disclaimer);
                                                            if (textView4 != null) {
                                                                i = R.id.tv_restore_purchase;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_restore_purchase);
                                                                if (textView5 != null) {
                                                                    i = R.id.tv_trial_period;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_trial_period);
                                                                    if (textView6 != null) {
                                                                        i = R.id.tv_try_it_now_trial_period;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_try_it_now_trial_period);
                                                                        if (textView7 != null) {
                                                                            // Reached only when all seventeen lookups succeeded.
                                                                            // Fourteen of the found views are passed on, and the
                                                                            // three checked-only views are dropped.
                                                                            return new FragmentInternalUnlockC2Binding((ScrollView) view, appCompatImageView, constraintLayout, constraintLayout2, linearLayout, progressBar, progressBar2, pulseAnimationContainer, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to pulsar_container is found but tv_billing_info is not, i
        // still holds R.id.tv_billing_info, and the message ends with that id's full resource name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it to a parent.
     */
    public static FragmentInternalUnlockC2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes viewGroup so layout params come from the parent, but always with attachToRoot false,
     * and adds the view itself when z is true. With z true, a null viewGroup throws a
     * NullPointerException at addView. Because bind runs after the add, a failed bind leaves the
     * view already attached.
     */
    public static FragmentInternalUnlockC2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_internal_unlock_c2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
