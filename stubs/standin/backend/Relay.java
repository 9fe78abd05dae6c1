/*
 * Stand-in for the shop's REST back end, used for runs and tests on this machine.
 * Relay: the app's HTTP client sends filter values as raw JSON in the query string
 * (e.g. filter={%22colour%22:[%22Red%22]}); the JDK HTTP server refuses braces and brackets in a
 * request line. This relay on 127.0.0.1 percent-encodes such characters in each request line and
 * passes everything else through to the JDK server unchanged.
 */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Relay {

    private final ServerSocket socket;
    private final int target;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-relay");
        t.setDaemon(true);
        return t;
    });

    Relay(int targetPort) throws IOException {
        target = targetPort;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Socket server = new Socket(InetAddress.getByName("127.0.0.1"), target);
                pool.execute(() -> pipe(server, client));
                pool.execute(() -> forward(client, server));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // connection closed
        } finally {
            closeQuietly(to);
            closeQuietly(from);
        }
    }

    /** Copies requests one by one, rewriting each request line; bodies are framed by their headers. */
    private static void forward(Socket client, Socket server) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = server.getOutputStream();
            String head;
            while ((head = readHead(in)) != null) {
                int lineEnd = head.indexOf("\r\n");
                out.write((fixRequestLine(head.substring(0, lineEnd)) + head.substring(lineEnd)).getBytes(StandardCharsets.ISO_8859_1));
                String lower = head.toLowerCase(Locale.US);
                if (lower.contains("\r\ntransfer-encoding: chunked")) {
                    copyChunked(in, out);
                } else {
                    int at = lower.indexOf("\r\ncontent-length:");
                    if (at >= 0) {
                        int end = lower.indexOf("\r\n", at + 2);
                        copy(in, out, Long.parseLong(head.substring(at + 17, end).trim()));
                    }
                }
                out.flush();
            }
            server.shutdownOutput();
        } catch (IOException | RuntimeException e) {
            closeQuietly(server);
            closeQuietly(client);
        }
    }

    static String fixRequestLine(String line) {
        StringBuilder b = new StringBuilder();
        for (char ch : line.toCharArray()) {
            if ("{}[]|\\^`<>\"".indexOf(ch) >= 0) b.append('%').append(String.format("%02X", (int) ch));
            else b.append(ch);
        }
        return b.toString();
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        for (int c; (c = in.read()) >= 0; ) {
            head.write(c);
            matched = (c == '\r' && (matched == 0 || matched == 2)) || (c == '\n' && (matched == 1 || matched == 3)) ? matched + 1 : 0;
            if (matched == 4) return head.toString("ISO-8859-1");
        }
        return null;
    }

    private static String readLine(InputStream in, OutputStream out) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) >= 0; ) {
            out.write(c);
            if (c == '\n') return b.toString().trim();
            b.append((char) c);
        }
        throw new IOException("connection closed");
    }

    private static void copyChunked(InputStream in, OutputStream out) throws IOException {
        while (true) {
            String sizeLine = readLine(in, out);
            int semi = sizeLine.indexOf(';');
            long size = Long.parseLong(semi < 0 ? sizeLine : sizeLine.substring(0, semi), 16);
            if (size == 0) {
                while (!readLine(in, out).isEmpty()) {
                    // trailers
                }
                return;
            }
            copy(in, out, size);
            readLine(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out, long count) throws IOException {
        byte[] buf = new byte[8192];
        while (count > 0) {
            int n = in.read(buf, 0, (int) Math.min(buf.length, count));
            if (n < 0) throw new IOException("connection closed");
            out.write(buf, 0, n);
            count -= n;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}
