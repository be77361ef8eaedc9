/*
 * Gives typed references to the views of the integration-connect layout, whose root is a
 * ConstraintLayout. The inflate methods inflate R.layout.fragment_integration_connect and pass the
 * root to bind. bind resolves each child by ID, stops with an exception at the first missing one,
 * and wraps the app bar in a nested ViewAppbarBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentIntegrationConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field holds a binding object built by ViewAppbarBinding.bind from the view under
   * R.id.app_bar, not the view itself.
   */
  @NonNull
  public final ViewAppbarBinding appBar;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvInstruction;

  /**
   * Stores its arguments without checks. bind guarantees they are non-null before it calls this.
   */
  public FragmentIntegrationConnectBinding(@NonNull ConstraintLayout root,
      @NonNull ViewAppbarBinding appBar, @NonNull Button btnConnect,
      @NonNull AppCompatImageView ivLogo, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvInstruction) {
    this.root = root;
    this.appBar = appBar;
    this.btnConnect = btnConnect;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.tvDisclaimer = tvDisclaimer;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIntegrationConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegrationConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the layout's root, which bind needs. The
    // parent, if given, supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_integration_connect, parent, false);
    // Attaching is done here by hand, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegrationConnectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the throw, with id set to the ID that failed. For example,
    // if every view up to tv_disclaimer is found but tv_disclaimer is not, the message names
    // tv_disclaimer and tv_instruction is never looked up.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built only after its root view is known to exist.
      ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

      id = R.id.btn_connect;
      Button btnConnect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded. The root must be a ConstraintLayout, or
      // the cast throws.
      return new FragmentIntegrationConnectBinding((ConstraintLayout) rootView, binding_appBar,
          btnConnect, ivLogo, progressBar, tvDisclaimer, tvInstruction);
    }
    // This turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
