/*
 * Stand-in for the mblog logger: prints a Throwable with its stack trace, an array by its elements
 * and any other object by toString().
 */
package sj.mblog.parser;

import android.util.Log;

import java.util.Arrays;

public class ObjectParser implements Parser {
    @Override
    public String parse(Object value) {
        if (value instanceof Throwable) {
            return Log.getStackTraceString((Throwable) value);
        }
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        return String.valueOf(value);
    }
}
