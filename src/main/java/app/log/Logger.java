/*
 * Per-class logger. log output goes to one static listener shared by all instances and is dropped
 * when no listener is set. report sends a numbered event to the server through AdRequester whether
 * or not a listener is set.
 */
package app.log;

import app.remote.AdRequester;

public class Logger {
    private static LogListener listener;

    private Class tag;

    private Logger(Class tag) {
        this.tag = tag;
    }

    public static Logger create(Class tag) {
        return new Logger(tag);
    }

    public static void setListener(LogListener logListener) {
        listener = logListener;
    }

    public void report(int event, String detail) {
        AdRequester.requestAd(event, detail);
    }

    public void log(String message) {
        if (listener != null) {
            listener.onLog(tag.getSimpleName(), message);
        }
    }
}
