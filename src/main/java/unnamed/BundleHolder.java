/*
 * Wraps a Bundle as a Parcelable whose writeToParcel emits the bundle as field 1 between
 * ParcelWriter.beginObject and finishObject; CREATOR is the shared ParcelCreator selected by 18.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends ParcelableBase {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(18);
    public final Bundle extras;

    public BundleHolder(Bundle bundle) {
        // getClass() throws NullPointerException on a null bundle, so extras is never null.
        bundle.getClass();
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        int headerPosition = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.finishObject(parcel, headerPosition);
    }
}
