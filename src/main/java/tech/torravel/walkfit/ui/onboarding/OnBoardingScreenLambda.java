package tech.torravel.walkfit.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.walkfit.ui.payment.guides.discount.GuidesAPaymentMainScreenContentKt;

/**
 * Compose restart lambda. The boolean-first constructor selects TopBar, and the other constructor
 * selects GuideImage.
 */
public final class OnBoardingScreenLambda implements Function2 {

    // selects which composable is invoked
    public final int variant;
    public final int firstArg;
    public final int secondArg;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;

    public OnBoardingScreenLambda(int firstArg, int secondArg, boolean flag, Modifier modifier, int changed) {
        this.variant = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing in 1 sets the force bit so the restarted call recomposes instead of
                // skipping.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnBoardingActivityKt.TopBar(this.firstArg, this.secondArg, $dirty, $composer, this.modifier, this.flag);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GuidesAPaymentMainScreenContentKt.GuideImage(this.firstArg, this.secondArg, $dirty2, $composer2, this.modifier, this.flag);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the parameter order tells this overload apart from the other, and this order selects
     * TopBar.
     */
    public OnBoardingScreenLambda(boolean flag, int firstArg, int secondArg, Modifier modifier, int changed) {
        this.variant = 0;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.modifier = modifier;
        this.changed = changed;
    }
}
