/*
 * Stand-in for the mblog logger: prints a String that holds a JSON object or array indented.
 */
package sj.mblog.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser implements Parser {
    @Override
    public String parse(Object value) {
        if (!(value instanceof String)) {
            return null;
        }
        String text = ((String) value).trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(2);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }
}
