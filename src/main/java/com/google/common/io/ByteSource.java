/*
 * Abstract byte source whose nested subclasses differ mainly in toString. Only ByteArrayByteSource
 * holds state: an array, a start offset and a length. Its toString checks that range and turns
 * every byte into two characters from a Base16Encoding table. It then passes the text to a_2.l
 * along with the literals "ByteSource.wrap(" and ")". EmptyByteSource builds on that class and
 * returns a fixed string instead.
 */
package com.google.common.io;

import com.google.android.exoplayer2.extractor.mkv.a_2;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

@GwtIncompatible
@ElementTypesAreNonnullByDefault
public abstract class ByteSource {

  public class AsCharSource extends CharSource {

    @Override
    public final String toString() {
      throw null;
    }
  }

  public final class SlicedByteSource extends ByteSource {

    @Override
    public final String toString() {
      throw null;
    }
  }

  public static final class ConcatenatedByteSource extends ByteSource {

    @Override
    public final String toString() {
      return a_2.k("null".length() + 19, "ByteSource.concat(null)");
    }
  }

  /**
   * A byte source that reads from a byte array.
   */
  public static class ByteArrayByteSource extends ByteSource {

    /**
     * The caller's array itself, not a copy, so later writes to it change what toString prints.
     */
    public final byte[] a;

    /**
     * Start offset into a; this constructor always sets it to 0.
     */
    public final int b;

    /**
     * Number of bytes covered, set to the full array length.
     */
    public final int c;

    public ByteArrayByteSource(byte[] bytes) {
      this.a = bytes;
      this.b = 0;
      this.c = bytes.length;
    }

    @Override
    public String toString() {
      BaseEncoding encoding = BaseEncoding.a;
      int off = this.b;
      int len = this.c;
      int end = off + len;
      byte[] bytes = this.a;
      // Requires 0 <= b <= b + c <= a.length, else IndexOutOfBoundsException; with the
      // constructor's values it always holds.
      Preconditions.checkPositionIndexes(off, end, bytes.length);
      BaseEncoding.Alphabet alphabet = ((BaseEncoding.StandardBaseEncoding) encoding).b;
      // IntMath.divide with CEILING rounds up, so 5 over a divisor of 2 gives 3, not 2.
      int tmp = IntMath.divide(len, alphabet.e, RoundingMode.CEILING);
      StringBuilder builder = new StringBuilder(alphabet.d * tmp);
      try {
        // BaseEncoding.a must be a Base16Encoding; any other type throws ClassCastException here,
        // which the IOException catch does not handle.
        BaseEncoding.Base16Encoding base16 = (BaseEncoding.Base16Encoding) encoding;
        Preconditions.checkPositionIndexes(off, end, bytes.length);
        // each byte becomes two chars: table[value] and table[value | 0x100]
        for (int i = 0; i < len; i++) {
          // Masking turns the signed byte into 0 to 255, e.g. byte -1 becomes 255 and reads
          // entries 255 and 511; unmasked, the index would be negative.
          int value = bytes[off + i] & 0xff;
          char[] table = base16.d;
          ((Appendable) builder).append(table[value]);
          ((Appendable) builder).append(table[value | 0x100]);
        }
      } catch (IOException impossible) {
        // StringBuilder's append never throws IOException; the catch is there only because
        // Appendable declares it.
        throw new AssertionError(impossible);
      }
      String str = Ascii.d(builder.toString());
      return a_2.l(a_2.c(str, 17), "ByteSource.wrap(", str, ")");
    }
  }

  public static final class EmptyByteSource extends ByteArrayByteSource {

    @Override
    public final String toString() {
      return "ByteSource.empty()";
    }

    protected EmptyByteSource() {
      super(new byte[0]);
    }
  }
}
