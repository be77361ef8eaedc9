/*
 * Binds the fragment_social_proof_b layout in the same shape as the A variant: a ConstraintLayout
 * root whose one required child, with ID header, is exposed as a ViewSocialProofHeaderBinding.
 * Both inflate methods end in bind, which throws if the header is absent.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class FragmentSocialProofBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSocialProofHeaderBinding header;

  public FragmentSocialProofBBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSocialProofHeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialProofBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialProofBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_proof_b, parent, false);
    // The root is added by hand after inflating without attaching, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialProofBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding, so its inner views are reached through
      // header rather than through this class.
      ViewSocialProofHeaderBinding binding_header = ViewSocialProofHeaderBinding.bind(header);

      return new FragmentSocialProofBBinding((ConstraintLayout) rootView, binding_header);
    }
    // Only R.id.header can reach this point, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
