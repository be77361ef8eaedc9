package tech.torravel.walkfit.components_compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by VerticalDivider and HorizontalDivider. The mode field picks which one
 * runs, and every other field is passed to it unchanged.
 */
public final class DividersLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float thickness;
    public final int changed;
    public final int defaults;
    // 0 restarts VerticalDivider, any other value HorizontalDivider.
    public final int mode;

    public DividersLambda(Modifier modifier, long color, float thickness, int changed, int defaults, int mode) {
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.changed = changed;
        this.defaults = defaults;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches receive identical arguments, so only mode decides which divider is
        // restarted.
        int mode = this.mode;
        int changed = this.changed;
        int defaults = this.defaults;
        float thickness = this.thickness;
        long color = this.color;
        Modifier modifier = this.modifier;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the changed mask makes Compose recompose the divider instead of
                // skipping it.
                int restartFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DividersKt.VerticalDivider(modifier, color, thickness, composer, restartFlags, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any mode other than 0, not just 1, restarts HorizontalDivider.
                int restartFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DividersKt.HorizontalDivider(modifier, color, thickness, composer2, restartFlags2, defaults);
                return Unit.INSTANCE;
        }
    }
}
