/*
 * Inflates or wraps the view_ob_target_zones_g_female layout and exposes typed references for five
 * zones: belly, buttocks, calfs, hips and thighs. Both inflate overloads lead into bind, which
 * looks up 25 child ids in a fixed order and throws on the first one missing. Only 19 of the found
 * views are kept as fields. img_girl and the five TargetZoneLineView lines are required but not
 * stored. The fields are final, so a binding always points at the views found when it was built.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.ui.onboarding.target_zone.TargetZoneLineView;

public final class ViewObTargetZonesGFemaleBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the given view to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * belly, buttocks, calfs, hips and thighs are the ConstraintLayout children with the matching
   * ids. A child with one of these ids but another class makes bind throw ClassCastException.
   */
  public final ConstraintLayout belly;

  /**
   * The four LineStart fields are typed as plain View and bind does no cast for them, so any view
   * class under those ids is accepted.
   */
  public final View bellyLineStart;

  public final ConstraintLayout buttocks;

  public final View buttocksLineStart;

  public final ConstraintLayout calfs;

  public final View calfsLineStart;

  /**
   * The circle fields are likewise uncast Views, one per zone, found under the circle_ ids.
   */
  public final View circleBelly;

  public final View circleButtocks;

  public final View circleCalfs;

  public final View circleHips;

  public final View circleThighs;

  public final ConstraintLayout hips;

  public final ConstraintLayout thighs;

  public final View thighsLineStart;

  /**
   * The txt fields are AppCompatTextView, one per zone. A plain TextView under these ids would
   * fail the cast in bind.
   */
  public final AppCompatTextView txtBelly;

  public final AppCompatTextView txtButtocks;

  public final AppCompatTextView txtCalfs;

  public final AppCompatTextView txtHips;

  public final AppCompatTextView txtThighs;

  /**
   * Stores the references as given without checking them. Only bind makes sure they are non-null.
   */
  public ViewObTargetZonesGFemaleBinding(ConstraintLayout rootView, ConstraintLayout belly,
      View bellyLineStart, ConstraintLayout buttocks, View buttocksLineStart,
      ConstraintLayout calfs, View calfsLineStart, View circleBelly, View circleButtocks,
      View circleCalfs, View circleHips, View circleThighs, ConstraintLayout hips,
      ConstraintLayout thighs, View thighsLineStart, AppCompatTextView txtBelly,
      AppCompatTextView txtButtocks, AppCompatTextView txtCalfs, AppCompatTextView txtHips,
      AppCompatTextView txtThighs) {
    this.rootView = rootView;
    this.belly = belly;
    this.bellyLineStart = bellyLineStart;
    this.buttocks = buttocks;
    this.buttocksLineStart = buttocksLineStart;
    this.calfs = calfs;
    this.calfsLineStart = calfsLineStart;
    this.circleBelly = circleBelly;
    this.circleButtocks = circleButtocks;
    this.circleCalfs = circleCalfs;
    this.circleHips = circleHips;
    this.circleThighs = circleThighs;
    this.hips = hips;
    this.thighs = thighs;
    this.thighsLineStart = thighsLineStart;
    this.txtBelly = txtBelly;
    this.txtButtocks = txtButtocks;
    this.txtCalfs = txtCalfs;
    this.txtHips = txtHips;
    this.txtThighs = txtThighs;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewObTargetZonesGFemaleBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ViewObTargetZonesGFemaleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater takes layout params from parent but returns the layout's own root. Attaching is
    // done by hand when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ob_target_zones_g_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewObTargetZonesGFemaleBinding bind(View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it holds the absent view's id and the
    // code below reports it by resource name. For example, when only circle_hips is missing, the
    // message ends in id/circle_hips.
    missingId: {
      id = R.id.belly;
      ConstraintLayout belly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (belly == null) {
        break missingId;
      }

      id = R.id.belly_line_start;
      View bellyLineStart = ViewBindings.findChildViewById(rootView, id);
      if (bellyLineStart == null) {
        break missingId;
      }

      id = R.id.buttocks;
      ConstraintLayout buttocks = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttocks == null) {
        break missingId;
      }

      id = R.id.buttocks_line_start;
      View buttocksLineStart = ViewBindings.findChildViewById(rootView, id);
      if (buttocksLineStart == null) {
        break missingId;
      }

      id = R.id.calfs;
      ConstraintLayout calfs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (calfs == null) {
        break missingId;
      }

      id = R.id.calfs_line_start;
      View calfsLineStart = ViewBindings.findChildViewById(rootView, id);
      if (calfsLineStart == null) {
        break missingId;
      }

      id = R.id.circle_belly;
      View circleBelly = ViewBindings.findChildViewById(rootView, id);
      if (circleBelly == null) {
        break missingId;
      }

      id = R.id.circle_buttocks;
      View circleButtocks = ViewBindings.findChildViewById(rootView, id);
      if (circleButtocks == null) {
        break missingId;
      }

      id = R.id.circle_calfs;
      View circleCalfs = ViewBindings.findChildViewById(rootView, id);
      if (circleCalfs == null) {
        break missingId;
      }

      id = R.id.circle_hips;
      View circleHips = ViewBindings.findChildViewById(rootView, id);
      if (circleHips == null) {
        break missingId;
      }

      id = R.id.circle_thighs;
      View circleThighs = ViewBindings.findChildViewById(rootView, id);
      if (circleThighs == null) {
        break missingId;
      }

      id = R.id.hips;
      ConstraintLayout hips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hips == null) {
        break missingId;
      }

      // img_girl must be present for bind to succeed, but it is not passed to the constructor.
      id = R.id.img_girl;
      AppCompatImageView imgGirl = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      // The five line_ lookups cast to TargetZoneLineView, so each view must be that class or a
      // subclass. Like img_girl, they are checked but not kept.
      id = R.id.line_belly;
      TargetZoneLineView lineBelly = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
      if (lineBelly == null) {
        break missingId;
      }

      id = R.id.line_buttocks;
      TargetZoneLineView lineButtocks = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
      if (lineButtocks == null) {
        break missingId;
      }

      id = R.id.line_calfs;
      TargetZoneLineView lineCalfs = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
      if (lineCalfs == null) {
        break missingId;
      }

      id = R.id.line_hips;
      TargetZoneLineView lineHips = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
      if (lineHips == null) {
        break missingId;
      }

      id = R.id.line_thighs;
      TargetZoneLineView lineThighs = (TargetZoneLineView) ViewBindings.findChildViewById(rootView, id);
      if (lineThighs == null) {
        break missingId;
      }

      id = R.id.thighs;
      ConstraintLayout thighs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thighs == null) {
        break missingId;
      }

      id = R.id.thighs_line_start;
      View thighsLineStart = ViewBindings.findChildViewById(rootView, id);
      if (thighsLineStart == null) {
        break missingId;
      }

      // The txt_ checks come last, so a layout missing both a zone container and its text reports
      // the container.
      id = R.id.txt_belly;
      AppCompatTextView txtBelly = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBelly == null) {
        break missingId;
      }

      id = R.id.txt_buttocks;
      AppCompatTextView txtButtocks = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtButtocks == null) {
        break missingId;
      }

      id = R.id.txt_calfs;
      AppCompatTextView txtCalfs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCalfs == null) {
        break missingId;
      }

      id = R.id.txt_hips;
      AppCompatTextView txtHips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHips == null) {
        break missingId;
      }

      id = R.id.txt_thighs;
      AppCompatTextView txtThighs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtThighs == null) {
        break missingId;
      }

      // This line is reached only when all 25 lookups succeeded, so every argument here is
      // non-null.
      return new ViewObTargetZonesGFemaleBinding((ConstraintLayout) rootView, belly, bellyLineStart,
          buttocks, buttocksLineStart, calfs, calfsLineStart, circleBelly, circleButtocks, circleCalfs,
          circleHips, circleThighs, hips, thighs, thighsLineStart, txtBelly, txtButtocks, txtCalfs,
          txtHips, txtThighs);
    }
    // getResourceName turns the numeric id into its full name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
