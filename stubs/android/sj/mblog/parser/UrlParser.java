/*
 * Stand-in for the mblog logger: prints an http(s) URL String with its query decoded.
 */
package sj.mblog.parser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlParser implements Parser {
    @Override
    public String parse(Object value) {
        if (!(value instanceof String)) {
            return null;
        }
        String text = (String) value;
        if (!text.startsWith("http://") && !text.startsWith("https://")) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
