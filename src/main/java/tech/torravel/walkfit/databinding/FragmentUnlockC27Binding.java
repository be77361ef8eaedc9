/*
 * Gives typed, direct references to the views of the fragment_unlock_c27 layout, including an
 * ExoPlayer PlayerView, a product group, three product views, and the terms and restore-purchase
 * texts. Both inflate overloads build the view tree and hand its root to bind, which finds every
 * required child by id. If all exist they go to the constructor; otherwise a NullPointerException
 * names the first missing id. Every field is final and set once, so a binding stays tied to the
 * tree it was built from.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;
import tech.torravel.fitapps_selector.widgets.SelectGroup;
import tech.torravel.walkfit.ui.payment.unlock.product.ProductC27View;
import tech.torravel.walkfit.ui.widgets.terms.TermsView;

public final class FragmentUnlockC27Binding implements ViewBinding {

    /**
     * Top of the layout and what getRoot returns; bind casts its argument to LinearLayout, so a
     * root of any other type fails with ClassCastException.
     */
    public final LinearLayout rootView;

    public final AppCompatImageView btnClose;

    public final MaterialButton btnContinue;

    public final SelectGroup groupProducts;

    public final ConstraintLayout layoutBottom;

    public final ConstraintLayout layoutContent;

    /**
     * ExoPlayer's PlayerView; bind only locates it and sets no player on it.
     */
    public final PlayerView playerView;

    public final ProgressBar progressBarContinue;

    public final ProgressBar progressBarRestore;

    public final PulseAnimationContainer pulsarContainer;

    public final TermsView terms;

    public final TextView txtRestorePurchase;

    public final TextView txtSubscriptionTerms;

    public final TextView txtTargetWeight;

    /**
     * Stores the fourteen views as given; nothing here checks for null, so only instances produced
     * by bind are sure to hold real views.
     */
    public FragmentUnlockC27Binding(
            LinearLayout rootView,
            AppCompatImageView btnClose,
            MaterialButton btnContinue,
            SelectGroup groupProducts,
            ConstraintLayout layoutBottom,
            ConstraintLayout layoutContent,
            PlayerView playerView,
            ProgressBar progressBarContinue,
            ProgressBar progressBarRestore,
            PulseAnimationContainer pulsarContainer,
            TermsView terms,
            TextView txtRestorePurchase,
            TextView txtSubscriptionTerms,
            TextView txtTargetWeight) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.groupProducts = groupProducts;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.playerView = playerView;
        this.progressBarContinue = progressBarContinue;
        this.progressBarRestore = progressBarRestore;
        this.pulsarContainer = pulsarContainer;
        this.terms = terms;
        this.txtRestorePurchase = txtRestorePurchase;
        this.txtSubscriptionTerms = txtSubscriptionTerms;
        this.txtTargetWeight = txtTargetWeight;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentUnlockC27Binding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the XML root's layout params are not applied and the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    public static FragmentUnlockC27Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is never told to attach; the root is added by hand only when attachToParent
        // is true, attaching it at most once, and true with a null parent throws at addView. A
        // non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_unlock_c27, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUnlockC27Binding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw below; id is written
        // before each lookup, so on exit it holds the id that was not found.
        missingId:
        {
            id = R.id.btn_close;
            AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.group_products;
            SelectGroup groupProducts = (SelectGroup) ViewBindings.findChildViewById(rootView, id);
            if (groupProducts == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_content;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // player_view_container must exist as well; without it bind throws after having found
            // the player view itself.
            id = R.id.player_view_container;
            ConstraintLayout playerViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerViewContainer == null) {
                break missingId;
            }

            // All three product views are required; if, say, product_second is absent, bind throws
            // even though product_first was found, so a layout variant with fewer products cannot
            // be bound.
            id = R.id.product_first;
            ProductC27View productFirst = (ProductC27View) ViewBindings.findChildViewById(rootView, id);
            if (productFirst == null) {
                break missingId;
            }

            id = R.id.product_second;
            ProductC27View productSecond = (ProductC27View) ViewBindings.findChildViewById(rootView, id);
            if (productSecond == null) {
                break missingId;
            }

            id = R.id.product_third;
            ProductC27View productThird = (ProductC27View) ViewBindings.findChildViewById(rootView, id);
            if (productThird == null) {
                break missingId;
            }

            id = R.id.progress_bar_continue;
            ProgressBar progressBarContinue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarContinue == null) {
                break missingId;
            }

            id = R.id.progress_bar_restore;
            ProgressBar progressBarRestore = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarRestore == null) {
                break missingId;
            }

            id = R.id.pulsar_container;
            PulseAnimationContainer pulsarContainer = (PulseAnimationContainer) ViewBindings.findChildViewById(rootView, id);
            if (pulsarContainer == null) {
                break missingId;
            }

            id = R.id.terms;
            TermsView terms = (TermsView) ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            // txt_accept_disclaimer and, further down, txt_unlimited_access are required too, so
            // removing either from the layout makes bind throw.
            id = R.id.txt_accept_disclaimer;
            TextView txtAcceptDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAcceptDisclaimer == null) {
                break missingId;
            }

            id = R.id.txt_restore_purchase;
            TextView txtRestorePurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtRestorePurchase == null) {
                break missingId;
            }

            id = R.id.txt_subscription_terms;
            TextView txtSubscriptionTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubscriptionTerms == null) {
                break missingId;
            }

            id = R.id.txt_target_weight;
            TextView txtTargetWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTargetWeight == null) {
                break missingId;
            }

            id = R.id.txt_unlimited_access;
            TextView txtUnlimitedAccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtUnlimitedAccess == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed, so every argument is non-null; the
            // LinearLayout cast assumes that is the layout's root element.
            return new FragmentUnlockC27Binding((LinearLayout) rootView, btnClose, btnContinue, groupProducts, layoutBottom,
                    layoutContent, playerView, progressBarContinue, progressBarRestore, pulsarContainer, terms,
                    txtRestorePurchase, txtSubscriptionTerms, txtTargetWeight);
        }
        // Ids are checked in alphabetical order of name, so with several missing only the first is
        // reported. Example: if terms and txt_target_weight are both absent, the break happens at
        // R.id.terms, getResourceName gives a name of the form package:id/terms, and the message
        // is "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
