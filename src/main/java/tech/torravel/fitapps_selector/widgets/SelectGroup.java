/*
 * A LinearLayout whose children act as single-choice options keyed by their view ids. Each child
 * is given a click listener when added, and that listener is cleared when the child is removed.
 * select marks only the child whose id matches and then reports the id to an optional callback.
 * getSelectedId reads back the first selected child's id, or null when no child is selected.
 */
package tech.torravel.fitapps_selector.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import selectlisteners.ChildClickListener;

import viewhelpers.ViewGroups;

public class SelectGroup extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Optional callback that gets the id passed to select; while it is null, nobody is notified.
     */
    public Function1<? super Integer, Unit> onSelectedChangeListener;

    public SelectGroup(Context context, AttributeSet attrs) {
        // Passing 4 leaves bit 2 clear, so the given attrs reach LinearLayout unchanged.
        this(context, attrs, 4);
    }

    public SelectGroup(Context context, AttributeSet attrs, int defaultsMask) {
        // When bit 2 of defaultsMask is set, attrs is replaced by null; the default style
        // attribute is always 0.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public final void select(int id) {
        Iterator<View> it = ViewGroups.children(this).iterator();
        while (true) {
            if (it.hasNext()) {
                View view = (View) it.next();
                // Every child is visited, so a child selected earlier is cleared. An id that
                // matches no child leaves all children unselected, and children that share an id
                // are all selected.
                view.setSelected(view.getId() == id);
            } else {
                // The callback runs after the loop with the requested id, even when no child
                // matched it.
                Function1<? super Integer, Unit> listener = this.onSelectedChangeListener;
                if (listener != null) {
                    listener.invoke(Integer.valueOf(id));
                    return;
                }
                return;
            }
        }
    }

    public final Integer getSelectedId() {
        Object next;
        // Returns the id of the first selected child in child order, so if several children are
        // selected only the earliest one counts.
        Iterator<View> it = ViewGroups.children(this).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((View) next).isSelected()) {
                break;
            }
        }
        View view = (View) next;
        if (view != null) {
            return Integer.valueOf(view.getId());
        }
        return null;
    }

    @Override // android.view.ViewGroup
    public final void onViewAdded(View child) {
        Intrinsics.checkNotNullParameter(child, "child");
        super.onViewAdded(child);
        // Each added child gets its own listener instance, built with this group and the value 1.
        child.setOnClickListener(new ChildClickListener(this, 1));
    }

    @Override // android.view.ViewGroup
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        if (view != null) {
            // The null check covers a removal callback that has no view. Clearing the listener
            // keeps a detached child from still holding one bound to this group.
            view.setOnClickListener(null);
        }
    }

    public final void setOnSelectedChangeListener(Function1<? super Integer, Unit> onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }
}
