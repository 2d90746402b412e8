/*
 * Uncaught-exception handler that logs the full stack trace through AppConstants.log and then
 * kills the current process, so no other handler runs after it.
 */
package unnamed;

import com.elreza.utils.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    final Utils utils;

    public CrashReporter(Utils utils) {
        this.utils = utils;
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        ex.printStackTrace(pw);

        AppConstants.log("Exception ", sw.toString());

        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
