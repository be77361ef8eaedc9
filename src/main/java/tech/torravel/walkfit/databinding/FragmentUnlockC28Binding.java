/*
 * Binds the fragment_unlock_c28 layout, a ConstraintLayout root, and exposes thirteen child views
 * found by ID. These are a close image, a continue MaterialButton, a SelectGroup of products, two
 * nested ConstraintLayouts, an ExoPlayer PlayerView, two ProgressBars, a PulseAnimationContainer,
 * a TermsView and three TextViews. bind looks them up in field order and returns a populated
 * binding only when all are present. Both inflate overloads go through bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;
import tech.torravel.fitapps_selector.widgets.SelectGroup;
import tech.torravel.walkfit.ui.widgets.terms.TermsView;

public final class FragmentUnlockC28Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final SelectGroup groupProducts;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * R.id.layout_content is a single ID shared across layouts, and the daily-goals binding finds it
   * as a LinearLayout. In this layout the same ID is a ConstraintLayout, so the type is fixed per
   * layout.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final ProgressBar progressBarRestore;

  @NonNull
  public final PulseAnimationContainer pulsarContainer;

  @NonNull
  public final TermsView terms;

  @NonNull
  public final TextView txtRestorePurchase;

  @NonNull
  public final TextView txtSubscriptionTerms;

  @NonNull
  public final TextView txtTargetWeight;

  public FragmentUnlockC28Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull MaterialButton continueButton,
      @NonNull SelectGroup groupProducts,
      @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutContent,
      @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBarContinue,
      @NonNull ProgressBar progressBarRestore,
      @NonNull PulseAnimationContainer pulsarContainer,
      @NonNull TermsView terms,
      @NonNull TextView txtRestorePurchase,
      @NonNull TextView txtSubscriptionTerms,
      @NonNull TextView txtTargetWeight) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.continueButton = continueButton;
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockC28Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockC28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching happens in the
    // branch below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_unlock_c28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockC28Binding bind(@NonNull View rootView) {
    int id;
    // With thirteen lookups, the labelled block keeps a single failure path. Each lookup writes
    // its ID to id before searching, and a null result breaks out with that ID, so if btn_close
    // and terms are both absent only btn_close is named.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.group_products;
      // SelectGroup is stored as found. Nothing here reads or changes its selection.
      SelectGroup groupProducts = ViewBindings.findChildViewById(rootView, id);
      if (groupProducts == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The player view is only located here. This binding does not set a player on it.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_continue;
      ProgressBar progressBarContinue = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_restore;
      ProgressBar progressBarRestore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRestore == null) {
        break missingId;
      }

      id = R.id.pulsar_container;
      PulseAnimationContainer pulsarContainer = ViewBindings.findChildViewById(rootView, id);
      if (pulsarContainer == null) {
        break missingId;
      }

      id = R.id.terms;
      TermsView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.txt_restore_purchase;
      TextView txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchase == null) {
        break missingId;
      }

      id = R.id.txt_subscription_terms;
      TextView txtSubscriptionTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionTerms == null) {
        break missingId;
      }

      id = R.id.txt_target_weight;
      TextView txtTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetWeight == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The root cast throws a ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new FragmentUnlockC28Binding((ConstraintLayout) rootView, btnClose, continueButton, groupProducts, layoutBottom, layoutContent, playerView, progressBarContinue, progressBarRestore, pulsarContainer, terms, txtRestorePurchase, txtSubscriptionTerms, txtTargetWeight);
    }
    // The numeric id is turned into its resource name for the message, for example one ending in
    // id/txt_target_weight when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
