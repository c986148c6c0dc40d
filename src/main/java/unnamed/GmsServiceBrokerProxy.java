/*
 * Client-side binder proxy for the IGmsServiceBroker interface. getServiceFromBroker writes the
 * interface token, the callbacks binder, a presence flag and the request into a parcel, transacts
 * with code 46, and rethrows any failure, checked or not, unchanged through sneakyThrow.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getServiceFromBroker(ServiceCallbacks callbacks, ServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                // Writing 1 before the parcelable marks it as non-null, following the usual AIDL
                // layout the receiving side reads.
                data.writeInt(1);
                ParcelCodec.writeParcelable(request, data, 0);
                this.binder.transact(46, data, reply, 0);
                // readException rethrows an exception reported by the remote side; the finally
                // block recycles both parcels whether or not it throws.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
