package unnamed;

/**
 * Base of the concrete TLS platforms; the contract is TlsPlatform's.
 */
public abstract class PlatformBase extends TlsPlatform {
}
