package tech.torravel.walkfit.components_compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls BottomShadow again with the captured modifier, shadow height and
 * shadow alpha.
 */
public final class BottomShadowLambda implements Function2 {
    public final Modifier modifier;
    public final float shadowHeight;
    public final float shadowAlpha;
    public final int changed;
    public final int defaults;

    public BottomShadowLambda(Modifier modifier, float shadowHeight, float shadowAlpha, int changed, int defaults) {
        this.modifier = modifier;
        this.shadowHeight = shadowHeight;
        this.shadowAlpha = shadowAlpha;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and ignored, and it throws if it is null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the changed mask forces recomposition, and defaults is forwarded unchanged.
        int restartFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BottomShadowKt.BottomShadow(this.modifier, this.shadowHeight, this.shadowAlpha, composer, restartFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
