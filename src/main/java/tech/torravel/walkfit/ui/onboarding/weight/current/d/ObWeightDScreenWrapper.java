package tech.torravel.walkfit.ui.onboarding.weight.current.d;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls WeightInfo again with the arguments it captured.
 */
public final class ObWeightDScreenWrapper implements Function2 {
    public final int variant;
    public final double weight;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public ObWeightDScreenWrapper(double weight, Modifier modifier, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.weight = weight;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the variant value does not change the result.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Bit 0 is set on the changed mask before WeightInfo runs again. For example,
                    // changed 6 becomes 7, and changed 7 stays 7.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ObWeightDScreenKt.WeightInfo(weight, modifier, composer, updatedChanged, defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ObWeightDScreenKt.WeightInfo(weight, modifier, composer, updatedChanged, defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
