/*
 * Replays one of two dotted-circle progress composables from arguments captured at construction,
 * as a Function2 taking a Composer and an int. The constructor used sets kind, and kind picks
 * BasicDotedCircleProgress for 0 or DotedCircleProgressContent for any other value; both receive
 * the same nine arguments.
 */
package tech.torravel.fitapps_compose_foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.fitapps_compose_material2.ui.DotedCircleProgressKt;

public final class DotedCircleProgressLambda implements Function2 {

    public final int kind;
    public final int dotCount;
    public final int selectedIndex;
    public final long activeColor;
    public final Modifier modifier;
    public final float dotSize;
    public final float spacing;
    public final long inactiveColor;
    public final int changedFlags;

    public DotedCircleProgressLambda(int dotCount, int selectedIndex, long activeColor, Modifier modifier, float dotSize, float spacing, long inactiveColor, int changedFlags) {
        this.kind = 0;
        this.dotCount = dotCount;
        this.selectedIndex = selectedIndex;
        this.activeColor = activeColor;
        this.modifier = modifier;
        this.dotSize = dotSize;
        this.spacing = spacing;
        this.inactiveColor = inactiveColor;
        this.changedFlags = changedFlags;
    }

    /**
     * Holds the same fields as the first constructor; moving Modifier ahead of the floats and
     * activeColor after them gives a distinct signature, and kind becomes 1.
     */
    public DotedCircleProgressLambda(int dotCount, int selectedIndex, Modifier modifier, float dotSize, float spacing, long activeColor, long inactiveColor, int changedFlags) {
        this.kind = 1;
        this.dotCount = dotCount;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.dotSize = dotSize;
        this.spacing = spacing;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Only bit 0 is added before updateChangedFlags, so stored flags 0 enter it as 1; there is
        // no second flag word or default mask here.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 0:
                // dotCount and selectedIndex are forwarded without any range check in this class.
                BasicDotedCircleProgressKt.BasicDotedCircleProgress(this.dotSize, this.spacing, this.dotCount, this.selectedIndex, changedFlags2, this.activeColor, this.inactiveColor, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                DotedCircleProgressKt.DotedCircleProgressContent(this.dotSize, this.spacing, this.dotCount, this.selectedIndex, changedFlags2, this.activeColor, this.inactiveColor, composer, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
