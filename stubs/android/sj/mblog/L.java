/*
 * Stand-in for the mblog logger: static logging calls. Every argument is turned into text by the
 * printer's parsers and the line goes to logcat (nothing is printed with PRINT.NONE).
 */
package sj.mblog;

import android.util.Log;

public final class L {
    public enum PRINT {
        LOGCAT, NONE
    }

    private static MBPrinter printer = new MBPrinter();

    private L() {
    }

    public static MBPrinter initPrinter(MBPrinter mbPrinter) {
        printer = mbPrinter;
        return mbPrinter;
    }

    public static void d(Object... msg) {
        printer.print(Log.DEBUG, msg);
    }

    public static void i(Object... msg) {
        printer.print(Log.INFO, msg);
    }

    public static void e(Object... msg) {
        printer.print(Log.ERROR, msg);
    }
}
