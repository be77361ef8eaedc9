/*
 * Holds typed references to an app bar layout and its toolbar. The object is built either by
 * inflating the layout or by binding a view that is already inflated. Both inflate overloads end
 * in bind, which looks up the toolbar under the given root and throws if it is absent; getRoot
 * returns the app bar itself.
 */
package tech.torravel.walkfit.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ViewAppbarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.appBar;
    }

    @NonNull
    public static ViewAppbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewAppbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // view_appbar layout
        View inflate = layoutInflater.inflate(2131559746, viewGroup, false);
        // The layout is inflated with attachToRoot false so the returned view is the layout root
        // and not the parent; when z is true it is added to the parent here instead.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ViewAppbarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.appBar = appBarLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ViewAppbarBinding bind(@NonNull View view) {
        // toolbar view id
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131362828);
        if (toolbar != null) {
            // The root view is cast to AppBarLayout, so passing a root of any other type fails
            // with a ClassCastException.
            return new ViewAppbarBinding((AppBarLayout) view, toolbar);
        }
        // The message names the missing view by its resource name, for example "Missing required
        // view with ID: " followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362828)));
    }
}
