/*
 * Holds one step-sync record, a dateTime of type e_2 plus two integer step counts labelled app and
 * watch, and converts it to and from kotlinx.serialization form. The nested $serializer defines
 * three snake_case elements. deserialize gathers them into a bit mask that the constructor checks
 * before assigning any field, and serialize writes them back under the same indices.
 * Companion.serializer returns the single shared serializer.
 */
package tech.torravel.fitapps_watch.data.model;

import jc.k_2;

import kd.e_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l7.a_2;

import ld.c_2;

import md.l_2;
import md.q_2;

import od.b_2;

import pd.j0_2;
import pd.l1_2;
import pd.m1_2;
import pd.s0_2;

import y.d_2;

@l_2
public final class StepsSyncData {
    public static final Companion Companion = new Companion();
    public final e_2 dateTime;
    public final int appSteps;
    public final int watchSteps;

    /**
     * The bits map to indices: 1 is dateTime, 2 is appSteps and 4 is watchSteps.
     */
    public StepsSyncData(int seen, e_2 dateTime, int appSteps, int watchSteps) {
        // All three fields are required; report the missing ones otherwise
        if (7 != (seen & 7)) {
            a0.e_2.X(seen, 7, StepsSyncData.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.dateTime = dateTime;
        this.appSteps = appSteps;
        this.watchSteps = watchSteps;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepsSyncData)) {
            return false;
        }
        StepsSyncData stepsSyncData = (StepsSyncData) other;
        if (!k_2.c(this.dateTime, stepsSyncData.dateTime) || this.appSteps != stepsSyncData.appSteps || this.watchSteps != stepsSyncData.watchSteps) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so watchSteps is added directly to the value
        // derived from appSteps and dateTime's hash.
        return Integer.hashCode(this.watchSteps) + a_2.a(this.appSteps, this.dateTime.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("StepsSyncData(dateTime=");
        sb.append(this.dateTime);
        sb.append(", appSteps=");
        sb.append(this.appSteps);
        sb.append(", watchSteps=");
        return d_2.a(sb, this.watchSteps, ')');
    }

    public static final class $serializer implements j0_2<StepsSyncData> {
        public static final StepsSyncData.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            StepsSyncData.$serializer $serializer = new StepsSyncData.$serializer();
            INSTANCE = $serializer;
            l1_2 pluginGeneratedSerialDescriptor = new l1_2("tech.torravel.fitapps_watch.data.model.StepsSyncData", $serializer, 3);
            // appSteps and watchSteps are both ints, read and written the same way. Swapping these
            // two names or their indices would cause no decoding error, but it would silently
            // exchange the two counts.
            pluginGeneratedSerialDescriptor.l("date_time", false);
            pluginGeneratedSerialDescriptor.l("app_steps", false);
            pluginGeneratedSerialDescriptor.l("watch_steps", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 uses c_2.a, the same object that deserialize and serialize pass for
            // dateTime. Both step counts share s0_2.a.
            return new KSerializer[]{c_2.a, s0_2.a, s0_2.a};
        }

        @Override // kotlinx.serialization.KSerializer
        public StepsSyncData deserialize(Decoder decoder) {
            k_2.h(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 input = decoder.c(serialDescriptor);
            input.y();
            Object dateTimeValue = null;
            // The counts start at 0, but the mask decides acceptance. A watch_steps sent as 0 sets
            // bit 4 and is kept; one never sent leaves the bit clear.
            int watchSteps = 0;
            int appSteps = 0;
            int seen = 0;
            boolean decoding = true;
            while (decoding) {
                // An index of -1 ends reading, indices 0 to 2 fill a field, and anything else
                // throws q_2. A repeated index keeps the last value read.
                int index = input.x(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        dateTimeValue = input.o(serialDescriptor, 0, c_2.a, dateTimeValue);
                        seen |= 1;
                    } else if (index == 1) {
                        appSteps = input.l(serialDescriptor, 1);
                        seen |= 2;
                    } else if (index != 2) {
                        throw new q_2(index);
                    } else {
                        watchSteps = input.l(serialDescriptor, 2);
                        seen |= 4;
                    }
                } else {
                    decoding = false;
                }
            }
            input.b(serialDescriptor);
            // Example: date_time and app_steps present without watch_steps gives seen = 1 | 2 = 3.
            // Since 3 & 7 = 3, construction is refused.
            return new StepsSyncData(seen, (e_2) dateTimeValue, appSteps, watchSteps);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, StepsSyncData value) {
            k_2.h(encoder, "encoder");
            k_2.h(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            od.c_2 output = encoder.c(serialDescriptor);
            StepsSyncData.Companion companion = StepsSyncData.Companion;
            k_2.h(output, "output");
            k_2.h(serialDescriptor, "serialDesc");
            output.n(serialDescriptor, 0, c_2.a, value.dateTime);
            output.o(1, value.appSteps, serialDescriptor);
            // Both counts go out under their own indices, in the order the descriptor registered
            // them.
            output.o(2, value.watchSteps, serialDescriptor);
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return m1_2.a;
        }
    }

    public static final class Companion {
        public final KSerializer<StepsSyncData> serializer() {
            return StepsSyncData.$serializer.INSTANCE;
        }
    }

}
