/*
 * Holds typed references to the views of the fragment_ob_intensity_c layout so callers reach them
 * as fields instead of repeated lookups. A caller either calls inflate, which builds the layout
 * and passes its root to bind, or calls bind directly on a root it already has. bind looks up each
 * of the nineteen child views by id in a fixed order and stops at the first one absent, so a
 * returned binding has every field non-null. The object keeps no other state: its fields are final
 * and set once in the constructor.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.ui.onboarding.intensity.c.IntensityCGraphView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the inflated root
 * through getRoot.
 */
public final class FragmentObIntensityCBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so the layout's top view must be a FrameLayout
   * or bind throws ClassCastException after all child lookups succeed.
   */
  public final FrameLayout rootView;

  public final Button btnContinue;

  /**
   * Custom graph view class; the cast in bind requires the layout to declare this class, or a
   * subclass, under R.id.graph.
   */
  public final IntensityCGraphView graph;

  public final ImageView ivDifficultyInfo;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutDifficulty;

  public final LinearLayout layoutDifficultyInfo;

  public final RecyclerView rvPlanWeeks;

  public final NestedScrollView scrollView;

  /**
   * The three date labels are cast to AppCompatTextView rather than TextView, so a plain TextView
   * under these ids would throw ClassCastException in bind.
   */
  public final AppCompatTextView tvDateOne;

  public final AppCompatTextView tvDateThree;

  public final AppCompatTextView tvDateTwo;

  public final TextView tvDifficulty;

  public final TextView tvDifficultyInfoDescription;

  public final TextView tvDifficultyInfoTitle;

  public final TextView tvTitle;

  /**
   * The two dividers and the selector are held as plain View with no cast in bind, so any view
   * type under these ids is accepted.
   */
  public final View weekDividerBottomLeft;

  public final View weekDividerTopLeft;

  public final View weekSelector;

  /**
   * Stores the given views without checks; only bind guarantees none is null, so a direct caller
   * must supply that guarantee itself. tvDateThree comes before tvDateTwo here, matching the field
   * order, and bind passes them in that same order.
   */
  public FragmentObIntensityCBinding(FrameLayout rootView, Button btnContinue,
      IntensityCGraphView graph, ImageView ivDifficultyInfo,
      LinearLayout layoutBottom, LinearLayout layoutContent,
      LinearLayout layoutDifficulty, LinearLayout layoutDifficultyInfo,
      RecyclerView rvPlanWeeks, NestedScrollView scrollView,
      AppCompatTextView tvDateOne, AppCompatTextView tvDateThree,
      AppCompatTextView tvDateTwo, TextView tvDifficulty,
      TextView tvDifficultyInfoDescription, TextView tvDifficultyInfoTitle,
      TextView tvTitle, View weekDividerBottomLeft,
      View weekDividerTopLeft, View weekSelector) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.graph = graph;
    this.ivDifficultyInfo = ivDifficultyInfo;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutDifficulty = layoutDifficulty;
    this.layoutDifficultyInfo = layoutDifficultyInfo;
    this.rvPlanWeeks = rvPlanWeeks;
    this.scrollView = scrollView;
    this.tvDateOne = tvDateOne;
    this.tvDateThree = tvDateThree;
    this.tvDateTwo = tvDateTwo;
    this.tvDifficulty = tvDifficulty;
    this.tvDifficultyInfoDescription = tvDifficultyInfoDescription;
    this.tvDifficultyInfoTitle = tvDifficultyInfoTitle;
    this.tvTitle = tvTitle;
    this.weekDividerBottomLeft = weekDividerBottomLeft;
    this.weekDividerTopLeft = weekDividerTopLeft;
    this.weekSelector = weekSelector;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build the root's layout params from, and the view
   * is left unattached.
   */
  public static FragmentObIntensityCBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentObIntensityCBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so the call returns the
    // layout's own root rather than the parent; a non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_ob_intensity_c, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view surfaces here as the exception from bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child under rootView with ViewBindings.findChildViewById and leaves the labelled
   * block at the first null. For example, if tv_date_two is absent, id still holds
   * R.id.tv_date_two when control breaks out, and the exception names that resource.
   */
  public static FragmentObIntensityCBinding bind(View rootView) {
    // Declared outside the block so the id of the failing lookup survives the break and reaches
    // the error message.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.graph;
      IntensityCGraphView graph = (IntensityCGraphView) ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.iv_difficulty_info;
      ImageView ivDifficultyInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDifficultyInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_difficulty;
      LinearLayout layoutDifficulty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDifficulty == null) {
        break missingId;
      }

      id = R.id.layout_difficulty_info;
      LinearLayout layoutDifficultyInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDifficultyInfo == null) {
        break missingId;
      }

      id = R.id.rv_plan_weeks;
      RecyclerView rvPlanWeeks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPlanWeeks == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_date_one;
      AppCompatTextView tvDateOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateOne == null) {
        break missingId;
      }

      id = R.id.tv_date_three;
      AppCompatTextView tvDateThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateThree == null) {
        break missingId;
      }

      id = R.id.tv_date_two;
      AppCompatTextView tvDateTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTwo == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_difficulty_info_description;
      TextView tvDifficultyInfoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_difficulty_info_title;
      TextView tvDifficultyInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.week_divider_bottom_left;
      View weekDividerBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (weekDividerBottomLeft == null) {
        break missingId;
      }

      id = R.id.week_divider_top_left;
      View weekDividerTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (weekDividerTopLeft == null) {
        break missingId;
      }

      id = R.id.week_selector;
      View weekSelector = ViewBindings.findChildViewById(rootView, id);
      if (weekSelector == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the root cast runs last, so a missing
      // child is reported before a wrong root type.
      return new FragmentObIntensityCBinding((FrameLayout) rootView, btnContinue, graph,
          ivDifficultyInfo, layoutBottom, layoutContent, layoutDifficulty, layoutDifficultyInfo,
          rvPlanWeeks, scrollView, tvDateOne, tvDateThree, tvDateTwo, tvDifficulty,
          tvDifficultyInfoDescription, tvDifficultyInfoTitle, tvTitle, weekDividerBottomLeft,
          weekDividerTopLeft, weekSelector);
    }
    // Reached only through a break; converts the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the name of the first id not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
