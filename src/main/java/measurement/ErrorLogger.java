/*
 * Four Logger channels, at warning, info, debug and verbose priority, all writing under the tag
 * "Logger".
 */
package measurement;

import android.util.Log;

import logging.Logger;

public final class ErrorLogger {
    public final Logger warning = new Logger(Log.WARN);
    public final Logger info = new Logger(Log.INFO);
    public final Logger debug = new Logger(Log.DEBUG);
    public final Logger verbose = new Logger(Log.VERBOSE);
}
