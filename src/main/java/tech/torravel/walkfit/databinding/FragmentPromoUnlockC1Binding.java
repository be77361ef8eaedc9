/*
 * Gives typed, direct references to the views of the fragment_promo_unlock_c1 layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and either hands the found views to the constructor or throws a NullPointerException naming the
 * first one missing. The restore-purchase block is exposed as a nested binding rather than a plain
 * view, and every field is final, set once by the constructor.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;

public final class FragmentPromoUnlockC1Binding implements ViewBinding {

    /**
     * Top view of the layout and the value getRoot returns; bind casts the incoming root to
     * ScrollView, so a layout with another root type fails there with ClassCastException.
     */
    public final ScrollView rootView;

    public final MaterialButton btnClaimOffer;

    public final AppCompatImageView btnClose;

    public final AppCompatImageView imgBow;

    public final ConstraintLayout layoutInternalContent;

    public final ProgressBar progressBarContinue;

    public final PulseAnimationContainer pulsarContainer;

    /**
     * Nested binding built by bind from the view found under R.id.restore_purchase, giving typed
     * access to the views of that included block.
     */
    public final LayoutRestorePurchaseBinding restorePurchase;

    public final TextView tvBillingPeriod;

    public final TextView tvOldPrice;

    public final TextView tvPrice;

    /**
     * Stores the views as given with no checks; only bind guarantees they are non-null, so direct
     * callers must supply real views themselves.
     */
    public FragmentPromoUnlockC1Binding(
            ScrollView scrollView,
            MaterialButton btnClaimOffer,
            AppCompatImageView btnClose,
            AppCompatImageView imgBow,
            ConstraintLayout layoutInternalContent,
            ProgressBar progressBarContinue,
            PulseAnimationContainer pulsarContainer,
            LayoutRestorePurchaseBinding restorePurchase,
            TextView tvBillingPeriod,
            TextView tvOldPrice,
            TextView tvPrice) {
        this.rootView = scrollView;
        this.btnClaimOffer = btnClaimOffer;
        this.btnClose = btnClose;
        this.imgBow = imgBow;
        this.layoutInternalContent = layoutInternalContent;
        this.progressBarContinue = progressBarContinue;
        this.pulsarContainer = pulsarContainer;
        this.restorePurchase = restorePurchase;
        this.tvBillingPeriod = tvBillingPeriod;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentPromoUnlockC1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPromoUnlockC1Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is never asked to attach; the root is added by hand only when
        // attachToParent is true, so it is attached at most once, and passing true with a null
        // parent fails at addView. A non-null parent still lets the inflater build the root's
        // layout params from it.
        View root = inflater.inflate(R.layout.fragment_promo_unlock_c1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPromoUnlockC1Binding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; id is set
        // before every lookup, so after a break it holds exactly the id that was not found.
        missingId:
        {
            id = R.id.btn_claim_offer;
            MaterialButton btnClaimOffer = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClaimOffer == null) {
                break missingId;
            }

            id = R.id.btn_close;
            AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.img_bow;
            AppCompatImageView imgBow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBow == null) {
                break missingId;
            }

            id = R.id.layout_internal_content;
            ConstraintLayout layoutInternalContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInternalContent == null) {
                break missingId;
            }

            id = R.id.progress_bar_continue;
            ProgressBar progressBarContinue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarContinue == null) {
                break missingId;
            }

            id = R.id.pulsar_container;
            PulseAnimationContainer pulsarContainer = (PulseAnimationContainer) ViewBindings.findChildViewById(rootView, id);
            if (pulsarContainer == null) {
                break missingId;
            }

            id = R.id.restore_purchase;
            // Fetched as a plain View and then wrapped by LayoutRestorePurchaseBinding.bind, which
            // supplies the typed references to the views inside it.
            View restorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchase == null) {
                break missingId;
            }
            LayoutRestorePurchaseBinding lRestorePurchase = LayoutRestorePurchaseBinding.bind(restorePurchase);

            // The spacers and tv_title below are required like every other view: if any is absent,
            // bind throws even though the views above were found.
            id = R.id.space_bow_bottom;
            Space spaceBowBottom = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceBowBottom == null) {
                break missingId;
            }

            id = R.id.space_bow_top;
            Space spaceBowTop = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceBowTop == null) {
                break missingId;
            }

            id = R.id.space_claim_offer_top;
            Space spaceClaimOfferTop = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceClaimOfferTop == null) {
                break missingId;
            }

            id = R.id.tv_billing_period;
            TextView tvBillingPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBillingPeriod == null) {
                break missingId;
            }

            id = R.id.tv_old_price;
            TextView tvOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentPromoUnlockC1Binding((ScrollView) rootView, btnClaimOffer, btnClose, imgBow,
                    layoutInternalContent, progressBarContinue, pulsarContainer, lRestorePurchase, tvBillingPeriod,
                    tvOldPrice, tvPrice);
        }
        // Lookups run in alphabetical order of id name, so only the first missing view is
        // reported. Example: if tv_price and tv_title are both absent, id was last set to
        // R.id.tv_price, getResourceName gives a name of the form package:id/tv_price, and the
        // message is "Missing required view with ID: " followed by it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
