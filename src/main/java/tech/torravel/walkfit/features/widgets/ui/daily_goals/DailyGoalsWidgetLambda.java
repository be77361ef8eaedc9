package tech.torravel.walkfit.features.widgets.ui.daily_goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for StepProgressItem. Compose calls it to recompose that item with the captured
 * size and modifier.
 */
public final class DailyGoalsWidgetLambda implements Function2 {
    public final float size;

    public final GlanceModifier modifier;

    public final int changedFlags;

    public DailyGoalsWidgetLambda(float size, GlanceModifier modifier, int changedFlags) {
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object element, Object element1) {
        // The caller's $changed argument is unboxed and ignored. Only the captured flags reach
        // StepProgressItem.
        Composer $composer = (Composer) element;
        ((Integer) element1).intValue();
        // Setting bit 0 forces recomposition, and updateChangedFlags adjusts the captured bits.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        DailyGoalsWidgetKt.StepProgressItem(this.size, this.modifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
