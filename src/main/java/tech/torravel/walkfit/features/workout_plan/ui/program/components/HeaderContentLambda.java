package tech.torravel.walkfit.features.workout_plan.ui.program.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for Header: it captures the arguments so Compose can call Header again when its
 * scope is invalidated.
 */
public final class HeaderContentLambda implements Function2 {
    public final int $$changed;
    public final float $bottomPadding;
    public final float $startPadding;
    public final float $topPadding;
    public final String $title;
    public final Modifier $modifier;

    public HeaderContentLambda(String title, float startPadding, float topPadding, float bottomPadding, Modifier modifier, int changed) {
        this.$title = title;
        this.$startPadding = startPadding;
        this.$topPadding = topPadding;
        this.$bottomPadding = bottomPadding;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Setting bit 0 of the changed mask marks this as a forced recomposition, so Header
        // re-runs instead of being skipped as unchanged.
        HeaderKt.Header(this.$title, this.$startPadding, this.$topPadding, this.$bottomPadding, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
