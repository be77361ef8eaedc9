/*
 * Binds the item_challenge_category layout: a LinearLayout holding a title TextView and a nested
 * RecyclerView with ID rv_challenges_list. bind finds the list before the title and throws a
 * NullPointerException naming the first one missing. The three-argument inflate lets a caller pass
 * a parent for layout params without attaching the root to it.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class ItemChallengeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChallengesList;

  @NonNull
  public final TextView txtTitle;

  public ItemChallengeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChallengesList,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rvChallengesList = rvChallengesList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater build the root's layout params from parent
    // without adding the root. addView below is the only attach path.
    View root = inflater.inflate(R.layout.item_challenge_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so if both children are missing the error names
    // rv_challenges_list, which is searched first.
    missingId: {
      id = R.id.rv_challenges_list;
      RecyclerView rvChallengesList = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengesList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This binding sets no adapter or layout manager on the RecyclerView.
      return new ItemChallengeCategoryBinding((LinearLayout) rootView, rvChallengesList, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
