/*
 * Abstract subtype of TlsPlatform that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSslPlatform extends TlsPlatform {
}
