/*
 * Binds an inflated target-zones tree into typed fields. inflate builds the tree from its layout
 * resource and passes the root to bind. bind looks up each required child by id, in a fixed order,
 * and wraps the found views in one holder whose fields never change. The holder exposes five zone
 * containers (belly, buttocks, calfs, hips, thighs), a circle and a text label for each zone, and
 * three line endpoint views. A caller can either inflate a fresh tree or call bind on a tree
 * already built from the same layout; both paths end in bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.walkfit.ui.onboarding.target_zone.TargetZoneLineView;

/**
 * Every field is final and is assigned once in the constructor, so a binding stays tied to the one
 * tree that bind searched.
 */
public final class ViewObTargetZonesGMaleBinding implements ViewBinding {
    /**
     * bind fills this by casting the view it was given, so the layout's top view must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The belly zone's container; each of the other four zones follows the same pattern of a
     * ConstraintLayout plus a matching circle field and text field.
     */
    @NonNull
    public final ConstraintLayout belly;

    @NonNull
    public final ConstraintLayout buttocks;

    /**
     * Only three zones get an endpoint view, this one plus hipsLineEnd and calfsLineStart; belly
     * and thighs have none.
     */
    @NonNull
    public final View buttocksLineEnd;

    @NonNull
    public final ConstraintLayout calfs;

    @NonNull
    public final View calfsLineStart;

    @NonNull
    public final View circleBelly;

    @NonNull
    public final View circleButtocks;

    @NonNull
    public final View circleCalfs;

    @NonNull
    public final View circleHips;

    @NonNull
    public final View circleThighs;

    @NonNull
    public final ConstraintLayout hips;

    @NonNull
    public final View hipsLineEnd;

    @NonNull
    public final ConstraintLayout thighs;

    @NonNull
    public final AppCompatTextView txtBelly;

    @NonNull
    public final AppCompatTextView txtButtocks;

    @NonNull
    public final AppCompatTextView txtCalfs;

    @NonNull
    public final AppCompatTextView txtHips;

    @NonNull
    public final AppCompatTextView txtThighs;

    /**
     * The constructor only assigns fields and checks nothing itself; bind is where each view is
     * found and null-checked before this runs.
     */
    public ViewObTargetZonesGMaleBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout belly,
        @NonNull ConstraintLayout buttocks,
        @NonNull View buttocksLineEnd,
        @NonNull ConstraintLayout calfs,
        @NonNull View calfsLineStart,
        @NonNull View circleBelly,
        @NonNull View circleButtocks,
        @NonNull View circleCalfs,
        @NonNull View circleHips,
        @NonNull View circleThighs,
        @NonNull ConstraintLayout hips,
        @NonNull View hipsLineEnd,
        @NonNull ConstraintLayout thighs,
        @NonNull AppCompatTextView txtBelly,
        @NonNull AppCompatTextView txtButtocks,
        @NonNull AppCompatTextView txtCalfs,
        @NonNull AppCompatTextView txtHips,
        @NonNull AppCompatTextView txtThighs
    ) {
        this.rootView = rootView;
        this.belly = belly;
        this.buttocks = buttocks;
        this.buttocksLineEnd = buttocksLineEnd;
        this.calfs = calfs;
        this.calfsLineStart = calfsLineStart;
        this.circleBelly = circleBelly;
        this.circleButtocks = circleButtocks;
        this.circleCalfs = circleCalfs;
        this.circleHips = circleHips;
        this.circleThighs = circleThighs;
        this.hips = hips;
        this.hipsLineEnd = hipsLineEnd;
        this.thighs = thighs;
        this.txtBelly = txtBelly;
        this.txtButtocks = txtButtocks;
        this.txtCalfs = txtCalfs;
        this.txtHips = txtHips;
        this.txtThighs = txtThighs;
    }

    /**
     * Each lookup is nested inside the previous null check, so the binding is built only when all
     * 24 ids are found; any null falls straight out of the nest to the throw at the end, with id
     * still set to the lookup that failed.
     */
    @NonNull
    public static ViewObTargetZonesGMaleBinding bind(@NonNull View view) {
        // Holds the id being looked up so the error can name the missing view
        int id = R.id.belly;
        // Each cast assumes the layout declares this id with a compatible class; a view of another
        // class throws ClassCastException here, not the missing-view error below.
        ConstraintLayout belly = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (belly != null) {
            id = R.id.buttocks;
            ConstraintLayout buttocks = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (buttocks != null) {
                id = R.id.buttocks_line_end;
                View buttocksLineEnd = ViewBindings.findChildViewById(view, id);
                if (buttocksLineEnd != null) {
                    id = R.id.calfs;
                    ConstraintLayout calfs = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (calfs != null) {
                        id = R.id.calfs_line_start;
                        View calfsLineStart = ViewBindings.findChildViewById(view, id);
                        if (calfsLineStart != null) {
                            id = R.id.circle_belly;
                            View circleBelly = ViewBindings.findChildViewById(view, id);
                            if (circleBelly != null) {
                                id = R.id.circle_buttocks;
                                View circleButtocks = ViewBindings.findChildViewById(view, id);
                                if (circleButtocks != null) {
                                    id = R.id.circle_calfs;
                                    View circleCalfs = ViewBindings.findChildViewById(view, id);
                                    if (circleCalfs != null) {
                                        id = R.id.circle_hips;
                                        View circleHips = ViewBindings.findChildViewById(view, id);
                                        if (circleHips != null) {
                                            id = R.id.circle_thighs;
                                            View circleThighs = ViewBindings.findChildViewById(view, id);
                                            if (circleThighs != null) {
                                                id = R.id.hips;
                                                ConstraintLayout hips = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (hips != null) {
                                                    id = R.id.hips_line_end;
                                                    View hipsLineEnd = ViewBindings.findChildViewById(view, id);
                                                    if (hipsLineEnd != null) {
                                                        // img_girl and the five line views after it must
                                                        // exist and match their casts for bind to succeed,
                                                        // yet none of them is passed to the constructor, so
                                                        // the binding has no field for them.
                                                        id = R.id.img_girl;
                                                        AppCompatImageView img_girl = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                        if (img_girl != null) {
                                                            id = R.id.line_belly;
                                                            TargetZoneLineView line_belly = (TargetZoneLineView) ViewBindings.findChildViewById(view, id);
                                                            if (line_belly != null) {
                                                                id = R.id.line_buttocks;
                                                                TargetZoneLineView line_buttocks = (TargetZoneLineView) ViewBindings.findChildViewById(view, id);
                                                                if (line_buttocks != null) {
                                                                    id = R.id.line_calfs;
                                                                    TargetZoneLineView line_calfs = (TargetZoneLineView) ViewBindings.findChildViewById(view, id);
                                                                    if (line_calfs != null) {
                                                                        id = R.id.line_hips;
                                                                        TargetZoneLineView line_hips = (TargetZoneLineView) ViewBindings.findChildViewById(view, id);
                                                                        if (line_hips != null) {
                                                                            id = R.id.line_thighs;
                                                                            TargetZoneLineView line_thighs = (TargetZoneLineView) ViewBindings.findChildViewById(view, id);
                                                                            if (line_thighs != null) {
                                                                                id = R.id.thighs;
                                                                                ConstraintLayout thighs = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (thighs != null) {
                                                                                    id = R.id.txt_belly;
                                                                                    AppCompatTextView txt_belly = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txt_belly != null) {
                                                                                        id = R.id.txt_buttocks;
                                                                                        AppCompatTextView txt_buttocks = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txt_buttocks != null) {
                                                                                            id = R.id.txt_calfs;
                                                                                            AppCompatTextView txt_calfs = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txt_calfs != null) {
                                                                                                id = R.id.txt_hips;
                                                                                                AppCompatTextView txt_hips = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txt_hips != null) {
                                                                                                id = R.id.txt_thighs;
                                                                                                AppCompatTextView txt_thighs = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txt_thighs != null) {
                                                                                                    // The passed view becomes rootView through a cast to
                                                                                                    // ConstraintLayout, so a root of another class
                                                                                                    // throws ClassCastException even after all 24
                                                                                                    // children were found.
                                                                                                    return new ViewObTargetZonesGMaleBinding((ConstraintLayout) view, belly, buttocks, buttocksLineEnd, calfs, calfsLineStart, circleBelly, circleButtocks, circleCalfs, circleHips, circleThighs, hips, hipsLineEnd, thighs, txt_belly, txt_buttocks, txt_calfs, txt_hips, txt_thighs);
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Control reaches here only when a lookup returned null. Example: belly is found but
        // buttocks is not, so the nest exits with id equal to R.id.buttocks and getResourceName
        // returns the full resource name ending in id/buttocks.
        String missingId = view.getResources().getResourceName(id);

        // A missing child is reported as a NullPointerException, with the resource name appended
        // to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container against which to read the root's
     * layout params from the XML.
     */
    @NonNull
    public static ViewObTargetZonesGMaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so that parent can still supply layout params
     * for the root, and the root is added to parent only when attachToParent asks for it.
     */
    @NonNull
    public static ViewObTargetZonesGMaleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_ob_target_zones_g_male, parent, false);

        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after the optional addView, so if a child is missing the root has already been
        // added to parent before the exception is thrown.
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout that bind cast from its argument. For this layout, that is the
     * inflated tree's own top view, not a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
