/*
 * An icon-only TabLayout with one tab per GoalType, added in the order of GoalType.values(), that
 * reports the GoalType of each newly selected tab to an optional selectListener. The constructor
 * styles the bar and builds the tabs. The internal tab listener is attached only while the view is
 * in a window, so selections made while detached reach no one. Reselecting the current tab does
 * not call the listener.
 */
package tech.torravel.walkfit.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import tech.torravel.walkfit.models.history.activities.enums.GoalType;
import tech.torravel.fitapps_core.extention.ViewKtKt;

import com.google.android.material.tabs.TabLayout;
import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import tech.torravel.fitapps_core_android.extention.ContextExtensionsKt;

public final class GoalTypeTabLayout extends TabLayout {
    /**
     * Optional callback; while null, selections are ignored.
     */
    public Function1<? super GoalType, Unit> selectListener;
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tabs are added in the order of GoalType.values()
            GoalType goalType = GoalType.values()[tab.getPosition()];
            // The listener is read at selection time, so replacing it takes effect on the next
            // selection.
            Function1<GoalType, Unit> listener = GoalTypeTabLayout.this.getSelectListener();
            if (listener != null) {
                listener.invoke(goalType);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };

    public GoalTypeTabLayout(Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
    }

    public GoalTypeTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setForegroundTintList(context.getColorStateList(17170445));
        // The background is set only when the theme resolves the attribute; otherwise the layout
        // keeps its default background.
        Number backgroundColor = ContextExtensionsKt.resolveColorAttr(context, R.attr.backgroundColor);
        if (backgroundColor != null) {
            setBackgroundColor(backgroundColor.intValue());
        }
        setTabIconTintResource(R.color.selector_black_a40_to_primary_color);
        // The indicator height is ViewKtKt.dpToPx(3) truncated to an int.
        setSelectedTabIndicatorHeight((int) ViewKtKt.dpToPx(3));
        for (GoalType goalType : GoalType.values()) {
            TabLayout.Tab newTab = newTab();
            // Icons are picked by ordinal, so this array needs one entry per GoalType in
            // declaration order; a fifth constant would throw ArrayIndexOutOfBoundsException.
            int iconRes = new int[]{R.drawable.ic_steps_24, R.drawable.ic_calories_24, R.drawable.ic_distance_24, R.drawable.ic_clock_16}[goalType.ordinal()];
            TabLayout tabLayout = newTab.parent;
            if (tabLayout != null) {
                Context parentContext = tabLayout.getContext();
                newTab.setIcon(AppCompatResources.getDrawable(parentContext, iconRes));
                // Only the first tab is selected, since getTabCount() is 0 just for it; this runs
                // before the tab listener is attached, so it does not reach selectListener.
                addTab(newTab, getTabCount() == 0);
            } else {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
        }
    }

    public final Function1<GoalType, Unit> getSelectListener() {
        return (Function1<GoalType, Unit>) this.selectListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added here and removed on detach, so repeated attach and detach cycles never register it
        // twice.
        addOnTabSelectedListener(this.tabSelectedListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnTabSelectedListener(this.tabSelectedListener);
    }

    public final void setSelectListener(Function1<? super GoalType, Unit> function1) {
        this.selectListener = function1;
    }

    // Default-arguments constructor: bit 2 replaces the attributes
    public GoalTypeTabLayout(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }
}
