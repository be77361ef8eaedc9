/*
 * Binds a category list item made of a name label and a nested plan list. bind requires both
 * children, looks up the list first, and builds the binding around a ConstraintLayout root.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class ItemCategoryBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;
@NonNull
public final RecyclerView plansRecycler;
@NonNull
public final TextView categoryName;

public ItemCategoryBinding(@NonNull ConstraintLayout root,
    @NonNull RecyclerView plansRecycler, @NonNull TextView categoryName) {
  this.root = root;
  this.plansRecycler = plansRecycler;
  this.categoryName = categoryName;
}

@Override
@NonNull
public View getRoot() {
  return root;
}

@NonNull
public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_category, parent, false);
  // attachToParent true requires a non-null parent; inflation itself never attaches.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCategoryBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    // The list is checked before the name, so if both are missing the error reports
    // rv_training_plans.
    id = R.id.rv_training_plans;
    RecyclerView plansRecycler = ViewBindings.findChildViewById(rootView, id);
    if (plansRecycler == null) {
      break missingId;
    }

    id = R.id.tv_category_name;
    TextView categoryName = ViewBindings.findChildViewById(rootView, id);
    if (categoryName == null) {
      break missingId;
    }

    // Casts the root unchecked; a layout rooted in another type throws ClassCastException.
    return new ItemCategoryBinding((ConstraintLayout) rootView, plansRecycler, categoryName);
  }
  // id here is always the lookup that just failed, since each check assigns it before searching.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
