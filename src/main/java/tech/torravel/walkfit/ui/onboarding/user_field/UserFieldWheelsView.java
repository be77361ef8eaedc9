/*
 * Compound view that offers a numeric value on an integer wheel, plus an optional decimal wheel
 * separated by a dot, and reports both picks through one callback. setUpUiState fills the wheels
 * from a ValuePickerData and decides whether the decimal part is shown. setValueUpdateListener
 * stores the callback and arms each wheel so the shared scrollListener is attached on its first
 * touch; clearListeners detaches it again. The scroll listener reads the current selection of both
 * wheels and passes them as (integer, decimal).
 */
package tech.torravel.walkfit.ui.onboarding.user_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.walkfit.weightloss.steptracker.pedometer.R;
import com.weigan.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

import tech.torravel.walkfit.databinding.ViewUserFieldWheelsBinding;
import userfield.ValuePickerData;

public final class UserFieldWheelsView extends ConstraintLayout {

    /**
     * Assigned by hand from findViewById in the constructor, which either sets it or throws, so it
     * is never null once construction finishes.
     */
    public final ViewUserFieldWheelsBinding binding;

    /**
     * Null until setValueUpdateListener is called and again after clearListeners. Scroll events
     * are dropped while it is null.
     */
    public Function2<? super Integer, ? super Integer, Unit> valueListener;

    public final WheelView.OnWheelScrollListener scrollListener;

    public UserFieldWheelsView(Context context) {
        this(context, null, 0, 6, null);
    }

    public UserFieldWheelsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public UserFieldWheelsView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_user_field_wheels, this);

        // missingId tracks the view being looked up, so the NullPointerException at the end names
        // the first of the three views the layout lacks.
        int missingId = R.id.number_picker;
        WheelView integerWheel = (WheelView) findViewById(R.id.number_picker);
        if (integerWheel != null) {
            missingId = R.id.number_picker_decimal;
            WheelView decimalWheel = (WheelView) findViewById(R.id.number_picker_decimal);
            if (decimalWheel != null) {
                missingId = R.id.txt_dot;
                TextView txtDot = (TextView) findViewById(R.id.txt_dot);
                if (txtDot != null) {
                    ViewUserFieldWheelsBinding viewUserFieldWheelsBinding = new ViewUserFieldWheelsBinding(this, integerWheel, decimalWheel, txtDot);
                    Intrinsics.checkNotNullExpressionValue(viewUserFieldWheelsBinding, "ViewUserFieldWheelsBindi…ater.from(context), this)");
                    this.binding = viewUserFieldWheelsBinding;
                    this.scrollListener = new WheelView.OnWheelScrollListener() {
                        @Override
                        public final void onItemScrolled(int num, String str) {
                            UserFieldWheelsView userFieldWheelsView = UserFieldWheelsView.this;
                            Function2 listener = userFieldWheelsView.valueListener;
                            if (listener != null) {
                                WheelView numberPicker = userFieldWheelsView.binding.numberPicker;
                                Intrinsics.checkNotNullExpressionValue(numberPicker, "binding.numberPicker");
                                String selectedItem = numberPicker.getSelectedItem();
                                Integer number = selectedItem != null ? Integer.parseInt(selectedItem) : 0;
                                WheelView numberPickerDecimal = UserFieldWheelsView.this.binding.numberPickerDecimal;
                                Intrinsics.checkNotNullExpressionValue(numberPickerDecimal, "binding.numberPickerDecimal");
                                String decimalItem = numberPickerDecimal.getSelectedItem();
                                Unit unit = (Unit) listener.invoke(number, decimalItem != null ? Integer.parseInt(decimalItem) : 0);
                            }
                        }
                    };
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * Removes the shared listener from both wheels and drops the callback. A wheel that was never
     * touched keeps its touch-down hook, so a later touch adds the scroll listener back, but with
     * no callback set it does nothing.
     */
    public final void clearListeners() {
        this.valueListener = null;
        this.binding.numberPicker.scrollListeners.remove(this.scrollListener);
        this.binding.numberPickerDecimal.scrollListeners.remove(this.scrollListener);
    }

    public final void setUpUiState(ValuePickerData valuePickerData) {
        Intrinsics.checkNotNullParameter(valuePickerData, "valuePickerData");
        // IntRange is inclusive: min 40 and max 200 give 161 items, "40" to "200". A min above max
        // gives an empty list.
        IntRange range = new IntRange(valuePickerData.getMinValue(), valuePickerData.getMaxValue());
        ArrayList itemStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            IntIterator intIterator = (IntIterator) iterator;
            if (!intIterator.hasNext()) {
                break;
            } else {
                itemStrings.add(String.valueOf(intIterator.nextInt()));
            }
        }
        List items = CollectionsKt.toList(itemStrings);
        this.binding.numberPicker.setItems(items);
        // indexOf finds the value's position in the list, so value 70 with min 40 is position 30.
        // A value outside the range gives -1, which is passed on unchanged.
        this.binding.numberPicker.setInitPosition(items.indexOf(String.valueOf(valuePickerData.getValue())));
        // The decimal wheel and the dot appear only when decimalMax is positive; decimalMin is not
        // checked. A decimalValue outside decimalMin..decimalMax makes indexOf return -1 as the
        // initial position.
        if (valuePickerData.getDecimalMax() > 0) {
            IntRange decimalRange = new IntRange(valuePickerData.getDecimalMin(), valuePickerData.getDecimalMax());
            ArrayList decimalItemStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(decimalRange, 10));
            Iterator decimalIterator = decimalRange.iterator();
            while (true) {
                IntIterator decimalIntIterator = (IntIterator) decimalIterator;
                if (!decimalIntIterator.hasNext()) {
                    break;
                } else {
                    decimalItemStrings.add(String.valueOf(decimalIntIterator.nextInt()));
                }
            }
            List decimalItems = CollectionsKt.toList(decimalItemStrings);
            this.binding.numberPickerDecimal.setItems(decimalItems);
            View decimalWheel = this.binding.numberPickerDecimal;
            Intrinsics.checkNotNullExpressionValue(decimalWheel, "binding.numberPickerDecimal");
            decimalWheel.setVisibility(View.VISIBLE);
            this.binding.numberPickerDecimal.setInitPosition(decimalItems.indexOf(String.valueOf(valuePickerData.getDecimalValue())));
            View dotView = this.binding.txtDot;
            Intrinsics.checkNotNullExpressionValue(dotView, "binding.txtDot");
            dotView.setVisibility(View.VISIBLE);
            WheelView wheelView = this.binding.numberPicker;
            // The integer wheel is right-aligned when the decimal part is shown and centred when
            // it is hidden.
            wheelView.setAlign(WheelView.Align.RIGHT);
            return;
        }
        View decimalWheel = this.binding.numberPickerDecimal;
        Intrinsics.checkNotNullExpressionValue(decimalWheel, "binding.numberPickerDecimal");
        // GONE, so the hidden wheel takes no layout space.
        decimalWheel.setVisibility(View.GONE);
        View dotView = this.binding.txtDot;
        Intrinsics.checkNotNullExpressionValue(dotView, "binding.txtDot");
        dotView.setVisibility(View.GONE);
        WheelView integerWheel = this.binding.numberPicker;
        integerWheel.setAlign(WheelView.Align.CENTER);
    }

    /**
     * The scroll listener is not added here. Each wheel gets it only on its first touch, so scroll
     * events on a wheel before the user touches it never reach the callback.
     */
    public final void setValueUpdateListener(Function2<? super Integer, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.valueListener = listener;
        WheelView wheelView = this.binding.numberPicker;
        Intrinsics.checkNotNullExpressionValue(wheelView, "binding.numberPicker");
        setUpScrollListener(wheelView);
        WheelView decimalWheel = this.binding.numberPickerDecimal;
        Intrinsics.checkNotNullExpressionValue(decimalWheel, "binding.numberPickerDecimal");
        setUpScrollListener(decimalWheel);
    }

    /**
     * Same default-argument bridge as in the other views: bit 2 nulls attributeSet and bit 4
     * zeroes defStyle.
     */
    public UserFieldWheelsView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    // Attaches the scroll listener on the first touch, then removes the touch-down listener
    private final void setUpScrollListener(final WheelView wheelView) {
        wheelView.setOnTouchDownListener(new WheelView.OnTouchDownListener() {
            @Override
            public final void onTouchDown() {
                wheelView.scrollListeners.add(UserFieldWheelsView.this.scrollListener);
                // Clearing the touch-down listener right after adding stops later touches from
                // adding the same scrollListener again.
                wheelView.setOnTouchDownListener(null);
            }
        });
    }
}
