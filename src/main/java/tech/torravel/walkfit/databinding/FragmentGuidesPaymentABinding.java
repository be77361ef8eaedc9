/*
 * Binds the fragment_guides_payment_a layout to typed fields for the close and continue controls,
 * the product and buy-now containers, the offer texts and an included books bundle. inflate
 * creates the view tree and always delegates to bind. bind resolves each required id in order and
 * converts the included bundle into its own nested binding. The first id that cannot be found
 * aborts it with an exception carrying that id's resource name. Fields are final and fixed at
 * construction.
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

public final class FragmentGuidesPaymentABinding implements ViewBinding {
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
  public final LinearLayout layoutProducts;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDiscountInfo;

  @NonNull
  public final TextView tvExclusiveOffer;

  @NonNull
  public final AppCompatTextView tvOneTimeOffer;

  /**
   * Plain assignment with no validation. bind is responsible for supplying views that were each
   * found.
   */
  public FragmentGuidesPaymentABinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGuidesABooksBundleBinding booksBundle, @NonNull AppCompatImageView btnClose,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout layoutBuyNow,
      @NonNull LinearLayout layoutProducts, @NonNull ProgressBar progressBarContinue,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvDiscountInfo,
      @NonNull TextView tvExclusiveOffer, @NonNull AppCompatTextView tvOneTimeOffer) {
    this.rootView = rootView;
    this.booksBundle = booksBundle;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutProducts = layoutProducts;
    this.progressBarContinue = progressBarContinue;
    this.scrollView = scrollView;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvExclusiveOffer = tvExclusiveOffer;
    this.tvOneTimeOffer = tvOneTimeOffer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesPaymentABinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesPaymentABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. Attaching, when asked for, happens manually afterwards.
    View root = inflater.inflate(R.layout.fragment_guides_payment_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesPaymentABinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it identifies the view that was missing.
    int id;
    // Every fully successful path returns inside this block. Falling out of it through a break
    // leads only to the exception.
    missingId: {
      id = R.id.books_bundle;
      View booksBundle = ViewBindings.findChildViewById(rootView, id);
      if (booksBundle == null) {
        break missingId;
      }
      // The found include root is bound through the nested binding class, and the result is stored
      // as booksBundle.
      ViewGuidesABooksBundleBinding binding_booksBundle = ViewGuidesABooksBundleBinding.bind(booksBundle);

      id = R.id.btn_close;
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

      id = R.id.tv_discount_info;
      // The cast requires an AppCompatTextView under this id. A different view type raises
      // ClassCastException instead of the missing-view error.
      AppCompatTextView tvDiscountInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_offer;
      TextView tvExclusiveOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveOffer == null) {
        break missingId;
      }

      // Required to exist, or bind throws, although no field keeps a reference to it.
      id = R.id.tv_guides_paid_separately;
      AppCompatTextView tvGuidesPaidSeparately = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuidesPaidSeparately == null) {
        break missingId;
      }

      id = R.id.tv_one_time_offer;
      AppCompatTextView tvOneTimeOffer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeOffer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails at this point even
      // when every child was found.
      return new FragmentGuidesPaymentABinding((ConstraintLayout) rootView, binding_booksBundle,
          btnClose, btnContinue, layoutBuyNow, layoutProducts, progressBarContinue, scrollView,
          tvDiscountInfo, tvExclusiveOffer, tvOneTimeOffer);
    }
    // Maps the stored id to its package:id/entry resource name so the message identifies the
    // absent view. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
