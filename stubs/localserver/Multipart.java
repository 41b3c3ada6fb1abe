// Stand-in for the app's REST server (stubs/localserver, not the app's own code); see LocalServer.java.
package localserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Part of the local server stand-in (see LocalServer): reads a multipart/form-data body. */
final class Multipart {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    /** Plain fields go into fields; parts with a filename go into files under their field name. */
    static void parse(String contentType, byte[] raw, JsonObject fields, Map<String, byte[]> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in raw.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersFrom = start + boundary.length() + 2;
            int next = text.indexOf(boundary, headersFrom);
            int headersEnd = text.indexOf("\r\n\r\n", headersFrom);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = text.substring(headersFrom, headersEnd);
            int contentEnd = next - 2; // the CRLF before the boundary
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    byte[] content = new byte[Math.max(0, contentEnd - headersEnd - 4)];
                    System.arraycopy(raw, headersEnd + 4, content, 0, content.length);
                    files.put(name.group(1), content);
                    fields.addProperty(name.group(1), filename.group(1));
                } else {
                    fields.addProperty(name.group(1), new String(raw, headersEnd + 4,
                            Math.max(0, contentEnd - headersEnd - 4), StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }
}
