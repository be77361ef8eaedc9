package tech.torravel.walkfit.components_compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.features.workout.ui.complete.components.SecondaryMetricsInfoKt;

public final class TwoModeComposableLambda implements Function2 {
    // 0 restarts BackButton, 1 restarts secondaryMetricsInfo.
    public final int mode;
    public final long longValue;
    public final int intValue;
    public final Modifier modifier;
    public final int flags;

    /**
     * This argument order selects mode 1. The other constructor, which starts with Modifier,
     * selects mode 0.
     */
    public TwoModeComposableLambda(long longValue, int intValue, Modifier modifier, int flags) {
        this.mode = 1;
        this.longValue = longValue;
        this.intValue = intValue;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In mode 0, intValue supplies the changed flags and flags is passed as the second
                // mask.
                int restartFlags = RecomposeScopeImplKt.updateChangedFlags(this.intValue | 1);
                BackButtonKt.BackButton(restartFlags, this.flags, this.longValue, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In mode 1 the roles swap: flags supplies the changed flags and intValue is
                // passed through. Any mode other than 0 runs this branch.
                int restartFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SecondaryMetricsInfoKt.secondaryMetricsInfo(this.intValue, restartFlags2, this.longValue, composer2, this.modifier);
                return Unit.INSTANCE;
        }
    }

    public TwoModeComposableLambda(Modifier modifier, long longValue, int intValue, int flags) {
        this.mode = 0;
        this.modifier = modifier;
        this.longValue = longValue;
        this.intValue = intValue;
        this.flags = flags;
    }
}
