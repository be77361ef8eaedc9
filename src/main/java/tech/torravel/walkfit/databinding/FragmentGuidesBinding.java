/*
 * Binds the guides screen, a LinearLayout holding an app bar and a RecyclerView. The app bar is
 * stored not as a view but as a nested ViewAppbarBinding built from the app_bar child, so its own
 * views are reached through appBar. bind throws at the first missing required id; inflate builds
 * the layout and hands it to bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentGuidesBinding implements ViewBinding {
    public final ViewAppbarBinding appBar;
    public final RecyclerView recyclerView;
    public final LinearLayout root;

    public FragmentGuidesBinding(LinearLayout linearLayout, ViewAppbarBinding viewAppbarBinding, RecyclerView recyclerView2) {
        root = linearLayout;
        appBar = viewAppbarBinding;
        recyclerView = recyclerView2;
    }

    public static FragmentGuidesBinding bind(View view) {
        int i = R.id.app_bar;
        View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            // The nested binding is created before recycler_view is checked, so a missing recycler
            // view still throws after ViewAppbarBinding.bind has run on the app bar.
            ViewAppbarBinding bind = ViewAppbarBinding.bind(findViewById);
            i = com.walkfit.weightloss.steptracker.pedometer.R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new FragmentGuidesBinding((LinearLayout)view, bind, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentGuidesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true with a null viewGroup throws when the view is added.
     */
    public static FragmentGuidesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_guides, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
