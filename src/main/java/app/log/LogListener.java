/*
 * Receives each log line, tagged with the simple name of the logging class.
 */
package app.log;

public interface LogListener {
    void onLog(String tag, String message);
}
