/*
 * Binds the fragment_challenge layout to typed fields: a nested app bar binding, the start-day
 * MaterialButton, the FrameLayout around it and a RecyclerView. The inflate overloads inflate
 * without attaching, add the root to the parent only on request, then call bind. bind looks up
 * every child in a fixed order and either builds the binding or throws for the first child it
 * cannot find.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAppbarBinding appBar;

  @NonNull
  public final MaterialButton btnStartDay;

  @NonNull
  public final FrameLayout layoutBtnStartDay;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAppbarBinding appBar,
      @NonNull MaterialButton btnStartDay,
      @NonNull FrameLayout layoutBtnStartDay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnStartDay = btnStartDay;
    this.layoutBtnStartDay = layoutBtnStartDay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // pointing at the first missing view. For example, if app_bar is found but btn_start_day is
    // absent, the message names btn_start_day and the later lookups never run.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar's root view is wrapped in its own binding class, so its children are reached
      // through appBar rather than through fields of this class.
      ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

      id = R.id.btn_start_day;
      MaterialButton btnStartDay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDay == null) {
        break missingId;
      }

      id = R.id.layout_btn_start_day;
      FrameLayout layoutBtnStartDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnStartDay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new FragmentChallengeBinding((ConstraintLayout) rootView, binding_appBar, btnStartDay, layoutBtnStartDay, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
