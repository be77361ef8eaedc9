/*
 * Parcelable creator that rebuilds a CastDevice from a SafeParcel stream. For each field it reads
 * a header int, switches on the field id to pick the matching SafeParcelReader call, and holds the
 * value in a local until dataPosition reaches the bound returned by E. The locals are then passed
 * to the CastDevice constructor, ordered by field id.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

public final class zzs implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
				// Object fields start as null, so any id missing from the parcel reaches the
				// constructor as null.
				String field2 = null;
				String field3 = null;
				ArrayList images = null;
				String field4 = null;
				String field5 = null;
				String field6 = null;
				String field11 = null;
				String field12 = null;
				String field14 = null;
				byte[] field15 = null;
				String field16 = null;
				com.google.android.gms.cast.internal.zzaa field18 = null;
				Integer field19 = null;
        // Primitive fields missing from the parcel stay 0 or false, except field 10, which starts
        // at -1 and so differs from a written 0.
        int field7 = 0;
        int field9 = 0;
        int field13 = 0;
        boolean field17 = false;
        int field10 = -1;

        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.E(parcel);
        while(parcel.dataPosition() < end) {
					// Each field begins with a header int, and the whole header, not just the id,
					// is passed to the reader call for that case.
					int header = parcel.readInt();
					// The low 16 bits of the header hold the field id.
					switch((char)header) {
						case 2: {
							field2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 3: {
							field3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 4: {
							field4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 5: {
							field5 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 6: {
							field6 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 7: {
							field7 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.x(parcel, header);
							break;
						}
						case 8: {
							// Field 8 is a list of WebImage objects built with WebImage.CREATOR.
							images = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.n(parcel, header, WebImage.CREATOR);
							break;
						}
						case 9: {
							field9 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.x(parcel, header);
							break;
						}
						case 10: {
							field10 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.x(parcel, header);
							break;
						}
						case 11: {
							field11 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 12: {
							field12 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 13: {
							field13 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.x(parcel, header);
							break;
						}
						case 14: {
							field14 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 15: {
							field15 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.c(parcel, header);
							break;
						}
						case 16: {
							field16 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, header);
							break;
						}
						case 17: {
							field17 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.p(parcel, header);
							break;
						}
						case 18: {
							// Field 18 is a nested parcelable read with zzaa's creator and cast
							// back to zzaa.
							field18 = (com.google.android.gms.cast.internal.zzaa) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.i(parcel, header, com.google.android.gms.cast.internal.zzaa.CREATOR);
							break;
						}
						case 19: {
							// Field 19 is boxed as an Integer, so it stays null when absent,
							// unlike the int fields.
							field19 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.y(parcel, header);
							break;
						}
						default: {
							// Ids with no case here are not stored; only their header is passed to
							// D.
							com.google.android.gms.common.internal.safeparcel.SafeParcelReader.D(parcel, header);
						}
					}
        }

        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.o(parcel, end);
				// Arguments follow field ids 2 through 19 in order, so images (id 8) is the
				// seventh argument, placed between field7 and field9.
				return new CastDevice(field2, field3, field4, field5, field6, field7, images, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array as Parcelable.Creator requires; its elements start out null.
        return new CastDevice[size];
    }
}
