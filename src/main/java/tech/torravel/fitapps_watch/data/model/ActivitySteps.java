/*
 * Immutable record of a date-time string and an integer step value, serialized with
 * kotlinx.serialization. The nested $serializer accepts the two elements in any order while
 * decoding, sets a bit in seenFields for each element it reads, and passes that mask to the
 * constructor. The constructor throws unless both fields arrived. serialize writes the fields in
 * descriptor order, and Companion.serializer hands out the one shared serializer instance. equals,
 * hashCode and toString all use both fields.
 */
package tech.torravel.fitapps_watch.data.model;

import android.support.v4.media.a_2;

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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialinternal.SerializerArrays;
import kotlinx.serialization.internal.StringSerializer;

import stringhelpers.StringBuilders;

@Serializable
public final class ActivitySteps {

    /**
     * Static access point for the serializer, used as ActivitySteps.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    public final String dateTime;
    public final int value;

    /**
     * Bit 1 stands for dateTime and bit 2 for value, and mask 3 requires both. For example, input
     * that has only dateTime gives seenFields 1; since 1 & 3 = 1, not 3, the missing-field
     * exception is thrown, naming the fields from the descriptor.
     */
    public ActivitySteps(int seenFields, String dateTime, int value) {
        if (3 != (seenFields & 3)) {
            MissingFields.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.dateTime = dateTime;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivitySteps)) {
            return false;
        }
        ActivitySteps activitySteps = (ActivitySteps) obj;
        if (!Intrinsics.areEqual(this.dateTime, activitySteps.dateTime)) {
            return false;
        }
        if (this.value != activitySteps.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the dateTime hash by 31 and adds the value's hash. For example, value 5 with
        // a dateTime hash of 2 gives 2 * 31 + 5 = 67.
        return Integer.hashCode(this.value) + (this.dateTime.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The dateTime field is printed under the label date, followed by value and a closing
        // parenthesis.
        return StringBuilders.appendAndBuild(a_2.a("ActivitySteps(date=").append(this.dateTime).append(", value="), this.value, ')');
    }

    public static final class $serializer implements GeneratedSerializer<ActivitySteps> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Registers two elements, both required (not optional), at indices 0 and 1. These
            // indices match the bits and branches used in deserialize and the writes in serialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tech.torravel.fitapps_watch.data.model.ActivitySteps", $serializer, 2);
            generatedDescriptor.addElement("dateTime", false);
            generatedDescriptor.addElement("value", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // serialinternal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // Order follows element index: the string serializer is for dateTime at 0 and the int
            // serializer is for value at 1.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public final ActivitySteps deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.c(serialDescriptor);
            input.decodeSequentially();
            boolean reading = true;
            // Locals start as null and 0. They are kept only if the matching bit gets set, because
            // otherwise the constructor throws.
            int seenFields = 0;
            String dateTime = null;
            int value = 0;
            while (reading) {
                // Index -1 ends the loop. Indices 0 and 1 fill dateTime and value, and any other
                // index throws UnknownFieldException. A repeated index overwrites the earlier
                // value.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            value = input.decodeIntElement(serialDescriptor, 1);
                            seenFields |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        dateTime = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is finished before the object is built, so a missing field is reported
            // only after the whole input has been read.
            input.endStructure(serialDescriptor);
            return new ActivitySteps(seenFields, dateTime, value);
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, ActivitySteps value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.c(serialDesc);
            Companion companion = ActivitySteps.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Both elements are always written, index 0 first and then index 1, matching the
            // descriptor.
            output.encodeStringElement(0, value.dateTime, serialDesc);
            output.encodeIntElement(1, value.value, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override // serialinternal.GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this array is empty.
            return SerializerArrays.EMPTY;
        }
    }

    public static final class Companion {
        public final KSerializer<ActivitySteps> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
