/*
 * Wraps the item_intensity_c_week layout, a LinearLayout holding two AppCompatTextViews: one for
 * weight lost per week and one for a number of weeks. bind looks up both by ID and keeps both. If
 * either is absent, it throws naming that ID.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemIntensityCWeekBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView loseWeightPerWeekText;

  public final AppCompatTextView weeksAmountText;

  /**
   * Stores both text views as given, without null checks. bind passes the per-week text first and
   * the weeks count second.
   */
  public ItemIntensityCWeekBinding(LinearLayout rootView,
      AppCompatTextView loseWeightPerWeekText, AppCompatTextView weeksAmountText) {
    this.rootView = rootView;
    this.loseWeightPerWeekText = loseWeightPerWeekText;
    this.weeksAmountText = weeksAmountText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemIntensityCWeekBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemIntensityCWeekBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_intensity_c_week, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIntensityCWeekBinding bind(View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // tv_lose_weight_per_week is checked first, so if both IDs are absent only it is named in the
    // exception. Both casts also require the elements to be AppCompatTextView.
    missingId: {
      id = R.id.tv_lose_weight_per_week;
      AppCompatTextView loseWeightPerWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_lose_weight_per_week);
      if (loseWeightPerWeek == null) {
        break missingId;
      }

      id = R.id.tv_weeks_amount;
      AppCompatTextView weeksAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_weeks_amount);
      if (weeksAmount == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemIntensityCWeekBinding((LinearLayout) rootView, loseWeightPerWeek, weeksAmount);
    }
    // Produces a message ending in, for example, ":id/tv_weeks_amount" when that text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
