/*
 * Gives typed access to the debug menu dialog's input field, close image, frame and flags
 * container, so callers skip repeated view lookups. Both inflate overloads build the view tree
 * from R.layout.dialog_debug_menu and hand it to bind. bind looks up each required child by id and
 * either returns a binding or throws naming the first id it could not find.
 */
package tech.torravel.fitapps_debugmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class DialogDebugMenuBinding implements ViewBinding {
    /**
     * The same object as the view handed to bind, and what getRoot returns.
     */
    @NonNull public final LinearLayout root;

    @NonNull public final EditText eTxtInput;

    @NonNull public final AppCompatImageView imgClose;

    @NonNull public final FrameLayout frameLayout;

    @NonNull public final LinearLayout llFlagsContent;

    /**
     * Stores the views as given, without checks; bind is the path that confirms each one exists
     * before calling this.
     */
    public DialogDebugMenuBinding(@NonNull LinearLayout root, @NonNull EditText eTxtInput,
            @NonNull AppCompatImageView imgClose, @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout llFlagsContent) {
        this.root = root;
        this.eTxtInput = eTxtInput;
        this.imgClose = imgClose;
        this.frameLayout = frameLayout;
        this.llFlagsContent = llFlagsContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so its layout_
        // attributes from XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets fitting layout params, and attaching is left
        // to addView below, which fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_debug_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDebugMenuBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing view is reported by name.
        int id;
        // A failed lookup breaks out of this block and skips the return, so control reaches the
        // throw with id still set to the missing view.
        missingId: {
            id = R.id.eTxtInput;
            EditText eTxtInput = ViewBindings.findChildViewById(rootView, id);
            if (eTxtInput == null) {
                break missingId;
            }

            id = R.id.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.llFlagsContent;
            LinearLayout llFlagsContent = ViewBindings.findChildViewById(rootView, id);
            if (llFlagsContent == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            return new DialogDebugMenuBinding(root, eTxtInput, imgClose, frameLayout,
                    llFlagsContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
