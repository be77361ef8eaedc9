package tech.torravel.walkfit.features.statistics.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.ui.payment.guides.no_version.GuidesPaymentScreenKt;

public final class ComponentContentLambda implements Function2 {
    // Selects which composable is restarted: 0 for the empty placeholder, otherwise the guides payment content.
    public final int variant;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Variant 0 selects the placeholder; the other constructor swaps the first two parameters to
     * select variant 1.
     */
    public ComponentContentLambda(Modifier modifier, boolean enabled, int changed, int defaults) {
        variant = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComponentContentLambda(boolean enabled, Modifier modifier, int changed, int defaults) {
        variant = 1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object param0, Object param1) {
        int variant = this.variant;
        // param0 must be a Composer; anything else throws ClassCastException.
        Composer composer = (Composer) param0;
        ((Integer) param1).getClass();
        switch (variant) {
            case 0: {
                // Setting the lowest bit before updateChangedFlags turns changed 6 into 7; a value
                // already odd is unchanged.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                boolean enabled = this.enabled;
                EmptyPlaceHolderKt.EmptyPlaceHolder(updatedChanged, defaults, composer, this.modifier, enabled);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = this.modifier;
                GuidesPaymentScreenKt.GuidesPaymentContent(updatedChanged, defaults, composer, modifier, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
