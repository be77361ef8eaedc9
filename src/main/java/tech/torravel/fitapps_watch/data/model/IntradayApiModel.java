/*
 * Immutable sample made of a time string and an integer value, serialized with
 * kotlinx.serialization. During decoding, the nested $serializer reads both elements in any order,
 * notes each one read as a bit in seenFields, and the constructor uses that mask to reject input
 * that lacks either field. serialize emits time and then value, and Companion.serializer exposes
 * the shared serializer. equals and hashCode both use both fields, and toString prints them.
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
public final class IntradayApiModel {

    /**
     * Static access point for the serializer, used as IntradayApiModel.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    public final String time;
    public final int value;

    /**
     * Bit 1 marks time and bit 2 marks value, and both are required through mask 3. For example,
     * input with only value gives seenFields 2; since 2 & 3 = 2, not 3, the missing-field
     * exception names the fields from the descriptor.
     */
    public IntradayApiModel(int seenFields, String time, int value) {
        if (3 != (seenFields & 3)) {
            MissingFields.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.time = time;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntradayApiModel)) {
            return false;
        }
        IntradayApiModel intradayApiModel = (IntradayApiModel) obj;
        if (!Intrinsics.areEqual(this.time, intradayApiModel.time)) {
            return false;
        }
        if (this.value != intradayApiModel.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as time hash * 31 + value hash. For example, a time hash of 10 and
        // value 4 give 310 + 4 = 314.
        return Integer.hashCode(this.value) + (this.time.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The output shows time and value with their labels, followed by a closing parenthesis.
        return StringBuilders.appendAndBuild(a_2.a("IntradayApiModel(time=").append(this.time).append(", value="), this.value, ')');
    }

    public static final class $serializer implements GeneratedSerializer<IntradayApiModel> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Two required elements are registered, time at index 0 and value at index 1. Both
            // deserialize and serialize rely on these positions.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tech.torravel.fitapps_watch.data.model.IntradayApiModel", $serializer, 2);
            generatedDescriptor.addElement("time", false);
            generatedDescriptor.addElement("value", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override // serialinternal.GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // The string serializer for time comes first and the int serializer for value comes
            // second, matching the element indices.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public final IntradayApiModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.c(serialDescriptor);
            input.decodeSequentially();
            boolean reading = true;
            int seenFields = 0;
            // Start values of null and 0 only survive when the matching bit is set; otherwise
            // construction throws.
            String time = null;
            int value = 0;
            while (reading) {
                // The loop ends when -1 is returned. Index 0 sets time and index 1 sets value, an
                // unexpected index throws UnknownFieldException, and a repeated index replaces the
                // earlier value.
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
                        time = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            // The structure is closed before the constructor validates which fields arrived.
            input.endStructure(serialDescriptor);
            return new IntradayApiModel(seenFields, time, value);
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, IntradayApiModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.c(serialDesc);
            Companion companion = IntradayApiModel.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // time is written at index 0 and value at index 1 every time, in the same order as the
            // descriptor.
            output.encodeStringElement(0, value.time, serialDesc);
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
        public final KSerializer<IntradayApiModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
