/*
 * Holds typed references to the eleven views of view_product_c28: a constraint Group, two
 * containers and eight text views for badge, duration, prices, period, billing and savings.
 * inflate adds the layout's views into the given parent, so the parent becomes the root that bind
 * searches. bind looks the views up one by one and returns the holder only when all are present;
 * otherwise it throws naming the first absent id.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class ViewProductC28Binding implements ViewBinding {
  /**
   * A plain View rather than a layout type: after inflate it is whatever parent the caller passed,
   * and bind accepts any view.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references at
   * once.
   */
  @NonNull
  public final Group groupOldPrice;

  @NonNull
  public final LinearLayout layoutInnerTop;

  @NonNull
  public final FrameLayout layoutSave;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtBilled;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationUnit;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtPricePerPeriod;

  @NonNull
  public final TextView txtSave;

  public ViewProductC28Binding(@NonNull View rootView,
      @NonNull Group groupOldPrice,
      @NonNull LinearLayout layoutInnerTop,
      @NonNull FrameLayout layoutSave,
      @NonNull TextView txtBadge,
      @NonNull TextView txtBilled,
      @NonNull TextView txtDuration,
      @NonNull TextView txtDurationUnit,
      @NonNull TextView txtOldPrice,
      @NonNull TextView txtPeriod,
      @NonNull TextView txtPricePerPeriod,
      @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.groupOldPrice = groupOldPrice;
    this.layoutInnerTop = layoutInnerTop;
    this.layoutSave = layoutSave;
    this.txtBadge = txtBadge;
    this.txtBilled = txtBilled;
    this.txtDuration = txtDuration;
    this.txtDurationUnit = txtDurationUnit;
    this.txtOldPrice = txtOldPrice;
    this.txtPeriod = txtPeriod;
    this.txtPricePerPeriod = txtPricePerPeriod;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductC28Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because @NonNull does not stop a Java caller from passing null; the
    // exception is thrown before the layout is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when the parent is non-null, so the layout's views join
    // the parent's tree. The returned view, which is the parent itself, is not needed.
    inflater.inflate(R.layout.view_product_c28, parent);
    // Binding the parent rather than a separate inflated root means the lookups search all of the
    // parent's children, not only those this call added.
    return bind(parent);
  }

  @NonNull
  public static ViewProductC28Binding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs. Each failed lookup breaks out with id set to
    // the view it wanted and skips the rest, so a layout without txt_period ends at the throw
    // below naming txt_period.
    missingId: {
      id = R.id.group_old_price;
      Group groupOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupOldPrice == null) {
        break missingId;
      }

      id = R.id.layout_inner_top;
      LinearLayout layoutInnerTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutInnerTop == null) {
        break missingId;
      }

      id = R.id.layout_save;
      FrameLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txt_billed;
      TextView txtBilled = ViewBindings.findChildViewById(rootView, id);
      if (txtBilled == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_duration_unit;
      TextView txtDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationUnit == null) {
        break missingId;
      }

      id = R.id.txt_old_price;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txt_period;
      TextView txtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod == null) {
        break missingId;
      }

      id = R.id.txt_price_per_period;
      TextView txtPricePerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerPeriod == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the holder keeps rootView as given.
      return new ViewProductC28Binding(rootView, groupOldPrice, layoutInnerTop, layoutSave, txtBadge, txtBilled, txtDuration, txtDurationUnit, txtOldPrice, txtPeriod, txtPricePerPeriod, txtSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
