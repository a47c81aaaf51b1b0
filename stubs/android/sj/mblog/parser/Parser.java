/*
 * Stand-in for the mblog logger: turns one logged argument into text, or returns null when it does
 * not handle that kind of argument (the next parser is then asked).
 */
package sj.mblog.parser;

public interface Parser {
    String parse(Object value);
}
