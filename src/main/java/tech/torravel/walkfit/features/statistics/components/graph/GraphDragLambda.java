/*
 * Compose drag callback for the statistics graph. Each drag event reads a float from the pointer
 * change and passes it to selectPeriodAt. The call also gets the items, points, selected-index
 * state, threshold and daily goal state captured at construction.
 */
package tech.torravel.walkfit.features.statistics.components.graph;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import tech.torravel.walkfit.features.statistics.components.best_results.BestResultsLambda;

public final class GraphDragLambda implements Function2 {
    public final ArrayList items;
    public final PersistentList points;
    public final MutableState selectedIndex;
    public final float threshold;
    public final State dailyGoalState;

    public GraphDragLambda(ArrayList items, PersistentList points, MutableState selectedIndex, float threshold, State dailyGoalState) {
        this.items = items;
        this.points = points;
        this.selectedIndex = selectedIndex;
        this.threshold = threshold;
        this.dailyGoalState = dailyGoalState;
    }

    @Override
    public final Object invoke(Object change, Object dragAmount) {
        PointerInputChange changeValue = (PointerInputChange) change;
        Offset offset = (Offset) dragAmount;
        float xChange = Offset.e(changeValue.c);
        // Unlike the tap handler, this passes a BestResultsLambda as the setter rather than a
        // GraphStateSetter bound to the daily goal state.
        BestResultsLambda stateSetter = new BestResultsLambda(15);
        GraphPageItemKt$detectItemSelect$1$1.selectPeriodAt(this.items, this.points, this.selectedIndex, this.threshold, this.dailyGoalState, xChange, stateSetter);
        // A Kotlin Function2 must return a value even for a Unit-typed lambda, hence
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
