/*
 * Checks the version that the Conscrypt provider reports about itself.
 */
package unnamed;

import org.conscrypt.Conscrypt;

public final class ConscryptLoader {
    // Conscrypt 2.1.0 or later is required.
    public static boolean isSupportedVersion() {
        Conscrypt.Version version = Conscrypt.version();
        if (version == null) {
            return false;
        }
        if (version.major() != 2) {
            // Major 3 passes and major 1 fails whatever the minor is. Only major 2 looks at the
            // minor, so 2.0 fails and 2.1 passes; a null version fails.
            return version.major() > 2;
        }
        return version.minor() >= 1;
    }
}
