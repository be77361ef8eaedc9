/*
 * Function2 that, when invoked with a Composer, calls BasicMarqueeTextKt.fadeEdge with the
 * captured text color, background color and font size and returns Unit.
 */
package tech.torravel.fitapps_compose_foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicMarqueeTextLambda implements Function2 {

    public final long textColor;
    public final long backgroundColor;
    public final float fontSize;
    public final int changedFlags;

    public BasicMarqueeTextLambda(float fontSize, int changedFlags, long textColor, long backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.fontSize = fontSize;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;

        // Bit 0 is ORed into the stored flags before updateChangedFlags; unlike the sibling
        // lambdas, the second argument is never unboxed, so it may be any object.
        int compositeKeyHash = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BasicMarqueeTextKt.fadeEdge(this.textColor, this.backgroundColor, this.fontSize, composer, compositeKeyHash);
        return Unit.INSTANCE;
    }
}
