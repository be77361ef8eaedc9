/*
 * Carries the six values of a token response (access token, expiry, refresh token, scope, token
 * type and user id) and maps them to and from kotlinx.serialization formats under snake_case keys.
 * $serializer.deserialize reads each element with a primitive string or int decoder and sets one
 * bit of a six-bit mask per element. The constructor then refuses the object unless all six bits,
 * 63 in total, are set. serialize writes the six values back in index order, and
 * Companion.serializer() returns the shared $serializer.
 */
package tech.torravel.fitapps_watch.data.model.response;

import util.DimensionUtils;

import android.support.v4.media.StringBuilderFactory;
import android.support.v4.media.session.MediaSessionHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import hashing.HashUtils;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import internal.PluginHelpers;
import kotlinx.serialization.internal.StringSerializer;

import strings.StringHashUtils;

@Serializable
public final class AuthResponse {
    /**
     * Hands out the $serializer singleton for this class through serializer().
     */
    public static final Companion Companion = new Companion();

    public final String accessToken;
    /**
     * Filled by decodeIntElement from the "expires_in" key, so the input must hold a whole number
     * there.
     */
    public final int expiresIn;

    public final String refreshToken;

    public final String scope;

    public final String tokenType;

    public final String userId;

    /**
     * The mask bits follow the descriptor indices, 1, 2, 4, 8, 16 and 32, in the same order as the
     * parameters. For example, input missing only "user_id" gives seen = 31, and 31 & 63 = 31, not
     * 63, so construction fails.
     */
    public AuthResponse(int seen, String accessToken, int expiresIn, String refreshToken, String scope, String tokenType, String userId) {
        // Each bit of seen marks a decoded field; all six fields are required.
        if (63 != (seen & 63)) {
            // Throws with the goal mask 63 and the descriptor, so the error names every element
            // whose bit is still clear.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.tokenType = tokenType;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthResponse)) {
            return false;
        }
        AuthResponse authResponse = (AuthResponse) other;
        // expiresIn is an int and is compared with ==; the five strings go through areEqual.
        return Intrinsics.areEqual(this.accessToken, authResponse.accessToken)
                && this.expiresIn == authResponse.expiresIn
                && Intrinsics.areEqual(this.refreshToken, authResponse.refreshToken)
                && Intrinsics.areEqual(this.scope, authResponse.scope)
                && Intrinsics.areEqual(this.tokenType, authResponse.tokenType)
                && Intrinsics.areEqual(this.userId, authResponse.userId);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 after each one except the last,
        // and int overflow simply wraps. For example, if every hash is 1, the values are 31, 992,
        // 30783, 954304 and 29583455, and the result is 29583456.
        int i = this.accessToken.hashCode() * 31;
        int withExpiresIn = (i + Integer.hashCode(this.expiresIn)) * 31;
        int withRefreshToken = (withExpiresIn + this.refreshToken.hashCode()) * 31;
        int withScope = (withRefreshToken + this.scope.hashCode()) * 31;
        int withTokenType = (withScope + this.tokenType.hashCode()) * 31;
        return this.userId.hashCode() + withTokenType;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AuthResponse(accessToken=")
                .append(this.accessToken)
                .append(", expiresIn=").append(this.expiresIn)
                .append(", refreshToken=").append(this.refreshToken)
                .append(", scope=").append(this.scope)
                .append(", tokenType=").append(this.tokenType)
                .append(", userId=").append(this.userId).append(')').toString();
    }

    /**
     * Stateless singleton whose descriptor gives the six element names and indices that every
     * method below relies on.
     */
    public static final class $serializer implements GeneratedSerializer<AuthResponse> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            AuthResponse.$serializer serializer = new AuthResponse.$serializer();
            INSTANCE = serializer;
            // The element count 6 must equal the number of addElement calls, and each call's
            // position sets that key's index and mask bit.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                    "tech.torravel.fitapps_watch.data.model.response.AuthResponse",
                    serializer,
                    6
            );
            serialDesc.addElement("access_token", false);
            serialDesc.addElement("expires_in", false);
            serialDesc.addElement("refresh_token", false);
            serialDesc.addElement("scope", false);
            serialDesc.addElement("token_type", false);
            serialDesc.addElement("user_id", false);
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
            // A single StringSerializer fills positions 0 and 2 to 5, and IntSerializer sits at
            // position 1 to match expires_in.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{
                    stringSerializer,
                    IntSerializer.INSTANCE,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer,
                    stringSerializer
            };
        }

        @Override
        public AuthResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            String accessToken = null;
            String refreshToken = null;
            String scope = null;
            String tokenType = null;
            String userId = null;
            int seen = 0;
            // Starts at 0 only as a placeholder; the mask check in the constructor ensures it was
            // actually read.
            int expiresIn = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                // Each case decodes one element by its descriptor index and sets its bit; a
                // repeated key overwrites the earlier value, because primitive decoders take no
                // previous value.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        accessToken = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        expiresIn = input.decodeIntElement(serialDesc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        refreshToken = input.decodeStringElement(serialDesc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        scope = input.decodeStringElement(serialDesc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        tokenType = input.decodeStringElement(serialDesc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        userId = input.decodeStringElement(serialDesc, 5);
                        seen |= 32;
                        break;
                    default:
                        // Indices above 5 do not exist in the descriptor, so decoding stops rather
                        // than dropping the element.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor runs its mask check.
            input.endStructure(serialDesc);
            return new AuthResponse(seen, accessToken, expiresIn, refreshToken, scope, tokenType, userId);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, AuthResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // All six elements are written in index order, every time, with the matching primitive
            // encoder for each type.
            output.encodeStringElement(serialDesc, 0, value.accessToken);
            output.encodeIntElement(serialDesc, 1, value.expiresIn);
            output.encodeStringElement(serialDesc, 2, value.refreshToken);
            output.encodeStringElement(serialDesc, 3, value.scope);
            output.encodeStringElement(serialDesc, 4, value.tokenType);
            output.encodeStringElement(serialDesc, 5, value.userId);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public final KSerializer<AuthResponse> serializer() {
            return AuthResponse.$serializer.INSTANCE;
        }
    }
}
