/*
 * Function0 that captures one boolean at construction and, on each invoke, passes it to
 * SnapshotStateKt.h and returns the result.
 */
package tech.torravel.walkfit.features.workout.ui.components;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class BooleanStateSupplier implements Function0 {
    /**
     * Fixed at construction; every invoke passes this same value.
     */
    public final boolean value;

    public BooleanStateSupplier(boolean value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty[] delegatedProperties = CompleteMapKt$CompleteMap$1.$$delegatedProperties;
        return SnapshotStateKt.h(this.value);
    }
}
