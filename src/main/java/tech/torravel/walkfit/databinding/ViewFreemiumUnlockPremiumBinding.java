/*
 * Checks that the freemium unlock-premium layout holds its button and description text, then wraps
 * the root view in a ViewBinding. inflate adds the layout into a given parent and passes that
 * parent to bind, so the parent becomes the binding's root.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

public final class ViewFreemiumUnlockPremiumBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public ViewFreemiumUnlockPremiumBinding(@NonNull final View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewFreemiumUnlockPremiumBinding bind(@NonNull final View rootView) {
        // missingId always holds the id being looked up, so a failed lookup names that view; with
        // the button found but the description absent, the message gives the description's
        // resource name.
        int missingId = R.id.btn_unlock_premium;
        Button btnUnlockPremium = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_unlock_premium);
        if (btnUnlockPremium != null) {
            missingId = R.id.tv_unlock_premium_description;
            TextView tvUnlockPremiumDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unlock_premium_description);
            if (tvUnlockPremiumDescription != null) {
                return new ViewFreemiumUnlockPremiumBinding(rootView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewFreemiumUnlockPremiumBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the layout to parent, which is why parent, not the
            // inflated view, is what gets bound.
            inflater.inflate(R.layout.view_freemium_unlock_premium, parent);
            return bind(parent);
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
