/*
 * Binds the terms layout's text views by id so callers reach them through typed fields. The layout
 * is inflated straight into a caller-supplied parent, so the binding's root is that parent rather
 * than a new view. bind then searches under the root for each required id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

public final class ViewTermsBinding implements ViewBinding {

  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView divider2;

  @NonNull
  public final AppCompatTextView txtPolicy;

  @NonNull
  public final AppCompatTextView txtSubsTerms;

  @NonNull
  public final AppCompatTextView txtTerms;

  public ViewTermsBinding(@NonNull View rootView, @NonNull AppCompatTextView divider2,
      @NonNull AppCompatTextView txtPolicy, @NonNull AppCompatTextView txtSubsTerms,
      @NonNull AppCompatTextView txtTerms) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.txtPolicy = txtPolicy;
    this.txtSubsTerms = txtSubsTerms;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name "parent" when parent is null: the two-argument inflate would then
    // return a detached view, and bind would be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why the next line
    // binds parent itself instead of the returned view.
    inflater.inflate(com.walkfit.weightloss.steptracker.pedometer.R.layout.view_terms, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id holding the first
    // missing view; e.g. if txt_policy is absent, txt_subs_terms and txt_terms are never looked up
    // and the message names txt_policy.
    missingId: {
      // divider is required: if it is missing, bind stops at this first step.
      id = R.id.divider;
      AppCompatTextView divider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.walkfit.weightloss.steptracker.pedometer.R.id.divider2;
      AppCompatTextView divider2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.walkfit.weightloss.steptracker.pedometer.R.id.txt_policy;
      AppCompatTextView txtPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = com.walkfit.weightloss.steptracker.pedometer.R.id.txt_subs_terms;
      AppCompatTextView txtSubsTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubsTerms == null) {
        break missingId;
      }

      id = com.walkfit.weightloss.steptracker.pedometer.R.id.txt_terms;
      AppCompatTextView txtTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      return new ViewTermsBinding(rootView, divider2, txtPolicy, txtSubsTerms, txtTerms
      );
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure is a NullPointerException, so callers handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
