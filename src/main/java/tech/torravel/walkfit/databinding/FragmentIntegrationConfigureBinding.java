/*
 * Gives typed references to the views of the integration-configure layout, whose root is a
 * ConstraintLayout. The inflate methods inflate R.layout.fragment_integration_configure and
 * delegate to bind. bind looks up each required child in a fixed order, throws at the first one it
 * cannot find, and otherwise builds the instance through a constructor that only stores its
 * arguments. The included app bar is held as a nested ViewAppbarBinding object rather than as a
 * plain View.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.components.LinearLayoutWithDivider;
import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentIntegrationConfigureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field holds a binding object, not a view. bind builds it with ViewAppbarBinding.bind from
   * the view found under R.id.app_bar.
   */
  @NonNull
  public final ViewAppbarBinding appBar;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both switches are SwitchMaterial and differ only by ID, so the cast cannot catch a layout that
   * swaps them.
   */
  @NonNull
  public final SwitchMaterial switchSendActivity;

  @NonNull
  public final SwitchMaterial switchUseData;

  @NonNull
  public final TextView tvDetailsMessage;

  @NonNull
  public final TextView tvDetailsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments. All presence and type checks happen in bind before this is called.
   */
  public FragmentIntegrationConfigureBinding(@NonNull ConstraintLayout root,
      @NonNull ViewAppbarBinding appBar, @NonNull Button btnDisconnect,
      @NonNull CardView cardDetails, @NonNull AppCompatImageView ivLogo,
      @NonNull ProgressBar progressBar, @NonNull SwitchMaterial switchSendActivity,
      @NonNull SwitchMaterial switchUseData, @NonNull TextView tvDetailsMessage,
      @NonNull TextView tvDetailsTitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.appBar = appBar;
    this.btnDisconnect = btnDisconnect;
    this.cardDetails = cardDetails;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.switchSendActivity = switchSendActivity;
    this.switchUseData = switchUseData;
    this.tvDetailsMessage = tvDetailsMessage;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIntegrationConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegrationConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false so the inflater returns the layout's root and not the parent.
    // The parent is passed only so it can supply LayoutParams.
    View root = inflater.inflate(R.layout.fragment_integration_configure, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegrationConfigureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id set to the failing ID. For example, if app_bar is
    // absent, the very first check breaks and the message names app_bar.
    missingId: {
      id = R.id.app_bar;
      // The view is fetched without a cast. The nested binding is created only after the null
      // check, so ViewAppbarBinding.bind is never given null.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception the nested bind raises surfaces
      // before the later IDs are checked.
      ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

      id = R.id.btn_disconnect;
      Button btnDisconnect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.card_details;
      CardView cardDetails = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayoutWithDivider layoutContent = (LinearLayoutWithDivider) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switch_send_activity;
      SwitchMaterial switchSendActivity = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSendActivity == null) {
        break missingId;
      }

      id = R.id.switch_use_data;
      SwitchMaterial switchUseData = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchUseData == null) {
        break missingId;
      }

      id = R.id.tv_details_message;
      TextView tvDetailsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsMessage == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentIntegrationConfigureBinding((ConstraintLayout) rootView, binding_appBar,
          btnDisconnect, cardDetails, ivLogo, progressBar, switchSendActivity, switchUseData,
          tvDetailsMessage, tvDetailsTitle, tvTitle);
    }
    // This turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
