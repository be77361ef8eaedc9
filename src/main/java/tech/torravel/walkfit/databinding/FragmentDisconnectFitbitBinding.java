/*
 * Binds the fragment_disconnect_fitbit layout, whose two required children are the buttonCancel
 * and buttonDisconnect MaterialButtons. Inflation goes through bind, which looks up each button by
 * ID in that order and throws, naming the first one that is absent. getRoot returns the root view
 * cast to ConstraintLayout.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

public final class FragmentDisconnectFitbitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonDisconnect;

  public FragmentDisconnectFitbitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonDisconnect) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDisconnect = buttonDisconnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisconnectFitbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisconnectFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_disconnect_fitbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisconnectFitbitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_cancel;
      // A null result when the ID is absent is what sends control to the break below instead of
      // building the binding.
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_disconnect;
      MaterialButton buttonDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnect == null) {
        break missingId;
      }

      // Both buttons are non-null by this point, which matches the @NonNull fields. The
      // ConstraintLayout cast runs only now.
      return new FragmentDisconnectFitbitBinding((ConstraintLayout) rootView, buttonCancel, buttonDisconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
