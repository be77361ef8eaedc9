/*
 * View binding for the fragment_workout_tracker layout under a CoordinatorLayout root. It holds
 * typed references to nineteen child views: two images, a promo card, frames and constraint
 * layouts, a pager with its dot indicator, tooltip and controls views, a fragment container, a
 * Flow helper and six PropertyView instances. inflate builds the tree, and bind resolves every id
 * in one fixed order. bind stops at the first miss and throws a NullPointerException naming that
 * id, so a binding either holds all nineteen views or is never created.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import tech.torravel.fitapps_core_android.ui.widgets.pager_indicator.WormDotsIndicator;
import tech.torravel.walkfit.R;
import tech.torravel.walkfit.ui.widgets.property.PropertyView;
import tech.torravel.walkfit.ui.workout_tracker.views.WorkoutTooltipView;
import tech.torravel.walkfit.ui.workout_tracker.views.WorkoutsControlsView;

public final class FragmentWorkoutTrackerBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, the same object getRoot returns. bind casts the inflated root to
   * this type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final MaterialCardView promoCard;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout constraintBottom;

  /**
   * Dot indicator from the core widget library. bind only locates it, and nothing here links it to
   * viewPager.
   */
  @NonNull
  public final WormDotsIndicator pagerIndicator;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final WorkoutTooltipView tooltipView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WorkoutsControlsView controlsView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A ConstraintLayout helper. bind finds it by id like any other child and fails if it is absent.
   */
  @NonNull
  public final Flow flow;

  /**
   * The six property views are separate fields, each bound to its own id from propertyOne through
   * propertySix, in that order.
   */
  @NonNull
  public final PropertyView propertyOne;

  @NonNull
  public final PropertyView propertyTwo;

  @NonNull
  public final PropertyView propertyThree;

  @NonNull
  public final PropertyView propertyFour;

  @NonNull
  public final PropertyView propertyFive;

  @NonNull
  public final PropertyView propertySix;

  public FragmentWorkoutTrackerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull MaterialCardView promoCard, @NonNull FrameLayout contentFrame,
      @NonNull ConstraintLayout constraintTop, @NonNull ConstraintLayout constraintBottom,
      @NonNull WormDotsIndicator pagerIndicator, @NonNull FrameLayout overlayFrame,
      @NonNull WorkoutTooltipView tooltipView, @NonNull ViewPager2 viewPager,
      @NonNull WorkoutsControlsView controlsView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Flow flow, @NonNull PropertyView propertyOne, @NonNull PropertyView propertyTwo,
      @NonNull PropertyView propertyThree, @NonNull PropertyView propertyFour,
      @NonNull PropertyView propertyFive, @NonNull PropertyView propertySix) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.promoCard = promoCard;
    this.contentFrame = contentFrame;
    this.constraintTop = constraintTop;
    this.constraintBottom = constraintBottom;
    this.pagerIndicator = pagerIndicator;
    this.overlayFrame = overlayFrame;
    this.tooltipView = tooltipView;
    this.viewPager = viewPager;
    this.controlsView = controlsView;
    this.fragmentContainer = fragmentContainer;
    this.flow = flow;
    this.propertyOne = propertyOne;
    this.propertyTwo = propertyTwo;
    this.propertyThree = propertyThree;
    this.propertyFour = propertyFour;
    this.propertyFive = propertyFive;
    this.propertySix = propertySix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params, and attachToParent is handled below. If
    // attachToParent is true and parent is null, addView is called on null and throws.
    View root = inflater.inflate(R.layout.fragment_workout_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutTrackerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup returns null, the break leaves id
    // holding the id of the missing view.
    missingId: {
      // For example, if imagePrimary and propertySix were both missing, the error would name
      // imagePrimary, since bind stops at the first null.
      id = R.id.imagePrimary;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }
      id = R.id.imageSecondary;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }
      id = R.id.promoCard;
      MaterialCardView promoCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }
      // The root is cast only after the first three views are found. A root of another type throws
      // ClassCastException here, but a missing image or promo card is reported before that.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;
      id = R.id.contentFrame;
      // This and the later searches start from the original rootView, not the cast copy; both
      // refer to the same object.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.constraintTop;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }
      id = R.id.constraintBottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }
      id = R.id.pagerIndicator;
      WormDotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }
      id = R.id.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }
      id = R.id.tooltipView;
      WorkoutTooltipView tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.controlsView;
      WorkoutsControlsView controlsView = ViewBindings.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }
      id = R.id.propertyOne;
      PropertyView propertyOne = ViewBindings.findChildViewById(rootView, id);
      if (propertyOne == null) {
        break missingId;
      }
      id = R.id.propertyTwo;
      PropertyView propertyTwo = ViewBindings.findChildViewById(rootView, id);
      if (propertyTwo == null) {
        break missingId;
      }
      id = R.id.propertyThree;
      PropertyView propertyThree = ViewBindings.findChildViewById(rootView, id);
      if (propertyThree == null) {
        break missingId;
      }
      id = R.id.propertyFour;
      PropertyView propertyFour = ViewBindings.findChildViewById(rootView, id);
      if (propertyFour == null) {
        break missingId;
      }
      id = R.id.propertyFive;
      PropertyView propertyFive = ViewBindings.findChildViewById(rootView, id);
      if (propertyFive == null) {
        break missingId;
      }
      id = R.id.propertySix;
      PropertyView propertySix = ViewBindings.findChildViewById(rootView, id);
      if (propertySix == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as the PropertyView instances, would still compile but would assign them to the wrong
      // fields.
      return new FragmentWorkoutTrackerBinding(rootView_, primaryImage, secondaryImage, promoCard,
          contentFrame, constraintTop, constraintBottom, pagerIndicator, overlayFrame, tooltipView,
          viewPager, controlsView, fragmentContainer, flow, propertyOne, propertyTwo, propertyThree,
          propertyFour, propertyFive, propertySix);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
