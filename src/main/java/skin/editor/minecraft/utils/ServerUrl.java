/*
 * Each call reads the property afresh, so setting or clearing it takes effect on the next call, as
 * the tests rely on.
 */
package skin.editor.minecraft.utils;

/**
 * The one setting that points the app at another server: where the Java system property
 * skin.editor.server is set (e.g. http://127.0.0.1:40123), the scheme, host and port of a server
 * address are replaced by it; unset, the address stays as given.
 */
public final class ServerUrl {

    private ServerUrl() {
    }

    public static String of(String url) {
        String server = System.getProperty("skin.editor.server");
        // Only the leading scheme and authority are swapped, and the path stays. A null url, or an
        // address without a scheme, comes back unchanged.
        return server == null || url == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
    }
}
