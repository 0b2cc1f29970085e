/*
 * Logs at error level with the number appended, so message "count " with number 5 logs "count 5".
 */
package common.util.text.log;

import android.util.Log;

public final class LogHelper {
    public static void logWithNumber(int number, String message, String tag) {
        Log.e(tag, message + number);
    }
}
