/*
 * Binds the fragment_settings_daily_goals layout: a LinearLayout root with an included app bar, a
 * content LinearLayout and four field views. calories and time are DailyGoalUserFieldViews, and
 * distance and steps are ProfileStaticFieldViews. inflate always goes through bind, which looks
 * the six children up in a fixed order, wraps the app bar in its own binding and returns a binding
 * whose public fields give callers direct access. The first missing ID stops binding with a
 * NullPointerException.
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

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;
import tech.torravel.walkfit.ui.settings.base_edit_profile.view.DailyGoalUserFieldView;
import tech.torravel.walkfit.ui.settings.base_edit_profile.view.ProfileStaticFieldView;

public final class FragmentSettingsDailyGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewAppbarBinding appBar;

  @NonNull
  public final DailyGoalUserFieldView caloriesField;

  @NonNull
  public final ProfileStaticFieldView distanceField;

  /**
   * This is separate from the view returned by getRoot. Both are LinearLayouts, but this one is
   * found by the ID layout_content, while the root is the inflated view itself.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProfileStaticFieldView stepsField;

  @NonNull
  public final DailyGoalUserFieldView timeField;

  public FragmentSettingsDailyGoalsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAppbarBinding appBar,
      @NonNull DailyGoalUserFieldView caloriesField,
      @NonNull ProfileStaticFieldView distanceField,
      @NonNull LinearLayout layoutContent,
      @NonNull ProfileStaticFieldView stepsField,
      @NonNull DailyGoalUserFieldView timeField) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.caloriesField = caloriesField;
    this.distanceField = distanceField;
    this.layoutContent = layoutContent;
    this.stepsField = stepsField;
    this.timeField = timeField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDailyGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDailyGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_settings_daily_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDailyGoalsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app_bar, calories_field, distance_field, layout_content,
    // steps_field, time_field. Because id is reassigned just before each lookup, the first view
    // missing in that order is the one reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

      id = R.id.calories_field;
      DailyGoalUserFieldView caloriesField = ViewBindings.findChildViewById(rootView, id);
      if (caloriesField == null) {
        break missingId;
      }

      id = R.id.distance_field;
      ProfileStaticFieldView distanceField = ViewBindings.findChildViewById(rootView, id);
      if (distanceField == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.steps_field;
      ProfileStaticFieldView stepsField = ViewBindings.findChildViewById(rootView, id);
      if (stepsField == null) {
        break missingId;
      }

      id = R.id.time_field;
      DailyGoalUserFieldView timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }

      return new FragmentSettingsDailyGoalsBinding((LinearLayout) rootView, binding_appBar, caloriesField, distanceField, layoutContent, stepsField, timeField);
    }
    // getResourceName maps id back to its full resource name for the message, for example one
    // ending in id/steps_field when only steps_field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
