/*
 * Makes its children act as a single-choice group. Clicking a child selects it by id, deselects
 * the rest and reports the id to the optional listener, and getSelectedId reads the choice back
 * from the children's selected state.
 */
package tech.torravel.fitapps_base.ui.widgets.select_group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectGroup extends LinearLayout {
    public Function1<? super java.lang.Integer, kotlin.Unit> selectedChangeListener;
    
    @java.lang.Override()
    public void onViewAdded(@org.jetbrains.annotations.NotNull()
    android.view.View child) {
        super.onViewAdded(child);
        // Each added child gets a click handler here, and onViewRemoved clears it again when the
        // child leaves the group.
        child.setOnClickListener(new View.OnClickListener() {
            @java.lang.Override()
            public final void onClick(View view) {
                if (view != null) {
                    selectById(view.getId());
                }
            }
        });
    }
    
    @java.lang.Override()
    public void onViewRemoved(@org.jetbrains.annotations.Nullable()
    android.view.View child) {
        super.onViewRemoved(child);
        if (child != null) {
            child.setOnClickListener(null);
        }
    }
    
    /**
     * Every child is set to selected exactly when its id equals the given one. An id that matches
     * no child clears the whole selection, and the listener still receives that id.
     */
    public void selectById(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == id);
        }
        Function1<? super Integer, Unit> listener = this.selectedChangeListener;
        if (listener != null) {
            listener.invoke(id);
        }
    }
    
    public final void setOnSelectedChangeListener(@org.jetbrains.annotations.Nullable()
    Function1<? super java.lang.Integer, kotlin.Unit> listener) {
        this.selectedChangeListener = listener;
    }
    
    /**
     * Returns the first selected child's id in child order, or null when none is selected.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getSelectedId() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                return Integer.valueOf(child.getId());
            }
        }
        return null;
    }
    
    public SelectGroup(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public SelectGroup(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SelectGroup(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, null, 0);
    }
}
