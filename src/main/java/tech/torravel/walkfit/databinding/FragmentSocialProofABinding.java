/*
 * Binds the fragment_social_proof_a layout: a ConstraintLayout root whose only looked-up child is
 * the included header, exposed as a ViewSocialProofHeaderBinding rather than a raw view. inflate
 * delegates to bind, which fails with a NullPointerException naming the header ID if it is absent.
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

public final class FragmentSocialProofABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSocialProofHeaderBinding header;

  public FragmentSocialProofABinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSocialProofABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialProofABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_proof_a, parent, false);
    // Attaching happens here rather than in the inflater call, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialProofABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewSocialProofHeaderBinding binding_header = ViewSocialProofHeaderBinding.bind(header);

      // The root must be a ConstraintLayout. Otherwise this cast throws a ClassCastException after
      // the header binding was already built.
      return new FragmentSocialProofABinding((ConstraintLayout) rootView, binding_header);
    }
    // With a single lookup, id can only be R.id.header here, so the message always names the
    // header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
