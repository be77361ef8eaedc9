/*
 * A clickable, focusable view that publishes whether the user is interacting with it. Touches go
 * to an InteractionTouchListener bound to this view. interactingState starts false and is exposed
 * read-only as isInteracting. A detector may be set afterwards through the setter.
 */
package tech.torravel.walkfit.ui.workout.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dd.l1_2;
import dd.x0_2;

import flows.StateFlows;

import interaction.UserInteractionDetector;

import jc.k_2;

import touch.InteractionTouchListener;

import utils.DimensionUtils;

@SuppressLint("ClickableViewAccessibility")
public final class DetectUserInteractionView extends View {
    public static final int DEFAULT_STATE = 0;

    /**
     * The mutable holder stays inside this view, and readers should use isInteracting.
     */
    public final l1_2 interactingState = StateFlows.create(Boolean.FALSE);
    public final x0_2 isInteracting = DimensionUtils.asStateFlow(interactingState);

    public UserInteractionDetector InteractionDetector;

    public DetectUserInteractionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        k_2.h(context, "context");
        // Clickable and focusable are set before the listener is attached, so the view accepts
        // touches it handles.
        setClickable(true);
        setFocusable(true);
        setOnTouchListener(new InteractionTouchListener(1, this));
    }

    public final void setInteractionDetector(UserInteractionDetector detector) {
        k_2.h(detector, "detector");
        InteractionDetector = detector;
    }
}
