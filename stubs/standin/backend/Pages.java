/*
 * Stand-in for the shop's REST back end, used for runs and tests on this machine.
 * Pages: what the stand-in serves besides the JSON API - solid PNG pictures (/img/<name>.png),
 * uploaded images (/uploads/<id>), legal documents as plain HTML (/docs/<name>), the payment page
 * (/pay/<purchaseId>) that redirects to /payment/success or /payment/fail, the card-link page
 * (/cards/link/<id>) that ends on /profile/binding once the card is linked and otherwise shows why
 * the card was refused with the form again, and the test-only POST /_test/paid/<id> and
 * POST /_test/status/<orderId>/<status>.
 * Also the multipart/form-data reader used by the API.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Pages {

    private Pages() {
    }

    static final Map<String, String[]> DOCS = new java.util.LinkedHashMap<>();

    static {
        DOCS.put("terms", new String[]{"User agreement",
                "By using the shop you agree to buy goods from independent shops under these terms."});
        DOCS.put("privacy", new String[]{"Privacy policy",
                "We keep your name, contacts and orders to deliver goods and never sell them."});
        DOCS.put("returns", new String[]{"Returns and refunds",
                "Open a dispute within the protection period to get a refund for a missing or faulty item."});
    }

    static boolean serve(ShopServer server, Store store, HttpExchange ex, String method, String path,
                         byte[] body) throws IOException {
        String base = server.url();
        if (path.startsWith("/img/") && "GET".equals(method)) {
            ShopServer.send(ex, 200, "image/png", png(32, 32, colour(path)));
        } else if (path.startsWith("/uploads/") && "GET".equals(method)) {
            byte[] bytes;
            synchronized (store) {
                bytes = store.uploads.get(path.substring("/uploads/".length()));
            }
            if (bytes == null) ShopServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else ShopServer.send(ex, 200, path.contains("archive-") ? "application/json" : "image/png", bytes);
        } else if (path.startsWith("/docs/")) {
            String[] doc = DOCS.get(path.substring("/docs/".length()));
            if (doc == null) html(ex, 404, "Not found", "No such document.");
            else html(ex, 200, doc[0], doc[1]);
        } else if (path.startsWith("/pay/")) {
            // Paid only when a test marked it so (ShopServer.markPaid or POST /_test/paid/<id>).
            String id = path.substring("/pay/".length());
            boolean paid;
            try {
                paid = server.isPaid(Long.parseLong(id));
            } catch (NumberFormatException e) {
                paid = false;
            }
            ShopServer.redirect(ex, base + (paid ? "payment/success?purchaseId=" : "payment/fail?purchaseId=") + id);
        } else if (path.startsWith("/payment/success")) {
            html(ex, 200, "Payment received", "Your order has been paid.");
        } else if (path.startsWith("/payment/fail")) {
            html(ex, 200, "Payment failed", "The order has not been paid.");
        } else if (path.startsWith("/cards/link/")) {
            String linkId = path.substring("/cards/link/".length());
            if ("POST".equals(method)) {
                Map<String, String> form = new HashMap<>();
                ShopServer.parseQuery(new String(body, StandardCharsets.UTF_8), form);
                String refusal;
                synchronized (store) {
                    refusal = UserApi.linkCard(store, linkId, form.get("number"), form.get("dueDate"));
                }
                if (refusal == null) ShopServer.redirect(ex, base + "profile/binding?success=true");
                else html(ex, 200, "Card refused", refusal + " " + CARD_FORM);
            } else {
                html(ex, 200, "Link a card", CARD_FORM);
            }
        } else if (path.startsWith("/profile/binding")) {
            html(ex, 200, "Card", "Card linking finished.");
        } else if (path.startsWith("/_test/paid/") && "POST".equals(method)) {
            try {
                server.markPaid(Long.parseLong(path.substring("/_test/paid/".length())));
                ShopServer.send(ex, 200, "text/plain", "paid".getBytes(StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                ShopServer.send(ex, 404, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith("/_test/status/") && "POST".equals(method)) {
            String[] parts = path.substring("/_test/status/".length()).split("/");
            try {
                server.setOrderStatus(Long.parseLong(parts[0]), parts[1]);
                ShopServer.send(ex, 200, "text/plain", parts[1].getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                ShopServer.send(ex, 404, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        } else {
            return false;
        }
        ex.close();
        return true;
    }

    private static final String CARD_FORM = "<form method='post'>Card number <input name='number' value='4111111111111111'>"
            + " Valid till <input name='dueDate' value='12/30'> <button type='submit'>Link</button></form>";

    private static void html(HttpExchange ex, int status, String title, String text) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        ShopServer.send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A colour picked from the picture name, so different pictures look different. */
    private static int colour(String name) {
        int[] palette = {0x3F51B5, 0xE91E63, 0x4CAF50, 0xFF9800, 0x009688, 0x9C27B0, 0x795548, 0x607D8B};
        return palette[(name.hashCode() & 0x7fffffff) % palette.length];
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf));
            deflater.end();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", packed.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    /** Reads multipart/form-data: text parts into parts, file parts (with a filename) into files. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> parts, Map<String, byte[]> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return;
        String boundary = contentType.substring(at + 9).replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
                if (fileName != null) files.put(name, content);
                else parts.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
