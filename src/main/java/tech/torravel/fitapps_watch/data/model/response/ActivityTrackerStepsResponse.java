/*
 * Wraps a response body that has just one element, a per-day list of ActivitySteps under the key
 * "activities-tracker-steps", and maps it to and from kotlinx.serialization formats.
 * $serializer.deserialize loops over the elements the decoder reports, sets bit 1 when the list is
 * read, and passes that mask to the constructor, which rejects input lacking the list. serialize
 * writes the list back under the same name, and Companion.serializer() exposes the one $serializer
 * instance.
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

@Serializable
public final class ActivityTrackerStepsResponse {
    /**
     * Gives callers the shared $serializer through serializer().
     */
    public static final Companion Companion = new Companion();

    public final List<ActivitySteps> stepsByDay;

    /**
     * If the body has no "activities-tracker-steps" key the loop never sets bit 1, so seen stays 0
     * and 0 & 1 = 0 fails the check.
     */
    public ActivityTrackerStepsResponse(int seen, List stepsByDay) {
        // Each bit of seen marks a decoded field; the only field is required.
        if (1 != (seen & 1)) {
            // Throws with the goal mask 1 and the descriptor, so the error names the missing
            // element and stepsByDay stays unassigned.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ActivityTrackerStepsResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stepsByDay = stepsByDay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityTrackerStepsResponse)) {
            return false;
        }
        ActivityTrackerStepsResponse activityTrackerStepsResponse = (ActivityTrackerStepsResponse) other;
        return Intrinsics.areEqual(this.stepsByDay, activityTrackerStepsResponse.stepsByDay);

    }

    @Override
    public final int hashCode() {
        // With one field, the hash is simply the list's hash, so two responses holding equal lists
        // hash alike.
        return this.stepsByDay.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActivityTrackerStepsResponse(stepsByDay=").append(this.stepsByDay)
                .append(')').toString();

    }

    /**
     * Stateless singleton shared by deserialize and serialize; its one-element descriptor defines
     * index 0 as the steps list.
     */
    public static final class $serializer implements GeneratedSerializer<ActivityTrackerStepsResponse> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            ActivityTrackerStepsResponse.$serializer serializer = new ActivityTrackerStepsResponse.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                    "tech.torravel.fitapps_watch.data.model.response.ActivityTrackerStepsResponse",
                    serializer,
                    1
            );
            // Index 0 is bound to this key, and false makes it required, which is why the
            // constructor insists on bit 1.
            serialDesc.addElement("activities-tracker-steps", false);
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
            // The single entry must line up with descriptor index 0 and decodes a list of
            // ActivitySteps.
            return new KSerializer[]{
                    new ListSerializer(ActivitySteps.$serializer.INSTANCE, 0)
            };
        }

        @Override
        public ActivityTrackerStepsResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            Object stepsByDay = null;
            while (reading) {
                // The next element's index comes back here, or -1 when the decoder has reached the
                // end of this object.
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    // The descriptor has only index 0, so any other index stops decoding with an
                    // error instead of being skipped.
                    throw new UnknownFieldException(index);
                } else {
                    // Passing the current value back means a second occurrence of the key is
                    // decoded with the first one as its previous value; the bit is simply set
                    // again.
                    stepsByDay = input.decodeSerializableElement(
                            serialDesc,
                            0,
                            new ListSerializer(ActivitySteps.$serializer.INSTANCE, 0),
                            stepsByDay
                    );
                    seen |= 1;
                }
            }
            // Ends the structure before construction, so the missing-field check runs only after
            // the object's input is fully read.
            input.endStructure(serialDesc);
            return new ActivityTrackerStepsResponse(seen, (List) stepsByDay);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, ActivityTrackerStepsResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // The list is always written under index 0; no element is ever left out.
            output.encodeSerializableElement(
                    serialDesc,
                    0,
                    new ListSerializer(ActivitySteps.$serializer.INSTANCE, 0),
                    value.stepsByDay
            );
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public final KSerializer<ActivityTrackerStepsResponse> serializer() {
            return ActivityTrackerStepsResponse.$serializer.INSTANCE;
        }
    }
}
