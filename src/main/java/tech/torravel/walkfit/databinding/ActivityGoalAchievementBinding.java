/*
 * Gives typed access to the views of the goal-achievement screen. Both inflate overloads end in
 * bind, which can also be called directly on an existing root. bind checks that five named
 * children exist, keeps three of them with the root, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGoalAchievementBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns. bind casts the passed root to ConstraintLayout, so
     * a layout with any other top element fails with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout layoutData;
    public final PlayerView playerView;
    public final MaterialTextView txtStepsGoal;

    public ActivityGoalAchievementBinding(ConstraintLayout rootView, ConstraintLayout layoutData, PlayerView playerView, MaterialTextView txtStepsGoal) {
        this.rootView = rootView;
        this.layoutData = layoutData;
        this.playerView = playerView;
        this.txtStepsGoal = txtStepsGoal;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup stores its id first, so when a lookup returns null the code falls through and
     * reports exactly that view. For example, if layout_data and player_view are found but
     * txt_achieved is not, id still holds R.id.txt_achieved and the message names it. txt_achieved
     * and txt_your_goal are only checked for presence and are not kept.
     */
    public static ActivityGoalAchievementBinding bind(View rootView) {
        int id = R.id.layout_data;
        ConstraintLayout layoutData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_data);
        if (layoutData != null) {
            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.player_view);
            if (playerView != null) {
                id = R.id.txt_achieved;
                MaterialTextView txtAchieved = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_achieved);
                if (txtAchieved != null) {
                    id = R.id.txt_steps_goal;
                    MaterialTextView txtStepsGoal = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_steps_goal);
                    if (txtStepsGoal != null) {
                        id = R.id.txt_your_goal;
                        MaterialTextView txtYourGoal = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txt_your_goal);
                        if (txtYourGoal != null) {
                            return new ActivityGoalAchievementBinding((ConstraintLayout) rootView, layoutData, playerView, txtStepsGoal);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityGoalAchievementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGoalAchievementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the parent supply the root's layout params.
        // Attaching by hand afterwards keeps root as the inflated view itself, which bind needs.
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_goal_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
