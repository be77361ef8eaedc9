/*
 * Binds the workout controls block, merged into a caller's container: inflate attaches the
 * layout's views to parent and binds parent, so rootView is that container. bind looks up four
 * MaterialButtons, a ProgressBar, three Space views, a status TextView and a SectionProgressBar in
 * that order, and stops at the first one absent with a NullPointerException naming its id. When
 * all are present, every looked-up view except the Space views is passed to the constructor.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.torravel.walkfit.ui.widgets.progress.SectionProgressBar;

public final class ViewWorkoutControlsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SectionProgressBar sectionProgress;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * The four buttons are all MaterialButton, so a swapped argument still compiles; the order here
   * must stay in step with the call in bind.
   */
  public ViewWorkoutControlsBinding(@NonNull View rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton fourthButton, @NonNull ProgressBar progressBar,
      @NonNull TextView statusText, @NonNull SectionProgressBar sectionProgress) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.sectionProgress = sectionProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutControlsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view for the
    // exception message.
    int id;
    missingId: {
      id = 2131362019;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362020;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362021;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362022;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131362651;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362736;
      // The three Space lookups take part in the same all-or-nothing check as the other views.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131362737;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = 2131362738;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = 2131362868;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362919;
      SectionProgressBar sectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (sectionProgress == null) {
        break missingId;
      }

      return new ViewWorkoutControlsBinding(rootView, firstButton, secondButton, thirdButton,
          fourthButton, progressBar, statusText, sectionProgress);
    }
    // Reached only through a break; getResourceName converts the id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewWorkoutControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because parent receives the inflated views and is the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the views to parent, so the
    // returned reference is not needed.
    inflater.inflate(2131559753, parent);
    return ViewWorkoutControlsBinding.bind(parent);
  }
}
