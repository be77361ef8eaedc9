/*
 * Provides typed access to the fragment_guides_payment layout, whose root is a ScrollView. It
 * exposes the price texts, terms container, expandable content, progress bar and buttons. inflate
 * builds the tree and hands it to bind. bind checks every required child in a fixed order,
 * including several it confirms but does not keep. It constructs the instance only if all are
 * found; otherwise it throws naming the first missing id.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.ui.widgets.terms.TermsView;

public final class FragmentGuidesPaymentBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the other payment bindings, because bind casts the given root to
   * that class.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout layoutExpandableContent;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final ProgressBar progressBarContinue;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtPercentageOff;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPurchaseTerms;

  /**
   * Kept as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View viewBooksCenter;

  /**
   * Just stores the references. bind only calls it after each view has been found.
   */
  public FragmentGuidesPaymentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnContinue,
      @NonNull ConstraintLayout layoutExpandableContent, @NonNull LinearLayout layoutTerms,
      @NonNull ProgressBar progressBarContinue, @NonNull TextView txtOldPrice,
      @NonNull TextView txtPercentageOff, @NonNull TextView txtPrice,
      @NonNull TextView txtPurchaseTerms, @NonNull View viewBooksCenter) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.layoutExpandableContent = layoutExpandableContent;
    this.layoutTerms = layoutTerms;
    this.progressBarContinue = progressBarContinue;
    this.txtOldPrice = txtOldPrice;
    this.txtPercentageOff = txtPercentageOff;
    this.txtPrice = txtPrice;
    this.txtPurchaseTerms = txtPurchaseTerms;
    this.viewBooksCenter = viewBooksCenter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root itself. This is what
    // bind needs, since it casts that root to ScrollView.
    View root = inflater.inflate(R.layout.fragment_guides_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesPaymentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // Leaving this labeled block through a break is the only route to the exception. Every
    // complete path returns from inside it.
    missingId: {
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

      // Must be an AppCompatImageView if present; another view type fails the cast with
      // ClassCastException. It is not stored, but its absence still aborts bind.
      id = R.id.img_books;
      AppCompatImageView imgBooks = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBooks == null) {
        break missingId;
      }

      id = R.id.layout_expandable_content;
      ConstraintLayout layoutExpandableContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandableContent == null) {
        break missingId;
      }

      // This lookup and the next only verify presence. Neither view becomes a field, yet either
      // one missing makes bind throw.
      id = R.id.layout_includes_books;
      LinearLayout layoutIncludesBooks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludesBooks == null) {
        break missingId;
      }

      id = R.id.layout_offer_info;
      ConstraintLayout layoutOfferInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferInfo == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.progress_bar_continue;
      ProgressBar progressBarContinue = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContinue == null) {
        break missingId;
      }

      id = R.id.terms;
      // The app's own TermsView widget is required under this id and is checked but not stored.
      TermsView terms = (TermsView) ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Checked for presence only; the binding keeps no reference to it.
      id = R.id.txt_offer_only_for_app_users;
      TextView txtOfferOnlyForAppUsers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOfferOnlyForAppUsers == null) {
        break missingId;
      }

      id = R.id.txt_old_price;
      TextView txtOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      // Another lookup that only verifies presence. Along with txt_title below, it makes bind fail
      // if missing but adds no field.
      id = R.id.txt_one_time_offer;
      TextView txtOneTimeOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOneTimeOffer == null) {
        break missingId;
      }

      id = R.id.txt_percentage_off;
      TextView txtPercentageOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageOff == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_purchase_terms;
      TextView txtPurchaseTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseTerms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_books_center;
      // No cast is applied here, so any view type carrying this id satisfies the check.
      View viewBooksCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewBooksCenter == null) {
        break missingId;
      }

      // Casting the root to ScrollView means bind fails here if given a root of another type, even
      // after every child was found.
      return new FragmentGuidesPaymentBinding((ScrollView) rootView, btnClose, btnContinue,
          layoutExpandableContent, layoutTerms, progressBarContinue, txtOldPrice, txtPercentageOff,
          txtPrice, txtPurchaseTerms, viewBooksCenter);
    }
    // Looks up the resource name of the first id that failed, in the form package:id/entry. Views
    // after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
