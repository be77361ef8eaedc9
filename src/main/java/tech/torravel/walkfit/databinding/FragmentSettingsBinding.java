/*
 * Gives typed, direct references to the views of the settings screen layout. Either inflate
 * overload inflates fragment_settings and passes the root to bind. bind checks each required child
 * by id and, if all are present, passes them to the constructor; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once, so a binding
 * always reflects the tree it was built from.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.components.LinearLayoutWithDivider;
import tech.torravel.walkfit.ui.settings.SettingItemView;
import tech.torravel.walkfit.ui.widgets.DonationView;

public final class FragmentSettingsBinding implements ViewBinding {

    /**
     * Root of the layout and the value getRoot returns; bind casts the root it is given to
     * ConstraintLayout, so a different root type fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final SettingItemView advanced;

    public final SettingItemView blog;

    public final SettingItemView contactUs;

    public final DonationView donation;

    public final SettingItemView guides;

    public final SettingItemView integrations;

    public final LinearLayoutWithDivider layoutContent;

    public final SettingItemView legal;

    public final SettingItemView personalDetails;

    public final SettingItemView reminders;

    public final SettingItemView tryPremiumNow;

    public final TextView tvTitle;

    /**
     * Assigns the views without validation; non-null fields are only guaranteed when the instance
     * comes from bind.
     */
    public FragmentSettingsBinding(
            ConstraintLayout rootView,
            SettingItemView advanced,
            SettingItemView blog,
            SettingItemView contactUs,
            DonationView donation,
            SettingItemView guides,
            SettingItemView integrations,
            LinearLayoutWithDivider layoutContent,
            SettingItemView legal,
            SettingItemView personalDetails,
            SettingItemView reminders,
            SettingItemView tryPremiumNow,
            TextView tvTitle) {
        this.rootView = rootView;
        this.advanced = advanced;
        this.blog = blog;
        this.contactUs = contactUs;
        this.donation = donation;
        this.guides = guides;
        this.integrations = integrations;
        this.layoutContent = layoutContent;
        this.legal = legal;
        this.personalDetails = personalDetails;
        this.reminders = reminders;
        this.tryPremiumNow = tryPremiumNow;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot derive layout params for the root, so those of
        // the XML root element are dropped and the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflation never attaches; the root is added manually only when attachToParent is true,
        // so the view is attached once at most, and true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsBinding bind(View rootView) {
        int id;
        // Failing lookups break out of this labeled block to the throw below; because id is
        // assigned before each lookup, it names the missing view when the block is left.
        missingId:
        {
            id = R.id.advanced;
            SettingItemView advanced = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (advanced == null) {
                break missingId;
            }

            id = R.id.blog;
            SettingItemView blog = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (blog == null) {
                break missingId;
            }

            id = R.id.contact_us;
            SettingItemView contactUs = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (contactUs == null) {
                break missingId;
            }

            id = R.id.donation;
            DonationView donation = (DonationView) ViewBindings.findChildViewById(rootView, id);
            if (donation == null) {
                break missingId;
            }

            id = R.id.guides;
            SettingItemView guides = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (guides == null) {
                break missingId;
            }

            id = R.id.integrations;
            SettingItemView integrations = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (integrations == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayoutWithDivider layoutContent = (LinearLayoutWithDivider) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // layout_progress_bar must exist like the rest; a layout lacking it makes bind throw
            // before the remaining rows are checked.
            id = R.id.layout_progress_bar;
            FrameLayout layoutProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressBar == null) {
                break missingId;
            }

            id = R.id.legal;
            SettingItemView legal = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (legal == null) {
                break missingId;
            }

            id = R.id.personal_details;
            SettingItemView personalDetails = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (personalDetails == null) {
                break missingId;
            }

            id = R.id.reminders;
            SettingItemView reminders = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (reminders == null) {
                break missingId;
            }

            id = R.id.try_premium_now;
            SettingItemView tryPremiumNow = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (tryPremiumNow == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed, so every argument here is non-null.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, advanced, blog, contactUs, donation, guides,
                    integrations, layoutContent, legal, personalDetails, reminders, tryPremiumNow, tvTitle);
        }
        // Ids are checked in alphabetical order, so with several views absent only the first is
        // reported. Example: if donation and legal are both missing, the break happens at
        // R.id.donation, getResourceName returns a name of the form package:id/donation, and the
        // exception message appends that to "Missing required view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
