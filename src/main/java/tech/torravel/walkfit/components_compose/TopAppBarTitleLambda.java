package tech.torravel.walkfit.components_compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that calls WalkTopAppBar again with the title string, style, colors, elevation,
 * navigation icon and actions captured from the original call.
 */
public final class TopAppBarTitleLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final TextStyle titleStyle;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final int changed;
    public final int defaults;

    public TopAppBarTitleLambda(String title, Modifier modifier, TextStyle titleStyle, long backgroundColor, long contentColor, float elevation, Function2 navigationIcon, Function3 actions, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.titleStyle = titleStyle;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from the first argument. The second argument is unboxed only for its
        // type, and its value never reaches WalkTopAppBar.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces recomposition, and the defaults mask is passed on unchanged.
        int restartFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TopAppBarKt.WalkTopAppBar(this.title, this.modifier, this.titleStyle, this.backgroundColor, this.contentColor, this.elevation, this.navigationIcon, this.actions, composer, restartFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
