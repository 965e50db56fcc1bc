// Stand-in for the app's servers (catalog API and skin images, templates index, launch-flow config,
// cross-promo, purchase validation, crash reports): one small local HTTP server that serves the files of
// a data folder by path. Run with the system property skin.editor.server set to its address, the app
// sends every server request here (ServerUrl). A path with no file answers 404; a POST is answered
// with the file at its path, or with an empty 200 where there is none.
package skin.editor.minecraft.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class LocalServer {

    private final HttpServer server;

    public LocalServer(File dataFolder) throws IOException {
        this(dataFolder, 0);
    }

    /** On a given port (0: any free one), e.g. to start serving at an address the app already uses. */
    public LocalServer(File dataFolder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(dataFolder, exchange.getRequestURI().getPath());
            boolean found = file.isFile() && file.getCanonicalPath().startsWith(dataFolder.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            int code = found || "POST".equals(exchange.getRequestMethod()) ? 200 : 404;
            if (file.getName().endsWith(".json")) exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to put in skin.editor.server, e.g. http://127.0.0.1:40123 */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
