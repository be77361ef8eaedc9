/*
 * Holds direct references to the views of the personal details screen, so callers do not have to
 * look them up again. An instance comes from inflate, which inflates the layout and passes its
 * root to bind, or from bind called on a tree that is already inflated. bind finds each required
 * child by ID in a fixed order and builds the nested app bar binding from the app_bar view. It
 * constructs the object only after every view is found, and the first missing ID ends the call
 * with a NullPointerException that names it. All fields are final and non-null once built.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.features.personal_details.components.ProfileSpinnerFieldView;
import tech.torravel.walkfit.features.personal_details.components.ProfileStaticFieldView;
import tech.torravel.walkfit.features.personal_details.components.ProfileStaticNavigateFieldView;

public final class FragmentPersonalDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout with a different top element fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProfileStaticFieldView ageField;

  /**
   * Nested binding for the app bar, built by ViewEditProfileAppBarBinding.bind on the app_bar
   * view; the toolbar, progress bar and save text are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final ViewEditProfileAppBarBinding appBar;

  /**
   * Holds the view with ID btn_delete_data; the constructor parameter is named deleteDataButton.
   */
  @NonNull
  public final Button btnDeleteData;

  @NonNull
  public final Button btnDownloadData;

  @NonNull
  public final ProfileSpinnerFieldView fitnessLevelField;

  @NonNull
  public final ProfileSpinnerFieldView genderField;

  @NonNull
  public final ProfileStaticFieldView heightField;

  @NonNull
  public final ProfileStaticNavigateFieldView personalGoalField;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProfileStaticFieldView stepGoalField;

  @NonNull
  public final ProfileStaticFieldView targetWeightField;

  /**
   * Holds the view with ID tv_step_goal_description, passed in as stepGoalDescriptionText.
   */
  @NonNull
  public final TextView tvStepGoalDescription;

  @NonNull
  public final ProfileSpinnerFieldView unitsField;

  @NonNull
  public final ProfileStaticFieldView weightField;

  /**
   * Stores the views as given and checks nothing, so the non-null guarantee rests on bind, which
   * calls this only after every lookup has succeeded.
   */
  public FragmentPersonalDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ProfileStaticFieldView ageField, @NonNull ViewEditProfileAppBarBinding appBar,
      @NonNull Button deleteDataButton, @NonNull Button downloadDataButton,
      @NonNull ProfileSpinnerFieldView fitnessLevelField,
      @NonNull ProfileSpinnerFieldView genderField, @NonNull ProfileStaticFieldView heightField,
      @NonNull ProfileStaticNavigateFieldView personalGoalField,
      @NonNull FrameLayout progressLayout, @NonNull ScrollView scrollView,
      @NonNull ProfileStaticFieldView stepGoalField,
      @NonNull ProfileStaticFieldView targetWeightField,
      @NonNull TextView stepGoalDescriptionText,
      @NonNull ProfileSpinnerFieldView unitsField,
      @NonNull ProfileStaticFieldView weightField) {
    this.root = root;
    this.ageField = ageField;
    this.appBar = appBar;
    this.btnDeleteData = deleteDataButton;
    this.btnDownloadData = downloadDataButton;
    this.fitnessLevelField = fitnessLevelField;
    this.genderField = genderField;
    this.heightField = heightField;
    this.personalGoalField = personalGoalField;
    this.progressLayout = progressLayout;
    this.scrollView = scrollView;
    this.stepGoalField = stepGoalField;
    this.targetWeightField = targetWeightField;
    this.tvStepGoalDescription = stepGoalDescriptionText;
    this.unitsField = unitsField;
    this.weightField = weightField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against any
   * container, and the returned view is left detached.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that parent only supplies layout params; attaching separately
    // below keeps the returned view as the layout's own top view instead of parent.
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after any break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it; normal
    // completion returns from inside the block.
    missingId: {
      id = R.id.age;
      ProfileStaticFieldView ageField = (ProfileStaticFieldView) ViewBindings.findChildViewById(rootView, id);
      if (ageField == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // Looked up as a plain View and then handed to the nested bind, which can throw on its own
      // for a missing inner view, naming that inner ID instead of one from this list.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewEditProfileAppBarBinding bindingAppBar = ViewEditProfileAppBarBinding.bind(appBar);

      id = R.id.btn_delete_data;
      Button deleteDataButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteDataButton == null) {
        break missingId;
      }

      id = R.id.btn_download_data;
      Button downloadDataButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (downloadDataButton == null) {
        break missingId;
      }

      id = R.id.fitness_level;
      ProfileSpinnerFieldView fitnessLevelField =
          (ProfileSpinnerFieldView) ViewBindings.findChildViewById(rootView, id);
      if (fitnessLevelField == null) {
        break missingId;
      }

      id = R.id.gender;
      ProfileSpinnerFieldView genderField =
          (ProfileSpinnerFieldView) ViewBindings.findChildViewById(rootView, id);
      if (genderField == null) {
        break missingId;
      }

      id = R.id.height;
      ProfileStaticFieldView heightField =
          (ProfileStaticFieldView) ViewBindings.findChildViewById(rootView, id);
      if (heightField == null) {
        break missingId;
      }

      id = R.id.personal_goal;
      ProfileStaticNavigateFieldView personalGoalField =
          (ProfileStaticNavigateFieldView) ViewBindings.findChildViewById(rootView, id);
      if (personalGoalField == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_goal;
      ProfileStaticFieldView stepGoalField =
          (ProfileStaticFieldView) ViewBindings.findChildViewById(rootView, id);
      if (stepGoalField == null) {
        break missingId;
      }

      id = R.id.target_weight;
      ProfileStaticFieldView targetWeightField =
          (ProfileStaticFieldView) ViewBindings.findChildViewById(rootView, id);
      if (targetWeightField == null) {
        break missingId;
      }

      id = R.id.tv_step_goal_description;
      TextView stepGoalDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepGoalDescriptionText == null) {
        break missingId;
      }

      id = R.id.units;
      ProfileSpinnerFieldView unitsField =
          (ProfileSpinnerFieldView) ViewBindings.findChildViewById(rootView, id);
      if (unitsField == null) {
        break missingId;
      }

      id = R.id.weight;
      ProfileStaticFieldView weightField =
          (ProfileStaticFieldView) ViewBindings.findChildViewById(rootView, id);
      if (weightField == null) {
        break missingId;
      }

      return new FragmentPersonalDetailsBinding((ConstraintLayout) rootView, ageField,
          bindingAppBar, deleteDataButton, downloadDataButton, fitnessLevelField, genderField,
          heightField, personalGoalField, progressLayout, scrollView, stepGoalField,
          targetWeightField, stepGoalDescriptionText, unitsField, weightField);
    }
    // getResourceName gives the package:type/entry form, so a missing weight view produces a
    // message ending in ":id/weight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
