/*
 * Tests library code that needs Android types under Robolectric: screen-view logging and fetching
 * user properties through AnalyticsEventTask, the parcel round trip of BundleHolder, and the
 * binder transaction GmsServiceBrokerProxy sends. Broker plays the remote side of that
 * transaction, checks what the proxy wrote and replies with success or a given exception.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryAndroidTest {
    @Test
    public void screenViewIsLoggedAndPropertiesAreFetchedThroughTasks() {
        Analytics.logScreenView(RuntimeEnvironment.getApplication(), "course_words_learned_view", null);
        AnalyticsService service = AnalyticsManager.getInstance().host.service;
        AnalyticsService.LoggedEvent event = service.loggedEvents.get(service.loggedEvents.size() - 1);
        assertEquals("screen_view", event.name);
        assertEquals("course_words_learned_view", event.params.getString("screen_name"));

        service.setUserProperty("level", "6");
        List<Object> results = new ArrayList<>();
        // run() executes the task on this thread, so its callback has added the properties Bundle
        // before the next line reads it.
        new AnalyticsEventTask(AnalyticsManager.getInstance().host, null, "app", false, results::add).run();
        Bundle properties = (Bundle) results.get(0);
        assertEquals("6", properties.getString("level"));

        // Without a service the task fails and still answers its callback, with null.
        new AnalyticsEventTask(new AnalyticsHost(null), null, "app", false, results::add).run();
        assertEquals(2, results.size());
        assertNull(results.get(1));
    }

    @Test
    public void bundleHolderRoundTripsThroughItsCreator() {
        Bundle extras = new Bundle();
        extras.putString("word", "学");
        Parcel parcel = Parcel.obtain();
        // An int written after the holder is read back after createFromParcel, which shows the
        // creator consumed exactly what writeToParcel wrote, no more and no less.
        new BundleHolder(extras).writeToParcel(parcel, 0);
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        BundleHolder read = BundleHolder.CREATOR.createFromParcel(parcel);
        assertEquals("学", read.extras.getString("word"));
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }

    /**
     * Stands in for the remote broker: it checks the interface token, the transaction code, the
     * callbacks binder and the request values in the order the proxy writes them, then replies
     * with no exception or with failure.
     */
    static final class Broker extends Binder {
        final RuntimeException failure;

        Broker(RuntimeException failure) {
            this.failure = failure;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            assertEquals(46, code);
            assertNotNull(data.readStrongBinder());
            assertEquals(1, data.readInt());
            assertEquals(5, data.readInt());
            assertEquals("es.cyrodor.hsk6", data.readString());
            if (failure == null) {
                reply.writeNoException();
            } else {
                // writeException puts the exception into the reply so the proxy's side can rethrow
                // it with the same type and message.
                reply.writeException(failure);
            }
            return true;
        }
    }

    @Test
    public void brokerCallSendsTheRequestAndRethrowsTheRemoteException() {
        // The values 5 and the package name are the ones Broker reads back and checks.
        ServiceRequest request = new ServiceRequest(5, "es.cyrodor.hsk6");
        new GmsServiceBrokerProxy(new Broker(null)).getServiceFromBroker(new ServiceCallbacks(), request);
        SecurityException refused = new SecurityException("not allowed");
        GmsServiceBrokerProxy failing = new GmsServiceBrokerProxy(new Broker(refused));
        SecurityException thrown = assertThrows(SecurityException.class, () -> failing.getServiceFromBroker(new ServiceCallbacks(), request));
        assertEquals("not allowed", thrown.getMessage());
    }
}
