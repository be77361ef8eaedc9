/*
 * Binds the edit profile app bar, which has an AppBarLayout root with a toolbar, a progress bar
 * and a save text. FragmentPersonalDetailsBinding reaches it by calling bind on its app_bar view;
 * inflate can also create it on its own. bind checks barrier_save, progress, toolbar and txt_save
 * in that order and throws a NullPointerException naming the first one absent.
 */
package tech.torravel.walkfit.features.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.appbar.AppBarLayout;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewEditProfileAppBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout root;

  /**
   * Holds the view with ID progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view with ID txt_save.
   */
  @NonNull
  public final TextView saveText;

  public ViewEditProfileAppBarBinding(@NonNull AppBarLayout root,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView saveText) {
    this.root = root;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewEditProfileAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditProfileAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root as the AppBarLayout rather than parent.
    View root = inflater.inflate(R.layout.view_edit_profile_app_bar, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditProfileAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several views are absent the error names barrier_save.
      id = R.id.barrier_save;
      Barrier barrierSave = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierSave == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // Casts the bound view to AppBarLayout; a different app_bar element type throws
      // ClassCastException.
      return new ViewEditProfileAppBarBinding((AppBarLayout) rootView, progressBar, toolbar,
          saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
