/*
 * View binding for the fragment_bottom_navigation layout. inflate builds the tree, and bind finds
 * the bottom navigation bar and the fragment container under the FrameLayout root. bind returns
 * them together with that root, which is stored in two fields.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tech.torravel.walkfit.R;

public final class FragmentBottomNavigationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /** The root itself, which carries the id container_bottom_navigation. */
  @NonNull
  public final FrameLayout containerBottomNavigation;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentBottomNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    // This field is taken from rootView instead of being looked up, because
    // ViewBindings.findChildViewById in bind searches only the root's children, not the root
    // itself.
    this.containerBottomNavigation = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added below, so parent only supplies
    // layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both views are
      // absent, the message names bottom_navigation, never fragment_container.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after both lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentBottomNavigationBinding((FrameLayout) rootView, bottomNavigation,
          fragmentContainer);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
