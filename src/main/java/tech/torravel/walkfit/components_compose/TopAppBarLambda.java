package tech.torravel.walkfit.components_compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that calls BaseTopAppBar again with the arguments captured from the original
 * call, passing the same defaults mask.
 */
public final class TopAppBarLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 title;
    public final Function3 navigationIcon;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final Function3 actions;
    public final int changed;
    public final int defaults;

    public TopAppBarLambda(Modifier modifier, Function2 title, Function3 navigationIcon, long backgroundColor, long contentColor, float elevation, Function3 actions, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and then ignored. A null or non-Integer value throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of the changed mask makes Compose recompose this call instead of skipping
        // it.
        int restartFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TopAppBarKt.BaseTopAppBar(this.modifier, this.title, this.navigationIcon, this.backgroundColor, this.contentColor, this.elevation, this.actions, composer, restartFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
