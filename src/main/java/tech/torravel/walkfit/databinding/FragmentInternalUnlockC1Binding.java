/*
 * Gives typed references to the views of the fragment_internal_unlock_c1 layout, whose root is a
 * ScrollView. The inflate methods inflate that layout and pass the root to bind. bind resolves
 * each required child in order and throws at the first one that is absent. The included
 * restore_purchase view is kept as a nested LayoutRestorePurchaseBinding, and the remaining views
 * are stored through a constructor that performs no checks.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;

public final class FragmentInternalUnlockC1Binding implements ViewBinding {
  /**
   * bind casts its root to ScrollView, so the layout's top element must be a ScrollView or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout layoutInternalContent;

  @NonNull
  public final ConstraintLayout layoutTrialContainer;

  @NonNull
  public final LinearLayout layoutTryItNow;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final PulseAnimationContainer pulsarContainer;

  /**
   * This field holds a nested binding object, not a view. It is built by
   * LayoutRestorePurchaseBinding.bind from the view found under R.id.restore_purchase.
   */
  @NonNull
  public final LayoutRestorePurchaseBinding restorePurchase;

  @NonNull
  public final TextView tvBillingInfo;

  /**
   * Several of these text fields share the type TextView and are told apart only by the ID used in
   * bind, so the cast cannot detect IDs that are swapped in the layout.
   */
  @NonNull
  public final TextView tvChargedPeriod;

  @NonNull
  public final TextView tvPercentFree;

  @NonNull
  public final TextView tvTrialPeriod;

  @NonNull
  public final TextView tvTryItNowTrialPeriod;

  /**
   * Assigns each argument to its field in order and checks nothing, because bind has already
   * ensured that every argument is non-null.
   */
  public FragmentInternalUnlockC1Binding(@NonNull ScrollView root,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout layoutInternalContent,
      @NonNull ConstraintLayout layoutTrialContainer, @NonNull LinearLayout layoutTryItNow,
      @NonNull ProgressBar progressBarContinue, @NonNull PulseAnimationContainer pulsarContainer,
      @NonNull LayoutRestorePurchaseBinding restorePurchase, @NonNull TextView tvBillingInfo,
      @NonNull TextView tvChargedPeriod, @NonNull TextView tvPercentFree,
      @NonNull TextView tvTrialPeriod, @NonNull TextView tvTryItNowTrialPeriod) {
    this.root = root;
    this.btnClose = btnClose;
    this.layoutInternalContent = layoutInternalContent;
    this.layoutTrialContainer = layoutTrialContainer;
    this.layoutTryItNow = layoutTryItNow;
    this.progressBarContinue = progressBarContinue;
    this.pulsarContainer = pulsarContainer;
    this.restorePurchase = restorePurchase;
    this.tvBillingInfo = tvBillingInfo;
    this.tvChargedPeriod = tvChargedPeriod;
    this.tvPercentFree = tvPercentFree;
    this.tvTrialPeriod = tvTrialPeriod;
    this.tvTryItNowTrialPeriod = tvTryItNowTrialPeriod;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInternalUnlockC1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalUnlockC1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the ScrollView root rather than the
    // parent. The parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_internal_unlock_c1, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalUnlockC1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and reaches the throw with id holding the ID that was not found.
    // For example, if btn_close is missing, the first check breaks and the message names
    // btn_close, and no later ID is looked up.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_internal_content;
      ConstraintLayout layoutInternalContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInternalContent == null) {
        break missingId;
      }

      id = R.id.layout_trial_container;
      ConstraintLayout layoutTrialContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTrialContainer == null) {
        break missingId;
      }

      id = R.id.layout_try_it_now;
      LinearLayout layoutTryItNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTryItNow == null) {
        break missingId;
      }

      id = R.id.layout_unlock_info_container;
      LinearLayout layoutUnlockInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlockInfoContainer == null) {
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
      // The view is fetched without a cast. Its nested binding is built only once it is known to
      // be non-null.
      View restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }
      // This runs in the middle of the lookup sequence, so an exception from the nested bind
      // surfaces before tv_billing_info and the later IDs are checked.
      LayoutRestorePurchaseBinding binding_restorePurchase = LayoutRestorePurchaseBinding.bind(restorePurchase);

      id = R.id.tv_billing_info;
      TextView tvBillingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBillingInfo == null) {
        break missingId;
      }

      id = R.id.tv_charged_period;
      TextView tvChargedPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargedPeriod == null) {
        break missingId;
      }

      id = R.id.tv_internal_unlock_sub_title;
      TextView tvInternalUnlockSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInternalUnlockSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_internal_unlock_title;
      TextView tvInternalUnlockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInternalUnlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_percent_free;
      TextView tvPercentFree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercentFree == null) {
        break missingId;
      }

      id = R.id.tv_trial_period;
      TextView tvTrialPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrialPeriod == null) {
        break missingId;
      }

      id = R.id.tv_try_it_now_trial_period;
      TextView tvTryItNowTrialPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryItNowTrialPeriod == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The root cast to ScrollView is the last
      // check that can still fail.
      return new FragmentInternalUnlockC1Binding((ScrollView) rootView, btnClose,
          layoutInternalContent, layoutTrialContainer, layoutTryItNow, progressBarContinue,
          pulsarContainer, binding_restorePurchase, tvBillingInfo, tvChargedPeriod, tvPercentFree,
          tvTrialPeriod, tvTryItNowTrialPeriod);
    }
    // getResourceName gives the full package:type/entry name of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
