/*
 * Holds typed references to the views of the fragment_guides_discount_payment_a layout so callers
 * do not have to look each one up by id. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up each required child in a fixed order and wraps the included books bundle view in
 * its own binding. Only when every lookup succeeds does it build the instance; the first absent id
 * stops it with an exception that names that id. All fields are final and are set once by the
 * constructor.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGuidesDiscountPaymentABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewGuidesABooksBundleBinding booksBundle;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout layoutBuyNow;

  @NonNull
  public final LinearLayout layoutDiscountActivated;

  @NonNull
  public final LinearLayout layoutProducts;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDiscountActivated;

  @NonNull
  public final AppCompatTextView tvDiscountInfo;

  @NonNull
  public final AppCompatTextView tvTryForOnly;

  /**
   * Stores the references without checking them. bind is the path that confirms each view exists
   * before calling this.
   */
  public FragmentGuidesDiscountPaymentABinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGuidesABooksBundleBinding booksBundle, @NonNull AppCompatImageView btnClose,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout layoutBuyNow,
      @NonNull LinearLayout layoutDiscountActivated, @NonNull LinearLayout layoutProducts,
      @NonNull ProgressBar progressBarContinue, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvDiscountActivated, @NonNull AppCompatTextView tvDiscountInfo,
      @NonNull AppCompatTextView tvTryForOnly) {
    this.rootView = rootView;
    this.booksBundle = booksBundle;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutDiscountActivated = layoutDiscountActivated;
    this.layoutProducts = layoutProducts;
    this.progressBarContinue = progressBarContinue;
    this.scrollView = scrollView;
    this.tvDiscountActivated = tvDiscountActivated;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvTryForOnly = tvTryForOnly;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesDiscountPaymentABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesDiscountPaymentABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that the root's layout attributes resolve against it. Attaching is
    // left false here and done by hand below, so root is always the inflated layout itself and can
    // be passed directly to bind.
    View root = inflater.inflate(R.layout.fragment_guides_discount_payment_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesDiscountPaymentABinding bind(@NonNull View rootView) {
    // Reassigned before every lookup. When a lookup fails and control leaves the block, it still
    // holds the id of the view that was not found.
    int id;
    // Each successful path returns from inside this labeled block, so breaking out of it is the
    // only way to reach the exception below.
    missingId: {
      id = R.id.books_bundle;
      View booksBundle = ViewBindings.findChildViewById(rootView, id);
      if (booksBundle == null) {
        break missingId;
      }
      // The included layout's root is handed to the nested binding's bind, and the result becomes
      // the booksBundle field.
      ViewGuidesABooksBundleBinding binding_booksBundle = ViewGuidesABooksBundleBinding.bind(booksBundle);

      id = R.id.btn_close;
      // The cast assumes the layout declares this id on an AppCompatImageView. Any other type
      // fails with a ClassCastException rather than the missing-view exception.
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_buy_now;
      ConstraintLayout layoutBuyNow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyNow == null) {
        break missingId;
      }

      id = R.id.layout_discount_activated;
      LinearLayout layoutDiscountActivated = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountActivated == null) {
        break missingId;
      }

      id = R.id.layout_products;
      LinearLayout layoutProducts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.progress_bar_continue;
      ProgressBar progressBarContinue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContinue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_discount_activated;
      TextView tvDiscountActivated = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountActivated == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      AppCompatTextView tvDiscountInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      // This view must be present or bind throws, even though the binding keeps no field for it.
      id = R.id.tv_guides_paid_separately;
      AppCompatTextView tvGuidesPaidSeparately = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuidesPaidSeparately == null) {
        break missingId;
      }

      id = R.id.tv_try_for_only;
      AppCompatTextView tvTryForOnly = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryForOnly == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout. Passing bind a view of another type therefore
      // fails here, after all the children were found.
      return new FragmentGuidesDiscountPaymentABinding((ConstraintLayout) rootView,
          binding_booksBundle, btnClose, btnContinue, layoutBuyNow, layoutDiscountActivated,
          layoutProducts, progressBarContinue, scrollView, tvDiscountActivated, tvDiscountInfo,
          tvTryForOnly);
    }
    // Converts the numeric id into its resource name in the form package:id/entry, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
