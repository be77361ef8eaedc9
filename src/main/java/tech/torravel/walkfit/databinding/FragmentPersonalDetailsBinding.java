/*
 * Inflates and binds the fragment_settings_personal_details layout, whose name differs from this
 * class name, and exposes twelve child views under a ConstraintLayout root. These are four
 * ProfileStaticFieldViews (age, height, motivation, weight), three ProfileSpinnerFieldViews
 * (gender, fitness level, units), a FrameLayout, a NestedScrollView, two TextViews and the
 * included app bar. bind looks each one up and fails on the first one missing. Both inflate
 * methods route through bind, and callers reach the views through getRoot and the public fields.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;
import tech.torravel.walkfit.ui.settings.base_edit_profile.view.ProfileSpinnerFieldView;
import tech.torravel.walkfit.ui.settings.base_edit_profile.view.ProfileStaticFieldView;

public final class FragmentPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileStaticFieldView age;

  /**
   * Holds the nested binding built from the view with ID app_bar, not that View itself.
   */
  @NonNull
  public final ViewAppbarBinding appBar;

  @NonNull
  public final ProfileSpinnerFieldView fitnessLevel;

  @NonNull
  public final ProfileSpinnerFieldView gender;

  @NonNull
  public final ProfileStaticFieldView height;

  @NonNull
  public final ProfileStaticFieldView motivation;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDeleteData;

  @NonNull
  public final TextView textDownloadData;

  @NonNull
  public final ProfileSpinnerFieldView units;

  @NonNull
  public final ProfileStaticFieldView weight;

  public FragmentPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileStaticFieldView age,
      @NonNull ViewAppbarBinding appBar,
      @NonNull ProfileSpinnerFieldView fitnessLevel,
      @NonNull ProfileSpinnerFieldView gender,
      @NonNull ProfileStaticFieldView height,
      @NonNull ProfileStaticFieldView motivation,
      @NonNull FrameLayout progressLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView textDeleteData,
      @NonNull TextView textDownloadData,
      @NonNull ProfileSpinnerFieldView units,
      @NonNull ProfileStaticFieldView weight) {
    this.rootView = rootView;
    this.age = age;
    this.appBar = appBar;
    this.fitnessLevel = fitnessLevel;
    this.gender = gender;
    this.height = height;
    this.motivation = motivation;
    this.progressLayout = progressLayout;
    this.scrollView = scrollView;
    this.textDeleteData = textDeleteData;
    this.textDownloadData = textDownloadData;
    this.units = units;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards gives a single attach
    // path. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labelled block
    // leaves id naming the first view not found, in field order. For example, if age is found but
    // app_bar is not, the error names app_bar even when later views are missing too.
    missingId: {
      id = R.id.age;
      ProfileStaticFieldView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app_bar view is wrapped in its own binding right after it is found, before the
      // remaining lookups run.
      ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

      id = R.id.fitness_level;
      ProfileSpinnerFieldView fitnessLevel = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLevel == null) {
        break missingId;
      }

      id = R.id.gender;
      ProfileSpinnerFieldView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.height;
      ProfileStaticFieldView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.motivation;
      ProfileStaticFieldView motivation = ViewBindings.findChildViewById(rootView, id);
      if (motivation == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_delete_data;
      TextView textDeleteData = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteData == null) {
        break missingId;
      }

      id = R.id.text_download_data;
      TextView textDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadData == null) {
        break missingId;
      }

      id = R.id.units;
      ProfileSpinnerFieldView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      id = R.id.weight;
      ProfileStaticFieldView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even when every child was found.
      return new FragmentPersonalDetailsBinding((ConstraintLayout) rootView, age, binding_appBar, fitnessLevel, gender, height, motivation, progressLayout, scrollView, textDeleteData, textDownloadData, units, weight);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // a resource ending in, for example, id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
