package unnamed;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * What a TLS platform offers: contexts, socket factories, trust and ALPN protocol negotiation.
 */
public abstract class TlsPlatform {
    public abstract void configureProtocols(SSLSocket sslSocket, String hostname, List protocols);

    public abstract String getSelectedProtocol(SSLSocket sslSocket);

    public abstract SSLContext createSslContext() throws NoSuchAlgorithmException;

    public abstract SSLSocketFactory newSocketFactory(X509TrustManager trustManager);

    public abstract X509TrustManager platformTrustManager();
}
