/*
 * Holds typed references to the views of the workout tracker map layout so callers reach them
 * without their own lookups. Either inflate overload inflates the layout and passes the new root
 * to bind, which looks up each required child by id in a fixed order and stops at the first one
 * absent. If all are found, bind builds the binding with the root cast to ConstraintLayout;
 * otherwise it throws a NullPointerException naming the missing resource. All fields are final and
 * set once, so a binding stays tied to the view tree it was bound from.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import tech.torravel.walkfit.ui.workout_tracker.views.DetectUserInteractionView;

public final class FragmentWorkoutTrackerMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final DetectUserInteractionView interactionView;

  @NonNull
  public final View indicator;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Parameters arrive in the order bind finds the views, not the order the fields are declared; a
   * view added to the layout must be threaded through both bind's lookups and this argument list
   * in matching positions.
   */
  public FragmentWorkoutTrackerMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull MaterialButton button, @NonNull View separator,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout infoLayout,
      @NonNull MapView mapView, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull View indicator,
      @NonNull DetectUserInteractionView interactionView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.infoLayout = infoLayout;
    this.interactionView = interactionView;
    this.indicator = indicator;
    this.mapView = mapView;
    this.secondImage = secondImage;
    this.secondLabel = secondLabel;
    this.separator = separator;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutTrackerMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes, so the caller
    // must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutTrackerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params generated from it, but attachToRoot is false;
    // attaching is done separately below so the returned view is the layout root and not the
    // parent.
    View root = inflater.inflate(2131558769, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutTrackerMapBinding bind(@NonNull View rootView) {
    // Each lookup writes its id into id before searching, so when a lookup returns null and breaks
    // out of the labeled block, id still names the view that was missing.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception
    // below; the block is only left normally by returning.
    missingId: {
      id = 2131362009;
      // findChildViewById searches beneath rootView and returns null rather than throwing when the
      // id is absent.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362010;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362016;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362234;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362265;
      AppCompatImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = 2131362266;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362428;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362451;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131362851;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131362854;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131362857;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131362858;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131362884;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131362893;
      DetectUserInteractionView interactionView = ViewBindings.findChildViewById(rootView, id);
      if (interactionView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even when every child was found.
      return new FragmentWorkoutTrackerMapBinding((ConstraintLayout) rootView, firstImage,
          secondImage, button, separator, contentLayout, infoLayout, mapView, firstLabel,
          secondLabel, thirdLabel, fourthLabel, indicator, interactionView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the error message
    // identifies the layout element by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
