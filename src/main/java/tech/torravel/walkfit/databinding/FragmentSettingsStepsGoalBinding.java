/*
 * Binds the fragment_settings_steps_goal layout: a LinearLayout root containing an included app
 * bar, an included content layout bound as StepGoalBinding, and a FrameLayout with ID root_layout.
 * bind resolves these three in order and turns each included view into its nested binding as soon
 * as it is found. Both inflate methods delegate to bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentSettingsStepsGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewAppbarBinding appBar;

  @NonNull
  public final StepGoalBinding content;

  /**
   * This is not the root of this binding. getRoot returns the LinearLayout, while this is a
   * FrameLayout child found by the ID root_layout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public FragmentSettingsStepsGoalBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAppbarBinding appBar,
      @NonNull StepGoalBinding content,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsStepsGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsStepsGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null unless attachToParent is true, because addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_settings_steps_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsStepsGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

      // The content view is found under this layout's root and then bound by StepGoalBinding, so
      // the views of that layout are reached through content, not through this class.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      StepGoalBinding binding_content = StepGoalBinding.bind(content);

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Both nested bindings are already built by this
      // point.
      return new FragmentSettingsStepsGoalBinding((LinearLayout) rootView, binding_appBar, binding_content, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
