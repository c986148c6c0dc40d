package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back parcelables written in ParcelWriter's layout. Kind 18: BundleHolder.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 18:
                // Skips the object header to walk its fields; field 1 is the bundle, others are skipped.
                parcel.readInt();
                int end = parcel.readInt() + parcel.dataPosition();
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt() & 0xFFFF;
                    int fieldEnd = parcel.readInt() + parcel.dataPosition();
                    if (field == 1) {
                        bundle = parcel.readBundle(ParcelCreator.class.getClassLoader());
                    }
                    parcel.setDataPosition(fieldEnd);
                }
                return new BundleHolder(bundle);
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 18:
                return new BundleHolder[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }
}
