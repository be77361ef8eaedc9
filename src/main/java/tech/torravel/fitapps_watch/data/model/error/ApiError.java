/*
 * Represents one error as two strings, an error type and a message, and converts it to and from
 * kotlinx.serialization form. deserialize marks each string it reads in a two-bit mask, and the
 * constructor goes no further unless both bits are present. serialize writes both strings by
 * index. ErrorResponse in this package builds its errors list serializer from the instance exposed
 * here.
 */
package tech.torravel.fitapps_watch.data.model.error;

import a0.e_2;

import android.support.v4.media.a_2;

import jc.k_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import md.l_2;
import md.q_2;

import od.b_2;
import od.c_2;

import pd.j0_2;
import pd.l1_2;
import pd.m1_2;
import pd.y1_2;

@l_2
public final class ApiError {
    public static final Companion Companion = new Companion();
    public final String errorType;
    public final String message;

    /**
     * Bit 1 stands for errorType and bit 2 for message. The mask with 3 means only those two bits
     * count.
     */
    public ApiError(int seen, String errorType, String message) {
        // Both fields are required; report the missing ones otherwise
        if (3 != (seen & 3)) {
            e_2.X(seen, 3, ApiError.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.errorType = errorType;
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) other;
        if (!k_2.c(this.errorType, apiError.errorType) || !k_2.c(this.message, apiError.message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The fields are combined with a multiplier of 31. For example, an errorType hashing to 2
        // and a message hashing to 5 give 5 + 2 * 31 = 67.
        return this.message.hashCode() + (this.errorType.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = a_2.a("ApiError(errorType=");
        sb.append(this.errorType);
        sb.append(", message=");
        return android.support.v4.media.session.a_2.b(sb, this.message, ')');
    }

    public static final class $serializer implements j0_2<ApiError> {
        public static final ApiError.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            ApiError.$serializer $serializer = new ApiError.$serializer();
            INSTANCE = $serializer;
            l1_2 pluginGeneratedSerialDescriptor = new l1_2("tech.torravel.fitapps_watch.data.model.error.ApiError", $serializer, 2);
            // Indices 0 and 1 follow this registration order. Both fields are strings handled
            // alike, so swapping the order would exchange type and message without any decoding
            // error.
            pluginGeneratedSerialDescriptor.l("errorType", false);
            pluginGeneratedSerialDescriptor.l("message", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{y1_2.a, y1_2.a};
        }

        @Override // kotlinx.serialization.KSerializer
        public ApiError deserialize(Decoder decoder) {
            k_2.h(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 input = decoder.c(serialDescriptor);
            input.y();
            int seen = 0;
            boolean decoding = true;
            String errorType = null;
            String message = null;
            while (decoding) {
                int index = input.x(serialDescriptor);
                // -1 is tested first and ends the loop. Index 0 fills errorType, 1 fills message,
                // and any other index throws q_2. A repeated index keeps the last string read.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    errorType = input.t(serialDescriptor, 0);
                    seen |= 1;
                } else if (index != 1) {
                    throw new q_2(index);
                } else {
                    message = input.t(serialDescriptor, 1);
                    seen |= 2;
                }
            }
            input.b(serialDescriptor);
            // Example: a payload with only errorType leaves seen = 1. Since 1 & 3 = 1, not 3, the
            // constructor stops.
            return new ApiError(seen, errorType, message);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ApiError value) {
            k_2.h(encoder, "encoder");
            k_2.h(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 output = encoder.c(serialDescriptor);
            ApiError.Companion companion = ApiError.Companion;
            k_2.h(output, "output");
            k_2.h(serialDescriptor, "serialDesc");
            // Both strings are written in index order, covering the two bits the constructor
            // requires when the data is read back.
            output.D(0, value.errorType, serialDescriptor);
            output.D(1, value.message, serialDescriptor);
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return m1_2.a;
        }
    }

    public static final class Companion {
        public final KSerializer<ApiError> serializer() {
            return ApiError.$serializer.INSTANCE;
        }
    }

}
