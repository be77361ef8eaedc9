/*
 * Binds the fragment_ob_social_proof_e layout and exposes only its ConstraintLayout root. inflate
 * creates the layout and calls bind, which still requires four child views by id and throws a
 * NullPointerException naming the first one missing. A returned binding therefore implies all four
 * exist, even though none is kept as a field.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentObSocialProofEBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored, with no checks; building this directly skips the child checks done in
   * bind.
   */
  public FragmentObSocialProofEBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentObSocialProofEBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentObSocialProofEBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand, so this method
    // returns the layout root even when attached.
    View root = inflater.inflate(R.layout.fragment_ob_social_proof_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentObSocialProofEBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_people;
      // Each cast runs before its null check, so a view found under img_people that is not an
      // AppCompatImageView throws ClassCastException rather than the missing-view error.
      AppCompatImageView imgPeople = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPeople == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_users_chose_us;
      TextView tvUsersChoseUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsersChoseUs == null) {
        break missingId;
      }

      // The root cast comes after all four checks, so a missing child is reported before a wrong
      // root type.
      return new FragmentObSocialProofEBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
