/*
 * Compose tap callback for the statistics graph. A tap's offset becomes a float, which goes to
 * selectPeriodAt with the captured items, points, selected-index state and threshold. If the daily
 * goal info's show flag is set, the callback stored in onSelect then runs.
 */
package tech.torravel.walkfit.features.statistics.components.graph;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.PersistentList;

import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo;

public final class GraphTapLambda implements Function1 {
    public final State dailyGoalState;
    public final ArrayList items;
    public final PersistentList points;
    public final MutableState selectedIndex;
    public final float threshold;
    /**
     * Holds a Function0 in Compose state, so each tap runs whichever callback the state holds at
     * that moment.
     */
    public final MutableState onSelect;

    public GraphTapLambda(MutableState onSelect, State dailyGoalState, ArrayList items, PersistentList points, MutableState selectedIndex, float threshold) {
        this.onSelect = onSelect;
        this.dailyGoalState = dailyGoalState;
        this.items = items;
        this.points = points;
        this.selectedIndex = selectedIndex;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object selectedOffset) {
        float xTap = Offset.e(((Offset) selectedOffset).a);
        State state = this.dailyGoalState;
        GraphStateSetter setter = new GraphStateSetter(state, 7);
        GraphPageItemKt$detectItemSelect$1$1.selectPeriodAt(this.items, this.points, this.selectedIndex, this.threshold, state, xTap, setter);
        // Read after selectPeriodAt returns; a state value that is not a StatisticsDailyGoalInfo
        // fails the cast here.
        if (((StatisticsDailyGoalInfo) state.getValue()).show) {
            ((Function0) this.onSelect.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}
