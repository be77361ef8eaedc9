package tech.torravel.walkfit.ui.onboarding.email.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.ui.onboarding.weight.target.d.ObTargetWeightDScreenKt;

/**
 * Compose restart lambda. Variant 0 recomposes EmailInputTipItem, and variant 1 or any other value
 * recomposes WeightLossBanner with identical arguments.
 */
public final class TargetWeightScreenLambda implements Function2 {

    // selects which composable is invoked
    public final int variant;
    public final int firstArg;
    public final int secondArg;
    public final Modifier modifier;
    public final int thirdArg;

    /**
     * The four-argument constructor always selects EmailInputTipItem.
     */
    public TargetWeightScreenLambda(int firstArg, Modifier modifier, int secondArg, int thirdArg) {
        this.variant = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.modifier = modifier;
        this.thirdArg = thirdArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                // In this variant thirdArg holds the changed flags, while firstArg and secondArg
                // are forwarded unchanged.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.thirdArg | 1);
                ObEmailInputV2ScreenKt.EmailInputTipItem(this.firstArg, this.secondArg, $dirty, $composer, this.modifier);
                return Unit.INSTANCE;
            case 1:
                // In the banner variants secondArg holds the changed flags, and thirdArg is
                // forwarded as a plain argument.
                int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.secondArg | 1);
                ObTargetWeightDScreenKt.WeightLossBanner(this.firstArg, $dirty1, this.thirdArg, $composer, this.modifier);
                return Unit.INSTANCE;
            default:
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.secondArg | 1);
                ObTargetWeightDScreenKt.WeightLossBanner(this.firstArg, $dirty2, this.thirdArg, $composer, this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * The variant is taken as given, so the field roles depend on it.
     */
    public TargetWeightScreenLambda(int firstArg, Modifier modifier, int secondArg, int thirdArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.modifier = modifier;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
