/*
 * Matches a hostname, case-insensitively, against the subject alternative names of the first
 * certificate in the chain. The common name is never consulted, and a certificate with no such
 * names, or one that fails to parse, is rejected. One stateless INSTANCE serves every check.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Accepts a host named by a DNS or IP subject alternative name of the peer's certificate.
 */
public final class HostnameVerifierHolder implements ConscryptHostnameVerifier {
    public static final HostnameVerifierHolder INSTANCE = new HostnameVerifierHolder();

    @Override
    public boolean verify(X509Certificate[] certificates, String hostname, SSLSession session) {
        try {
            Collection<List<?>> names = certificates[0].getSubjectAlternativeNames();
            String host = hostname.toLowerCase(Locale.ROOT);
            for (List<?> name : names == null ? Collections.<List<?>>emptyList() : names) {
                // Each name entry is a list holding the type number and then the value.
                int type = (Integer) name.get(0);
                String value = String.valueOf(name.get(1)).toLowerCase(Locale.ROOT);
                // Type 2 is a DNS name, whose "*." stands for exactly one leftmost label; type 7 an IP address.
                if ((type == 2 || type == 7) && value.equals(host)) {
                    return true;
                }
                // "*.example.com" matches "a.example.com": the host ends with ".example.com", and
                // its first dot, at index 1, equals 13 - 13 + 1. "a.b.example.com" fails because
                // its first dot is at 1, not 3. ".example.com" fails because indexOf must be above
                // 0.
                if (type == 2 && value.startsWith("*.") && host.endsWith(value.substring(1)) && host.indexOf('.') > 0 && host.indexOf('.') == host.length() - value.length() + 1) {
                    return true;
                }
            }
        } catch (CertificateParsingException e) {
        }
        return false;
    }
}
