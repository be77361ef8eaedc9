/*
 * Wraps a list of ApiError values and converts it to and from kotlinx.serialization form. Its
 * single element, errors, is encoded and decoded with a serializer built from
 * ApiError.$serializer. deserialize sets one bit when errors arrives, and the constructor accepts
 * nothing without it. serialize writes the list back at index 0, and Companion.serializer exposes
 * the one shared instance.
 */
package tech.torravel.fitapps_watch.data.model.error;

import a0.e_2;

import android.support.v4.media.a_2;

import java.util.List;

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

@l_2
public final class ErrorResponse {
    public static final Companion Companion = new Companion();
    public final List<ApiError> errors;

    /**
     * Only bit 1 is tested, so any other bits in seen are ignored.
     */
    public ErrorResponse(int seen, List<ApiError> errors) {
        // The errors field is required; report it missing otherwise
        if (1 != (seen & 1)) {
            e_2.X(seen, 1, ErrorResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.errors = errors;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResponse)) {
            return false;
        }
        if (!k_2.c(this.errors, ((ErrorResponse) other).errors)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the list's own hash, which matches equals, since equals compares nothing but
        // errors.
        return this.errors.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = a_2.a("ErrorResponse(errors=");
        sb.append(this.errors);
        sb.append(')');
        return sb.toString();
    }

    public static final class $serializer implements j0_2<ErrorResponse> {
        public static final ErrorResponse.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            ErrorResponse.$serializer $serializer = new ErrorResponse.$serializer();
            INSTANCE = $serializer;
            l1_2 pluginGeneratedSerialDescriptor = new l1_2("tech.torravel.fitapps_watch.data.model.error.ErrorResponse", $serializer, 1);
            // With a single element, 0 is the only valid index, and errors is its key in encoded
            // data.
            pluginGeneratedSerialDescriptor.l("errors", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // This entry is built the same way as the serializers that deserialize and serialize
            // create for index 0, and all three must stay in step.
            return new KSerializer[]{new pd.e_2(ApiError.$serializer.INSTANCE, 0)};
        }

        @Override // kotlinx.serialization.KSerializer
        public ErrorResponse deserialize(Decoder decoder) {
            k_2.h(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 input = decoder.c(serialDescriptor);
            input.y();
            // decoding is an int used as a flag: 1 keeps the loop running and 0 stops it.
            int decoding = 1;
            Object errorsValue = null;
            int seen = 0;
            while (decoding != 0) {
                int index = input.x(serialDescriptor);
                // Input with no elements ends the loop at once with seen still 0. Since 0 & 1 = 0,
                // the constructor refuses it. An errors element holding an empty list still sets
                // the bit and is accepted.
                if (index == -1) {
                    decoding = 0;
                } else if (index != 0) {
                    throw new q_2(index);
                } else {
                    // A repeated errors element replaces errorsValue with the latest result, and
                    // the earlier value is passed in as the last argument.
                    errorsValue = input.o(serialDescriptor, 0, new pd.e_2(ApiError.$serializer.INSTANCE, 0), errorsValue);
                    seen |= 1;
                }
            }
            input.b(serialDescriptor);
            return new ErrorResponse(seen, (List) errorsValue);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ErrorResponse value) {
            k_2.h(encoder, "encoder");
            k_2.h(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 output = encoder.c(serialDescriptor);
            ErrorResponse.Companion companion = ErrorResponse.Companion;
            k_2.h(output, "output");
            k_2.h(serialDescriptor, "serialDesc");
            // Writing the list at index 0 covers the one bit the constructor checks when the data
            // is read back.
            output.n(serialDescriptor, 0, new pd.e_2(ApiError.$serializer.INSTANCE, 0), value.errors);
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return m1_2.a;
        }
    }

    public static final class Companion {
        public final KSerializer<ErrorResponse> serializer() {
            return ErrorResponse.$serializer.INSTANCE;
        }
    }

}
