/*
 * Holds a steps response body made of a per-day steps list under the key "activities-steps" and an
 * intraday data set under "activities-steps-intraday", and converts it to and from any
 * kotlinx.serialization format. Decoding runs through $serializer.deserialize. It reads elements
 * in whatever order the input gives, sets one bit per element read, and hands that mask to the
 * constructor, which refuses the object unless both bits are set. Encoding always writes both
 * elements in descriptor index order. Companion.serializer() returns the single shared
 * $serializer.
 */
package tech.torravel.fitapps_watch.data.model.response;

import util.DimensionUtils;

import android.support.v4.media.StringBuilderFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import internal.ListSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import internal.PluginHelpers;

import tech.torravel.fitapps_watch.data.model.ActivitySteps;
import tech.torravel.fitapps_watch.data.model.IntradayDataSet;

@Serializable
public final class ActivityStepsIntradayResponse {
    /**
     * Entry point for callers that need this class's serializer; it always returns the same
     * $serializer instance.
     */
    public static final Companion Companion = new Companion();

    public final List<ActivitySteps> stepsByDay;

    public final IntradayDataSet intraday;

    /**
     * The mask comes before the values; bit 1 stands for stepsByDay (index 0) and bit 2 for
     * intraday (index 1). For example, a body with only "activities-steps" gives seen = 1, and 1 &
     * 3 = 1, not 3, so the object is never built.
     */
    public ActivityStepsIntradayResponse(int seen, List stepsByDay, IntradayDataSet intraday) {
        // Each bit of seen marks a decoded field; both fields are required.
        if (3 != (seen & 3)) {
            // The helper compares seen with the goal mask 3 and throws, naming the absent element
            // from the descriptor, so neither field is assigned.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ActivityStepsIntradayResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stepsByDay = stepsByDay;
        this.intraday = intraday;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityStepsIntradayResponse)) {
            return false;
        }
        ActivityStepsIntradayResponse activityStepsIntradayResponse = (ActivityStepsIntradayResponse) other;
        return Intrinsics.areEqual(this.stepsByDay, activityStepsIntradayResponse.stepsByDay) && Intrinsics.areEqual(this.intraday, activityStepsIntradayResponse.intraday);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as list * 31 + intraday, for example 2 * 31 + 5 = 67, so the
        // same parts in swapped roles hash differently.
        return (this.stepsByDay.hashCode() * 31) + this.intraday.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActivityStepsIntradayResponse(stepsByDay=").append(this.stepsByDay)
                .append(", intraday=").append(this.intraday).append(')').toString();
    }

    /**
     * Stateless singleton whose descriptor fixes the element names and indices that deserialize,
     * serialize and childSerializers must all agree on.
     */
    public static final class $serializer implements GeneratedSerializer<ActivityStepsIntradayResponse> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            ActivityStepsIntradayResponse.$serializer serializer = new ActivityStepsIntradayResponse.$serializer();
            INSTANCE = serializer;
            // Element indices follow the order of addElement, so 0 is the list and 1 the intraday
            // set; the false flag marks each as not optional, which is why the constructor demands
            // both.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                    "tech.torravel.fitapps_watch.data.model.response.ActivityStepsIntradayResponse",
                    serializer,
                    2
            );
            serialDesc.addElement("activities-steps", false);
            serialDesc.addElement("activities-steps-intraday", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array position must equal the descriptor index: 0 takes a list of ActivitySteps
            // and 1 an IntradayDataSet.
            return new KSerializer[]{
                    new ListSerializer(ActivitySteps.$serializer.INSTANCE, 0),
                    IntradayDataSet.$serializer.INSTANCE
            };
        }

        @Override
        public ActivityStepsIntradayResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            Object intraday = null;
            boolean reading = true;
            int seen = 0;
            Object stepsByDay = null;
            // decodeElementIndex yields the index of the next element found, or -1 once the
            // structure is finished.
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        // Only indices 0 and 1 exist in the descriptor, so any other value ends
                        // decoding with an error.
                        throw new UnknownFieldException(index);
                    }
                    // The earlier value is passed back in, so a repeated key is decoded with it as
                    // the previous value and simply sets its bit again.
                    intraday = input.decodeSerializableElement(
                            serialDesc,
                            1,
                            IntradayDataSet.$serializer.INSTANCE,
                            intraday
                    );
                    seen |= 2;
                } else {
                    stepsByDay = input.decodeSerializableElement(
                            serialDesc,
                            0,
                            new ListSerializer(ActivitySteps.$serializer.INSTANCE, 0),
                            stepsByDay
                    );
                    seen |= 1;
                }
            }
            // Closes the structure before the object is built, so a missing field is reported only
            // after all input for this object has been consumed.
            input.endStructure(serialDesc);
            return new ActivityStepsIntradayResponse(seen, (List) stepsByDay, (IntradayDataSet) intraday);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, ActivityStepsIntradayResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Both elements are written every time, in index order, because neither has a default
            // that could let it be skipped.
            output.encodeSerializableElement(
                    serialDesc,
                    0,
                    new ListSerializer(ActivitySteps.$serializer.INSTANCE, 0),
                    value.stepsByDay
            );
            output.encodeSerializableElement(
                    serialDesc,
                    1,
                    IntradayDataSet.$serializer.INSTANCE,
                    value.intraday
            );
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public final KSerializer<ActivityStepsIntradayResponse> serializer() {
            return ActivityStepsIntradayResponse.$serializer.INSTANCE;
        }
    }
}
