/*
 * Wraps the fragment_unlock_c31 layout in typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by ID in a fixed order. It either
 * returns an instance or throws, naming the first ID it could not find. The instance holds the
 * root plus nine child views, all final and set once by the constructor. The three product views
 * and the unlimited-access text must exist for bind to succeed, but get no fields.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentUnlockC31Binding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the inflated root to ConstraintLayout, so a layout
   * whose root is some other type fails with ClassCastException before any instance exists.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView btnClose;

  public final MaterialButton btnContinue;

  public final SelectGroup groupProducts;

  public final PlayerView playerView;

  public final ProgressBar progressBarContinue;

  public final ProgressBar progressBarRestore;

  public final PulseAnimationContainer pulsarContainer;

  public final TextView tvRestorePurchase;

  public final TextView tvTargetWeight;

  /**
   * Stores each argument as given, with no null checks. bind calls this only after every lookup
   * has returned a non-null view, and passes them in this parameter order.
   */
  public FragmentUnlockC31Binding(ConstraintLayout rootView,
      AppCompatImageView btnClose, MaterialButton btnContinue,
      SelectGroup groupProducts, PlayerView playerView,
      ProgressBar progressBarContinue, ProgressBar progressBarRestore,
      PulseAnimationContainer pulsarContainer, TextView tvRestorePurchase,
      TextView tvTargetWeight) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.groupProducts = groupProducts;
    this.playerView = playerView;
    this.progressBarContinue = progressBarContinue;
    this.progressBarRestore = progressBarRestore;
    this.pulsarContainer = pulsarContainer;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvTargetWeight = tvTargetWeight;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from any
   * container.
   */
  public static FragmentUnlockC31Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUnlockC31Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. The result is always the layout's own root, never the parent, which is what bind
    // expects to cast.
    View root = inflater.inflate(R.layout.fragment_unlock_c31, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnlockC31Binding bind(View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw while id still holds the failing ID. Checks run top to bottom, so if both
    // btn_close and tv_target_weight are absent, only btn_close is reported. Each cast also
    // requires the view in the layout to have the expected class.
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

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      // The three product views are only checked for presence. The constructor receives none of
      // them, so callers reach them through groupProducts or the root.
      id = R.id.product_first;
      ProductC27View productFirst = (ProductC27View) ViewBindings.findChildViewById(rootView, R.id.product_first);
      if (productFirst == null) {
        break missingId;
      }

      id = R.id.product_second;
      ProductC27View productSecond = (ProductC27View) ViewBindings.findChildViewById(rootView, R.id.product_second);
      if (productSecond == null) {
        break missingId;
      }

      id = R.id.product_third;
      ProductC27View productThird = (ProductC27View) ViewBindings.findChildViewById(rootView, R.id.product_third);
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

      // Thirteenth and last required lookup. Reaching the return below means every one of the
      // thirteen IDs resolved.
      id = R.id.tv_unlimited_access;
      TextView tvUnlimitedAccess = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unlimited_access);
      if (tvUnlimitedAccess == null) {
        break missingId;
      }

      return new FragmentUnlockC31Binding((ConstraintLayout) rootView, btnClose, btnContinue,
          groupProducts, playerView, progressBarContinue, progressBarRestore, pulsarContainer,
          tvRestorePurchase, tvTargetWeight);
    }
    // getResourceName gives a "package:type/entry" string. A missing close button, for example,
    // yields a message ending in ":id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
