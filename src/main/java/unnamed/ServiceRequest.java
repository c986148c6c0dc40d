package unnamed;

import android.os.Parcel;

/**
 * Asks a service broker for one service on behalf of a calling package.
 */
public final class ServiceRequest extends ParcelableBase {
    public final int serviceId;
    public final String callingPackage;

    public ServiceRequest(int serviceId, String callingPackage) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.serviceId);
        parcel.writeString(this.callingPackage);
    }
}
