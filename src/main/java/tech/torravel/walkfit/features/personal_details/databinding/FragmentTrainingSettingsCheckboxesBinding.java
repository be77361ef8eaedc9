/*
 * Binds the training settings checkboxes screen, which is an app bar, a container and a scroll
 * view under a LinearLayout root. inflate builds the view tree and forwards it to bind. bind
 * resolves app_bar, container and scroll_view in that order, builds the nested app bar binding,
 * and reports the first missing view by its resource name in a NullPointerException.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.components.LinearLayoutWithDivider;
import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentTrainingSettingsCheckboxesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding built from the app_bar view by ViewAppbarBinding.bind, which may throw for its
   * own missing children before container is checked.
   */
  @NonNull
  public final ViewAppbarBinding appBar;

  /**
   * Declared as LinearLayoutWithDivider; the cast in bind throws ClassCastException if the view
   * with ID container is of another class.
   */
  @NonNull
  public final LinearLayoutWithDivider container;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentTrainingSettingsCheckboxesBinding(@NonNull LinearLayout root,
      @NonNull ViewAppbarBinding appBar, @NonNull LinearLayoutWithDivider container,
      @NonNull NestedScrollView scrollView) {
    this.root = root;
    this.appBar = appBar;
    this.container = container;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTrainingSettingsCheckboxesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingSettingsCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params, so the returned root is the
    // layout's own LinearLayout.
    View root = inflater.inflate(R.layout.fragment_training_settings_checkboxes, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingSettingsCheckboxesBinding bind(@NonNull View rootView) {
    // Holds the ID just tried, so after a break the error message names the view that was missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewAppbarBinding bindingAppBar = ViewAppbarBinding.bind(appBar);

      id = R.id.container;
      LinearLayoutWithDivider container =
          (LinearLayoutWithDivider) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casts the given view to LinearLayout, which fails with ClassCastException for any other
      // root type.
      return new FragmentTrainingSettingsCheckboxesBinding((LinearLayout) rootView, bindingAppBar,
          container, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
