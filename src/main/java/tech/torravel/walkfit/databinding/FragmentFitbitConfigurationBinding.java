/*
 * Binds the fragment_fitbit_configuration layout: a nested app bar binding, a disconnect
 * MaterialButton and two SwitchView controls, switchSendWorkouts and switchUseData. inflate builds
 * the tree without attaching, adds it to the parent only on request and hands it to bind. bind
 * resolves the children in declaration order and throws for the first one missing, naming it by
 * resource name.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;
import tech.torravel.walkfit.ui.widgets.SwitchView;

public final class FragmentFitbitConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewAppbarBinding appBar;

  @NonNull
  public final MaterialButton btnDisconnect;

  @NonNull
  public final SwitchView switchSendWorkouts;

  @NonNull
  public final SwitchView switchUseData;

  public FragmentFitbitConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAppbarBinding appBar,
      @NonNull MaterialButton btnDisconnect,
      @NonNull SwitchView switchSendWorkouts,
      @NonNull SwitchView switchUseData) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDisconnect = btnDisconnect;
    this.switchSendWorkouts = switchSendWorkouts;
    this.switchUseData = switchUseData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitbitConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitbitConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_fitbit_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitbitConfigurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the app bar is found, before the remaining
      // lookups. It is therefore built even when a later child turns out to be missing and the
      // call throws.
      ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

      id = R.id.btn_disconnect;
      MaterialButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.switch_send_workouts;
      // The generic lookup result is assigned to a SwitchView variable, so a view of another type
      // under this ID fails here with ClassCastException rather than with the missing-view error.
      SwitchView switchSendWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (switchSendWorkouts == null) {
        break missingId;
      }

      id = R.id.switch_use_data;
      SwitchView switchUseData = ViewBindings.findChildViewById(rootView, id);
      if (switchUseData == null) {
        break missingId;
      }

      return new FragmentFitbitConfigurationBinding((LinearLayout) rootView, binding_appBar, btnDisconnect, switchSendWorkouts, switchUseData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
