package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Field-tagged parcel layout: each field, and the object itself, is a header int (0xFFFF0000 | id)
 * followed by a length int that is patched once its content is written.
 */
public final class ParcelWriter {
    // Returns the position after the length placeholder, for finishObject.
    public static int beginObject(Parcel parcel, int header) {
        parcel.writeInt(0xFFFF0000 | header);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeBundle(Parcel parcel, int field, Bundle bundle) {
        int position = beginObject(parcel, field);
        parcel.writeBundle(bundle);
        finishObject(parcel, position);
    }

    // Patches the length placeholder before position with the bytes written since.
    public static void finishObject(Parcel parcel, int position) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(position - 4);
        parcel.writeInt(end - position);
        parcel.setDataPosition(end);
    }
}
