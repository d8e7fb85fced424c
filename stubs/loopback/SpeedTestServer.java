// Stand-in for the public speed-test file server: a loopback HTTP server that serves the download and takes the upload.
package loopback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * GET of any path answers with a file of DOWNLOAD_SIZE bytes; POST reads the whole body and
 * answers 200 with the number of bytes taken. The client times the transfer itself.
 */
public class SpeedTestServer {

    public static final int DOWNLOAD_SIZE = 1024 * 1024;

    private static HttpServer sServer;
    private static byte[] sFile;

    public static synchronized void start(int port) throws IOException {
        if (sServer != null) {
            return;
        }
        if (sFile == null) {
            sFile = new byte[DOWNLOAD_SIZE];
            new Random().nextBytes(sFile);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.createContext("/", SpeedTestServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        sServer = server;
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                long taken = 0;
                byte[] buffer = new byte[16 * 1024];
                InputStream in = exchange.getRequestBody();
                int read;
                while ((read = in.read(buffer)) != -1) {
                    taken += read;
                }
                byte[] answer = String.valueOf(taken).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            } else if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, sFile.length);
                OutputStream out = exchange.getResponseBody();
                out.write(sFile);
            } else {
                exchange.sendResponseHeaders(405, -1);
            }
        } finally {
            exchange.close();
        }
    }
}
