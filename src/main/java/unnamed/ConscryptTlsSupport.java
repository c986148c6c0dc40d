/*
 * Supplies TLS through the Conscrypt provider. A static probe sets isSupported once, when the
 * class loads. Each instance creates its own provider, which createSslContext uses and
 * newSocketFactory builds on with a caller-supplied trust manager. platformTrustManager takes the
 * default X509 trust manager and attaches a hostname verifier to it. configureProtocols and
 * getSelectedProtocol set and read application-protocol names only on Conscrypt sockets.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;

public final class ConscryptTlsSupport extends AbstractSslPlatform {
    public static final boolean isSupported;
    public final Provider provider;

    static {
        // Conscrypt is optional; missing classes mean it is not supported.
        boolean conscryptAvailable = false;

        try {
            // Passing false for initialize checks only that the class can be found, without
            // running its static initializer. A missing class is caught below and leaves the flag
            // false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptLoader.class.getClassLoader());

            // Support requires both that the library reports itself available and that its version
            // passes ConscryptLoader's check.
            if (Conscrypt.isAvailable() && ConscryptLoader.isSupportedVersion()) {
                conscryptAvailable = true;
            }
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
        }
        isSupported = conscryptAvailable;
    }

    public ConscryptTlsSupport() {
        Provider newProvider = Conscrypt.newProvider();
        this.provider = newProvider;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List list) {
        // Sockets from other providers are left unchanged.
        if (Conscrypt.isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ArrayList arrayList = new ArrayList();
            for (Object item : list) {
                // HTTP_1_0 entries are filtered out, and the remaining protocols keep their order
                // as they are turned into names for the socket.
                if ((HttpProtocol) item != HttpProtocol.HTTP_1_0) {
                    arrayList.add(item);
                }
            }
            ArrayList arrayList2 = new ArrayList(arrayList.size());
            for (Object item : arrayList) {
                arrayList2.add(((HttpProtocol) item).protocolName);
            }
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) arrayList2.toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        // Returns null for sockets that Conscrypt does not own.
        return null;
    }

    @Override
    public final SSLContext createSslContext() throws NoSuchAlgorithmException {
        // Tying the context to this instance's provider makes sockets from newSocketFactory use
        // Conscrypt.
        SSLContext instance = SSLContext.getInstance("TLS", this.provider);
        return instance;
    }

    @Override
    public final SSLSocketFactory newSocketFactory(X509TrustManager x509TrustManager) {
        try {
            SSLContext sslContext = createSslContext();
            // The null key managers and null random source leave those choices to the context's
            // defaults, so only the given trust manager is set.
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            return socketFactory;
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates as the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            instance.init((KeyStore) null);
            TrustManager[] trustManagers = instance.getTrustManagers();
            // Exactly one trust manager, and it an X509TrustManager, is accepted; any other result
            // is reported through LogUtils.fail with the full list, and null is returned.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                    Conscrypt.setHostnameVerifier(x509TrustManager, HostnameVerifierHolder.INSTANCE);
                    return x509TrustManager;
                }
            }
            String arrays = Arrays.toString(trustManagers);
            LogUtils.fail("Unexpected default trust managers: ".concat(arrays));
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
