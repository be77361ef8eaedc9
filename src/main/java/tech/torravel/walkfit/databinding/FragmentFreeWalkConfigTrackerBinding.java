/*
 * Binds the views of the free-walk tracker configuration layout into one object of typed, final
 * fields, so a fragment can reach them without repeated lookups. Callers either use an inflate
 * overload, which passes the new view to bind, or call bind directly on a view that is already
 * inflated. bind checks a fixed list of child ids in order and either returns a complete binding
 * or throws at the first missing id, so a returned binding never holds a null view.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.ui.widgets.FreemiumUnlockPremiumView;
import tech.torravel.walkfit.ui.widgets.GoalTypeTabLayout;

/**
 * Each field is final and set once in the constructor; root is the LinearLayout the layout
 * inflates into, and getRoot returns it.
 */
public final class FragmentFreeWalkConfigTrackerBinding implements ViewBinding {
    public final MaterialButton btnStart;
    public final FreemiumUnlockPremiumView freemium;
    public final View freemiumBackground;
    public final ConstraintLayout layoutConfig;
    public final LinearLayout root;
    public final SwitchMaterial switchActivityGoal;
    public final GoalTypeTabLayout tabLayout;
    public final TextView tvTitle;
    public final View viewDisableOverlay;
    public final ViewPager2 viewPager;

    /**
     * Assigns fields straight from its arguments with no checks, so only bind guarantees that none
     * is null. The two plain View parameters are distinct: the first becomes freemiumBackground
     * and the second viewDisableOverlay.
     */
    public FragmentFreeWalkConfigTrackerBinding(LinearLayout linearLayout, MaterialButton materialButton, FreemiumUnlockPremiumView freemiumUnlockPremiumView, View view, ConstraintLayout constraintLayout, SwitchMaterial switchMaterial, GoalTypeTabLayout goalTypeTabLayout, TextView textView, View view2, ViewPager2 viewPager2) {
        root = linearLayout;
        btnStart = materialButton;
        freemium = freemiumUnlockPremiumView;
        freemiumBackground = view;
        layoutConfig = constraintLayout;
        switchActivityGoal = switchMaterial;
        tabLayout = goalTypeTabLayout;
        tvTitle = textView;
        viewDisableOverlay = view2;
        viewPager = viewPager2;
    }

    public static FragmentFreeWalkConfigTrackerBinding bind(View view) {
        // i is reassigned to each id just before that id is looked up, so on a failed lookup it
        // still holds the failing id for the message at the end; for example, if btn_start is
        // found but freemium is not, the exception names freemium.
        int i = R.id.btn_start;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.freemium;
            FreemiumUnlockPremiumView freemiumUnlockPremiumView = (FreemiumUnlockPremiumView) ViewBindings.findChildViewById(view, i);
            if (freemiumUnlockPremiumView != null) {
                i = R.id.freemium_background;
                View viewById = ViewBindings.findChildViewById(view, i);
                if (viewById != null) {
                    i = R.id.layout_config;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        // layout_content must exist or bind throws, yet no field keeps it;
                        // tv_description below is handled the same way.
                        i = R.id.layout_content;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout != null) {
                            i = R.id.switch_activity_goal;
                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, i);
                            if (switchMaterial != null) {
                                i = R.id.tab_layout;
                                GoalTypeTabLayout goalTypeTabLayout = (GoalTypeTabLayout) ViewBindings.findChildViewById(view, i);
                                if (goalTypeTabLayout != null) {
                                    i = R.id.tv_description;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = R.id.tv_title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = R.id.view_disable_overlay;
                                            View viewById2 = ViewBindings.findChildViewById(view, i);
                                            if (viewById2 != null) {
                                                i = R.id.view_pager;
                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                                if (viewPager2 != null) {
                                                    // The root is cast to LinearLayout, so a layout
                                                    // whose top view is another type fails here with a
                                                    // ClassCastException; tvTitle receives the tv_title
                                                    // view, not tv_description.
                                                    return new FragmentFreeWalkConfigTrackerBinding((LinearLayout)view, materialButton, freemiumUnlockPremiumView, viewById, constraintLayout, switchMaterial, goalTypeTabLayout, textView2, viewById2, viewPager2);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id back into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so no container supplies layout params.
     */
    public static FragmentFreeWalkConfigTrackerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes false to the inflater even when z is true, so the parent only supplies layout params,
     * then adds the view itself; z true with a null viewGroup throws on addView.
     */
    public static FragmentFreeWalkConfigTrackerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_free_walk_config_tracker, viewGroup, false);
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
