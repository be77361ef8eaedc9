/*
 * Binds the training-settings checkboxes layout to typed fields: a LinearLayout root with an app
 * bar, a NestedScrollView and a LinearLayoutWithDivider container. The inflate overloads inflate
 * R.layout.fragment_training_settings_checkboxes and call bind. bind resolves each child by id and
 * wraps the included app bar in its own ViewAppbarBinding. It throws with the name of the first
 * missing id.
 */
package tech.torravel.walkfit.features.settings.personal_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.walkfit.weightloss.steptracker.pedometer.R;

import tech.torravel.walkfit.components.LinearLayoutWithDivider;
import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;

public final class FragmentTrainingSettingsCheckboxesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ViewAppbarBinding appBar;

    @NonNull
    public final LinearLayoutWithDivider container;

    @NonNull
    public final NestedScrollView scrollView;

    public FragmentTrainingSettingsCheckboxesBinding(@NonNull LinearLayout rootView,
            @NonNull ViewAppbarBinding appBar, @NonNull LinearLayoutWithDivider container,
            @NonNull NestedScrollView scrollView) {
        this.root = rootView;
        this.appBar = appBar;
        this.container = container;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTrainingSettingsCheckboxesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainingSettingsCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView so that bind always receives the inflated root;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_training_settings_checkboxes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainingSettingsCheckboxesBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.app_bar;
            // The app bar is fetched as a plain View because it only serves as input to
            // ViewAppbarBinding.bind. That call runs before container and scroll_view are looked
            // up, so anything it throws propagates first.
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            ViewAppbarBinding binding_appBar = ViewAppbarBinding.bind(appBar);

            id = R.id.container;
            LinearLayoutWithDivider container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
            return new FragmentTrainingSettingsCheckboxesBinding((LinearLayout) rootView, binding_appBar,
                    container, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
