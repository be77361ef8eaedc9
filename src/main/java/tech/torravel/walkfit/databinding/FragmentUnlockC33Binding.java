/*
 * Wraps the fragment_unlock_c33 layout, whose root is a LinearLayout, in typed view references.
 * inflate creates the tree and passes its root to bind. bind checks eighteen child IDs in a fixed
 * order and throws on the first one absent; otherwise it builds an instance. The instance keeps
 * the root and twelve of those children. player_view_container, scroll_view, the three product
 * views and the unlimited-access text are required to exist but get no fields. All fields are
 * final and assigned once, so the references stay fixed for the life of the binding.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;
import tech.torravel.fitapps_selector.widgets.SelectGroup;
import tech.torravel.walkfit.ui.payment.unlock.c33.ProductC33View;

public final class FragmentUnlockC33Binding implements ViewBinding {
  /**
   * Outermost view. bind casts the inflated root to LinearLayout, so changing the layout's root
   * element to another type makes bind throw ClassCastException.
   */
  public final LinearLayout rootView;

  public final AppCompatImageView btnClose;

  public final MaterialButton btnContinue;

  public final SelectGroup groupProducts;

  /**
   * An inner LinearLayout found by layout_content. It is a different view from rootView even
   * though both share the LinearLayout type.
   */
  public final LinearLayout layoutContent;

  public final PlayerView playerView;

  public final ProgressBar progressBarContinue;

  public final ProgressBar progressBarRestore;

  public final PulseAnimationContainer pulsarContainer;

  /**
   * A Space draws nothing and only takes up room. Changing its visibility or size is the way to
   * shift spacing around the target-weight text.
   */
  public final Space spaceAboveTargetWeight;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout element under
   * tv_billing_flow_description must be an AppCompatTextView or a subclass, or bind's cast fails.
   */
  public final AppCompatTextView tvBillingFlowDescription;

  public final TextView tvRestorePurchase;

  public final TextView tvTargetWeight;

  /**
   * Takes the twelve kept children in a fixed order that bind's return matches argument by
   * argument, and stores them without null checks. bind only calls this once every lookup has
   * succeeded.
   */
  public FragmentUnlockC33Binding(LinearLayout rootView,
      AppCompatImageView btnClose, MaterialButton btnContinue,
      SelectGroup groupProducts, LinearLayout layoutContent,
      PlayerView playerView, ProgressBar progressBarContinue,
      ProgressBar progressBarRestore, PulseAnimationContainer pulsarContainer,
      Space spaceAboveTargetWeight, AppCompatTextView tvBillingFlowDescription,
      TextView tvRestorePurchase, TextView tvTargetWeight) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.groupProducts = groupProducts;
    this.layoutContent = layoutContent;
    this.playerView = playerView;
    this.progressBarContinue = progressBarContinue;
    this.progressBarRestore = progressBarRestore;
    this.pulsarContainer = pulsarContainer;
    this.spaceAboveTargetWeight = spaceAboveTargetWeight;
    this.tvBillingFlowDescription = tvBillingFlowDescription;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvTargetWeight = tvTargetWeight;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * container.
   */
  public static FragmentUnlockC33Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUnlockC33Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters and the
    // returned view is always the layout's own root. bind relies on this to cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_unlock_c33, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnlockC33Binding bind(View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the failing ID. Because checks run top to bottom, the earliest missing
    // view in this sequence is the one named in the message.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.group_products;
      SelectGroup groupProducts = (SelectGroup) ViewBindings.findChildViewById(rootView, R.id.group_products);
      if (groupProducts == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      // player_view_container is checked for presence only. Its ConstraintLayout cast still
      // requires that element type in the layout, even though no field keeps it.
      id = R.id.player_view_container;
      ConstraintLayout playerViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.player_view_container);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.product_first;
      ProductC33View productFirst = (ProductC33View) ViewBindings.findChildViewById(rootView, R.id.product_first);
      if (productFirst == null) {
        break missingId;
      }

      id = R.id.product_second;
      ProductC33View productSecond = (ProductC33View) ViewBindings.findChildViewById(rootView, R.id.product_second);
      if (productSecond == null) {
        break missingId;
      }

      id = R.id.product_third;
      ProductC33View productThird = (ProductC33View) ViewBindings.findChildViewById(rootView, R.id.product_third);
      if (productThird == null) {
        break missingId;
      }

      id = R.id.progress_bar_continue;
      ProgressBar progressBarContinue = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_continue);
      if (progressBarContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_restore;
      ProgressBar progressBarRestore = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar_restore);
      if (progressBarRestore == null) {
        break missingId;
      }

      id = R.id.pulsar_container;
      PulseAnimationContainer pulsarContainer = (PulseAnimationContainer) ViewBindings.findChildViewById(rootView, R.id.pulsar_container);
      if (pulsarContainer == null) {
        break missingId;
      }

      // The ScrollView must exist and be a ScrollView, yet the binding keeps no reference to it.
      // Callers needing it must look it up from the root themselves.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_above_target_weight;
      Space spaceAboveTargetWeight = (Space) ViewBindings.findChildViewById(rootView, R.id.space_above_target_weight);
      if (spaceAboveTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_billing_flow_description;
      AppCompatTextView tvBillingFlowDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_billing_flow_description);
      if (tvBillingFlowDescription == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchase;
      TextView tvRestorePurchase = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_restore_purchase);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tv_target_weight;
      TextView tvTargetWeight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_target_weight);
      if (tvTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_access;
      TextView tvUnlimitedAccess = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unlimited_access);
      if (tvUnlimitedAccess == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views. The argument order here
      // mirrors the constructor's parameters, so adding a field means updating both places
      // together.
      return new FragmentUnlockC33Binding((LinearLayout) rootView, btnClose, btnContinue,
          groupProducts, layoutContent, playerView, progressBarContinue, progressBarRestore,
          pulsarContainer, spaceAboveTargetWeight, tvBillingFlowDescription, tvRestorePurchase,
          tvTargetWeight);
    }
    // getResourceName turns the stored int into "package:id/entry" form. A missing scroll view,
    // for example, yields a message ending in ":id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
