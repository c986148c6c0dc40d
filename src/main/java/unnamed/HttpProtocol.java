/*
 * Three HTTP versions, each paired with its wire name; HTTP_2, for example, carries h2.
 */
package unnamed;

/**
 * HTTP protocols by their ALPN names.
 */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    public final String protocolName;

    HttpProtocol(String protocolName) {
        this.protocolName = protocolName;
    }
}
