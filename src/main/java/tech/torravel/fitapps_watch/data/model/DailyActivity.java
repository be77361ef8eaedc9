/*
 * Immutable daily summary made of a date string, step count, calories, distance and a long time
 * value, serialized with kotlinx.serialization. The nested $serializer decodes the five elements
 * in any order and sets one bit per element in seenFields. The constructor throws unless all five
 * bits are present. serialize writes the fields back in descriptor order. equals compares every
 * field, hashCode folds them together starting from the date, and Companion.serializer returns the
 * single serializer instance.
 */
package tech.torravel.fitapps_watch.data.model;

import android.support.v4.media.a_2;

import doublehashing.DoubleHashing;

import inthashing.IntHashing;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import serialerrors.MissingFields;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialinternal.SerializerArrays;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DailyActivity {

    /**
     * Static access point for the serializer, used as DailyActivity.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    public final String date;
    public final int steps;
    public final double calories;
    public final double distance;
    public final long time;

    /**
     * The bits are 1 for date, 2 for steps, 4 for calories, 8 for distance and 16 for time, and
     * mask 31 requires all of them. For example, input without distance gives 1 + 2 + 4 + 16 = 23;
     * since 23 & 31 = 23, not 31, the missing-field exception is thrown.
     */
    public DailyActivity(int seenFields, String date, int steps, double calories, double distance, long time) {
        if (31 != (seenFields & 31)) {
            MissingFields.throwMissingFieldException(seenFields, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.date = date;
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyActivity)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        DailyActivity dailyActivity = (DailyActivity) obj;
        if (!Intrinsics.areEqual(this.date, dailyActivity.date)) {
            return false;
        }
        if (this.steps != dailyActivity.steps) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calories, dailyActivity.calories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distance, dailyActivity.distance)) {
            return false;
        }
        if (this.time != dailyActivity.time) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The date hash times 31 is the seed. Steps, calories and distance are folded in one after
        // another through the helper combine calls, each given 31, and the time's Long hash is
        // added at the end. A change to the field order here changes every hash value.
        return Long.hashCode(this.time) + DoubleHashing.combine(this.distance, DoubleHashing.combine(this.calories, IntHashing.combine(this.steps, this.date.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a_2.a("DailyActivity(date=");
        builder.append(this.date);
        builder.append(", steps=");
        builder.append(this.steps);
        builder.append(", calories=");
        builder.append(this.calories);
        builder.append(", distance=");
        builder.append(this.distance);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(')');
        // The result lists all five fields with their labels in declaration order, closed by a
        // parenthesis.
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<DailyActivity> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Five required elements are registered at indices 0 to 4 in the order added.
            // deserialize branches on these indices, and serialize writes to them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tech.torravel.fitapps_watch.data.model.DailyActivity", $serializer, 5);
            generatedDescriptor.addElement("date", false);
            generatedDescriptor.addElement("steps", false);
            generatedDescriptor.addElement("calories", false);
            generatedDescriptor.addElement("distance", false);
            generatedDescriptor.addElement("time", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // serialinternal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // One DoubleSerializer instance is used for both calories and distance. The array
            // order must follow the element indices 0 to 4.
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, doubleSerializer, doubleSerializer, LongSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public final DailyActivity deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.c(serialDescriptor);
            input.decodeSequentially();
            // Defaults of 0, null and 0.0 are kept only if the matching bit is set later, because
            // otherwise the constructor rejects the object.
            long time = 0;
            boolean reading = true;
            int seenFields = 0;
            int steps = 0;
            String date = null;
            double calories = 0.0d;
            double distance = 0.0d;
            while (reading) {
                // Index -1 ends the loop. Indices 0 to 4 map to date, steps, calories, distance
                // and time, and any other index throws UnknownFieldException. A repeated index
                // overwrites the earlier value, and its bit stays set.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index == 4) {
                                        time = input.decodeLongElement(serialDescriptor, 4);
                                        seenFields |= 16;
                                    } else {
                                        throw new UnknownFieldException(index);
                                    }
                                } else {
                                    distance = input.decodeDoubleElement(serialDescriptor, 3);
                                    seenFields |= 8;
                                }
                            } else {
                                calories = input.decodeDoubleElement(serialDescriptor, 2);
                                seenFields |= 4;
                            }
                        } else {
                            steps = input.decodeIntElement(serialDescriptor, 1);
                            seenFields |= 2;
                        }
                    } else {
                        date = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed before construction, so the bit check in the constructor
            // sees the full set of elements that were read.
            input.endStructure(serialDescriptor);
            return new DailyActivity(seenFields, date, steps, calories, distance, time);
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, DailyActivity value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.c(serialDesc);
            Companion companion = DailyActivity.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // All five elements are written every time, in index order 0 to 4, each through the
            // encode call for its own type.
            output.encodeStringElement(0, value.date, serialDesc);
            output.encodeIntElement(1, value.steps, serialDesc);
            output.encodeDoubleElement(serialDesc, 2, value.calories);
            output.encodeDoubleElement(serialDesc, 3, value.distance);
            output.encodeLongElement(serialDesc, 4, value.time);
            output.endStructure(serialDesc);
        }

        @Override // serialinternal.GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this array is empty.
            return SerializerArrays.EMPTY;
        }
    }

    public static final class Companion {
        public final KSerializer<DailyActivity> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
