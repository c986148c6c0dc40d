/*
 * Plain JVM tests of library types: PreferenceMap's defensive copies, freezing and equality, the
 * value semantics of AnswerPersistenceResult, SemaphoreSegment removal once all slots are
 * cancelled, and ConscryptTlsSupport. The TLS test makes a certificate with keytool, serves it
 * over loopback and makes the platform trust it through system properties. It then connects twice
 * to check hostname verification and the ALPN result. The finally block undoes the provider and
 * property changes, which are global to the JVM.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Security;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;
import org.conscrypt.Conscrypt;
import org.junit.Test;

public class LibraryTest {
    @Test
    public void preferenceMapCopiesValuesAndRefusesOnceFrozen() {
        // A map built with this flag set to true refuses set with IllegalStateException; this one
        // stays open to changes.
        PreferenceMap preferences = new PreferenceMap(false);
        PreferenceKey bytesKey = new PreferenceKey("bytes"), setKey = new PreferenceKey("set");
        byte[] bytes = {1, 2};
        preferences.set(bytesKey, bytes);
        // Changing the caller's array after set leaves the stored [1, 2], and changing an array
        // read back does not reach the map either, so both directions copy.
        bytes[0] = 9;
        byte[] read = (byte[]) preferences.asMap().get(bytesKey);
        assertArrayEquals(new byte[]{1, 2}, read);
        read[1] = 9;
        assertArrayEquals(new byte[]{1, 2}, (byte[]) preferences.asMap().get(bytesKey));
        Set<String> set = new HashSet<>(Arrays.asList("a"));
        preferences.set(setKey, set);
        set.add("b");
        Set<?> stored = (Set<?>) preferences.asMap().get(setKey);
        assertEquals(Collections.singleton("a"), stored);
        // The stored set is a copy taken at set time and cannot be modified.
        assertThrows(UnsupportedOperationException.class, () -> stored.clear());
        // toString prints one entry per line in insertion order, with arrays shown by their
        // contents.
        assertEquals("{\n  bytes = [1, 2],\n  set = [a]\n}", preferences.toString());

        // Equality and hash code follow the contents only, so a frozen copy equals the open
        // original.
        PreferenceMap other = new PreferenceMap(new LinkedHashMap<>(preferences.asMap()), true);
        assertEquals(preferences, other);
        assertEquals(preferences.hashCode(), other.hashCode());
        // Setting null removes the key rather than storing a null value.
        preferences.set(setKey, null);
        assertFalse(preferences.asMap().containsKey(setKey));
        assertNotEquals(preferences, other);
        assertThrows(IllegalStateException.class, () -> other.set(setKey, null));
    }

    @Test
    public void answerPersistenceResultComparesAndPrintsAllFields() {
        AnswerPersistenceResult result = new AnswerPersistenceResult(new AnswerRequest(7, true), true, 10, null, 3);
        AnswerPersistenceResult same = new AnswerPersistenceResult(new AnswerRequest(7, true), true, 10, null, 3);
        assertEquals(result, same);
        assertEquals(result.hashCode(), same.hashCode());
        // A null progressCount and a 0 progressCount count as different values.
        assertNotEquals(result, new AnswerPersistenceResult(new AnswerRequest(7, true), true, 10, 0, 3));
        assertEquals("AnswerPersistenceResult(request=AnswerRequest(wordId=7, correct=true), isNewCompletion=true,"
                + " pointsEarned=10, progressCount=null, trophyThreshold=3)", result.toString());
    }

    @Test
    public void semaphoreSegmentIsRemovedOnceEverySlotIsCancelled() {
        SemaphoreSegment segment = new SemaphoreSegment(1, null, 0);
        // Each cancellation leaves the cancelledSlot marker in its slot, and the segment reports
        // removed only after the last slot is cancelled.
        for (int slot = 0; slot < segment.numberOfSlots(); slot++) {
            assertFalse(segment.isRemoved());
            segment.onCancellation(slot, null);
            assertSame(SemaphoreConstants.cancelledSlot, segment.slots.get(slot));
        }
        assertTrue(segment.isRemoved());
    }

    /**
     * The timeout stops the test if a handshake or an accept hangs.
     */
    @Test(timeout = 60000)
    public void platformTrustVerifiesHostnamesAndAlpnSkipsHttp10() throws Exception {
        assertTrue(ConscryptTlsSupport.isSupported);
        // nanoTime makes the file name unique; the store is deleted in finally, and on exit as a
        // backup.
        File store = new File(System.getProperty("java.io.tmpdir"), "tls-" + System.nanoTime() + ".p12");
        store.deleteOnExit();
        // keytool makes an EC key pair with a self-signed certificate for CN=localhost whose only
        // DNS name is the wildcard, valid for two days.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "EC", "-dname", "CN=localhost", "-ext", "san=dns:*.example.test", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret").start();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, "secret".toCharArray());
        }
        ConscryptTlsSupport tls = new ConscryptTlsSupport();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "secret".toCharArray());
        SSLContext serverContext = tls.createSslContext();
        serverContext.init(keys.getKeyManagers(), null, null);
        // Conscrypt is the platform's first provider, and its default trust store this test's
        // certificate.
        Security.insertProviderAt(tls.provider, 1);
        // Pointing the default trust store at the generated file makes platformTrustManager trust
        // the self-signed certificate; the finally block clears these properties again.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try (SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory()
                .createServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(20000);
            // The server accepts exactly two connections and keeps the protocol of the first
            // handshake that succeeds; the SSLException from the refused second client is ignored
            // so the loop still finishes.
            Future<String> serverProtocol = executor.submit(() -> {
                String selected = null;
                for (int connection = 0; connection < 2; connection++) {
                    try (SSLSocket socket = (SSLSocket) server.accept()) {
                        Conscrypt.setApplicationProtocols(socket, new String[]{"http/1.0", "h2"});
                        socket.startHandshake();
                        selected = selected == null ? Conscrypt.getApplicationProtocol(socket) : selected;
                    } catch (SSLException refusedByClient) {
                    }
                }
                return selected;
            });
            SSLSocketFactory factory = tls.newSocketFactory(tls.platformTrustManager());
            // A wildcard stands for one label: the first host is accepted, the second refused.
            for (String host : new String[]{"a.example.test", "b.a.example.test"}) {
                Socket plain = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
                // The TLS socket wraps the already connected plain socket and, with autoClose
                // true, closes it too.
                try (SSLSocket client = (SSLSocket) factory.createSocket(plain, host, server.getLocalPort(), true)) {
                    client.setSoTimeout(20000);
                    SSLParameters parameters = client.getSSLParameters();
                    // HTTPS endpoint identification makes the handshake check the host name
                    // against the certificate's wildcard.
                    parameters.setEndpointIdentificationAlgorithm("HTTPS");
                    client.setSSLParameters(parameters);
                    // The client is given HTTP/1.0, 1.1 and 2, yet h2 must be chosen even though
                    // the server lists http/1.0 first, so HTTP/1.0 must not reach the client's
                    // ALPN list.
                    tls.configureProtocols(client, host, Arrays.asList(HttpProtocol.HTTP_1_0, HttpProtocol.HTTP_1_1, HttpProtocol.HTTP_2));
                    if (host.startsWith("a.")) {
                        client.startHandshake();
                        assertEquals("h2", tls.getSelectedProtocol(client));
                    } else {
                        assertThrows(SSLHandshakeException.class, client::startHandshake);
                    }
                }
            }
            // The server has to report the same h2 choice for the connection that succeeded.
            assertEquals("h2", serverProtocol.get(20, TimeUnit.SECONDS));
        } finally {
            // Removing the provider and the properties keeps later tests in the same JVM from
            // seeing Conscrypt first or the temporary trust store.
            Security.removeProvider(tls.provider.getName());
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStoreType");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            executor.shutdownNow();
            store.delete();
        }
    }
}
