/*
 * Holds one intraday data set, a list of IntradayApiModel entries with an integer interval and a
 * type string, and converts it to and from kotlinx.serialization form. The nested $serializer owns
 * one shared descriptor with three elements. deserialize reads the elements in any order, records
 * each arrival as a bit in a mask, and passes that mask to the constructor, which stops unless all
 * three bits are set. serialize writes the same elements by index, and Companion.serializer hands
 * out the single serializer instance.
 */
package tech.torravel.fitapps_watch.data.model;

import a0.e_2;

import java.util.List;

import jc.k_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l7.a_2;

import md.l_2;
import md.q_2;

import od.b_2;
import od.c_2;

import pd.j0_2;
import pd.l1_2;
import pd.m1_2;
import pd.s0_2;
import pd.y1_2;

@l_2
public final class IntradayDataSet {
    public static final Companion Companion = new Companion();
    public final String dataSetType;
    public final List<IntradayApiModel> dataSet;
    public final int dataSetInterval;

    /**
     * The mask comes first and the fields follow in serial index order, which differs from the
     * field declaration order above: bit 1 is dataSet, bit 2 is dataSetInterval and bit 4 is
     * dataSetType.
     */
    public IntradayDataSet(int seen, List<IntradayApiModel> dataSet, int dataSetInterval, String dataSetType) {
        // All three fields are required; report the missing ones otherwise
        if (7 != (seen & 7)) {
            e_2.X(seen, 7, IntradayDataSet.$serializer.INSTANCE.getDescriptor());
            // Throwing null raises a NullPointerException if the preceding call returns, so a
            // half-filled object is never built.
            throw null;
        }
        this.dataSet = dataSet;
        this.dataSetInterval = dataSetInterval;
        this.dataSetType = dataSetType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntradayDataSet)) {
            return false;
        }
        IntradayDataSet intradayDataSet = (IntradayDataSet) other;
        if (!k_2.c(this.dataSet, intradayDataSet.dataSet) || this.dataSetInterval != intradayDataSet.dataSetInterval || !k_2.c(this.dataSetType, intradayDataSet.dataSetType)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.dataSetType.hashCode() + a_2.a(this.dataSetInterval, this.dataSet.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Each value is labelled with its Java field name rather than its serial name, e.g.
        // dataSetType rather than datasetType.
        StringBuilder sb = android.support.v4.media.a_2.a("IntradayDataSet(dataSet=");
        sb.append(this.dataSet);
        sb.append(", dataSetInterval=");
        sb.append(this.dataSetInterval);
        sb.append(", dataSetType=");
        return android.support.v4.media.session.a_2.b(sb, this.dataSetType, ')');
    }

    public static final class $serializer implements j0_2<IntradayDataSet> {
        public static final IntradayDataSet.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            IntradayDataSet.$serializer $serializer = new IntradayDataSet.$serializer();
            INSTANCE = $serializer;
            // The registration order fixes indices 0, 1 and 2 as used by childSerializers,
            // deserialize and serialize, and these strings rather than the Java names are the keys
            // in encoded data.
            l1_2 pluginGeneratedSerialDescriptor = new l1_2("tech.torravel.fitapps_watch.data.model.IntradayDataSet", $serializer, 3);
            pluginGeneratedSerialDescriptor.l("dataset", false);
            pluginGeneratedSerialDescriptor.l("datasetInterval", false);
            pluginGeneratedSerialDescriptor.l("datasetType", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // There is one entry per element, in index order. Index 0 is built from
            // IntradayApiModel's serializer just as deserialize and serialize build theirs, so a
            // change to the list's item type must be made in all three places.
            return new KSerializer[]{new pd.e_2(IntradayApiModel.$serializer.INSTANCE, 0), s0_2.a, y1_2.a};
        }

        @Override // kotlinx.serialization.KSerializer
        public IntradayDataSet deserialize(Decoder decoder) {
            int updatedSeen;
            k_2.h(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            b_2 input = decoder.c(serialDescriptor);
            input.y();
            Object dataSetValue = null;
            int dataSetInterval = 0;
            // The constructor checks bits, not values, so an interval actually sent as 0 is kept,
            // while an absent one fails even though the local also holds 0.
            int seen = 0;
            String dataSetType = null;
            boolean decoding = true;
            while (decoding) {
                // An index of -1 ends the loop, and any index other than 0, 1 or 2 throws q_2. A
                // repeated index overwrites the earlier value, and OR-ing its bit again changes
                // nothing.
                int index = input.x(serialDescriptor);
                if (index != -1) {
                    if (index == 0) {
                        dataSetValue = input.o(serialDescriptor, 0, new pd.e_2(IntradayApiModel.$serializer.INSTANCE, 0), dataSetValue);
                        updatedSeen = seen | 1;
                    } else if (index == 1) {
                        dataSetInterval = input.l(serialDescriptor, 1);
                        updatedSeen = seen | 2;
                    } else if (index != 2) {
                        throw new q_2(index);
                    } else {
                        dataSetType = input.t(serialDescriptor, 2);
                        updatedSeen = seen | 4;
                    }
                    seen = updatedSeen;
                } else {
                    decoding = false;
                }
            }
            input.b(serialDescriptor);
            // Example: dataset and datasetType present without datasetInterval gives seen = 1 | 4
            // = 5. Since 5 & 7 = 5, not 7, the constructor refuses it.
            return new IntradayDataSet(seen, (List) dataSetValue, dataSetInterval, dataSetType);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, IntradayDataSet value) {
            k_2.h(encoder, "encoder");
            k_2.h(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            c_2 output = encoder.c(serialDescriptor);
            IntradayDataSet.Companion companion = IntradayDataSet.Companion;
            k_2.h(output, "output");
            k_2.h(serialDescriptor, "serialDesc");
            // All three elements are written by index, matching the three bits the constructor
            // demands when the data is read back.
            output.n(serialDescriptor, 0, new pd.e_2(IntradayApiModel.$serializer.INSTANCE, 0), value.dataSet);
            output.o(1, value.dataSetInterval, serialDescriptor);
            output.D(2, value.dataSetType, serialDescriptor);
            output.b(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return m1_2.a;
        }
    }

    public static final class Companion {
        public final KSerializer<IntradayDataSet> serializer() {
            return IntradayDataSet.$serializer.INSTANCE;
        }
    }

}
