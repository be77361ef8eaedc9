/*
 * Binds the fragment_fitbit_connect layout to a nested app bar binding, the connect MaterialButton
 * and a ProgressBar. Callers get it through inflate, which creates the views unattached and adds
 * them to the parent only on request, or through bind on an existing root. bind resolves app_bar,
 * btn_connect and progress_bar in that order.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentFitbitConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAppbarBinding appBar;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentFitbitConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAppbarBinding appBar,
      @NonNull MaterialButton btnConnect,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConnect = btnConnect;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitbitConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout parameters from, so the
    // root's own layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitbitConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fitbit_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitbitConnectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit: break skips the constructor call
    // and falls through to the throw, leaving id at the ID that failed.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

      id = R.id.btn_connect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root is not a ConstraintLayout. It can only
      // occur after all children have been found.
      return new FragmentFitbitConnectBinding((ConstraintLayout) rootView, binding_appBar, btnConnect, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
