/*
 * Stand-in for the mblog logger: the printer behind L. It holds the tag, whether to print at all and
 * the parsers that turn arguments into text, and writes to logcat through android.util.Log.
 */
package sj.mblog;

import android.util.Log;

import sj.mblog.parser.Parser;

public class MBPrinter {
    private String tag = "MBLog";
    private L.PRINT print = L.PRINT.LOGCAT;
    private Parser[] parsers = new Parser[0];

    public MBPrinter setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public MBPrinter setPrint(L.PRINT print) {
        this.print = print;
        return this;
    }

    public MBPrinter setParserList(Parser... parsers) {
        this.parsers = parsers == null ? new Parser[0] : parsers;
        return this;
    }

    void print(int priority, Object... msg) {
        if (print == L.PRINT.NONE) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (msg != null) {
            for (Object value : msg) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(format(value));
            }
        }
        Log.println(priority, tag, text.toString());
    }

    private String format(Object value) {
        for (Parser parser : parsers) {
            String text = parser.parse(value);
            if (text != null) {
                return text;
            }
        }
        return String.valueOf(value);
    }
}
