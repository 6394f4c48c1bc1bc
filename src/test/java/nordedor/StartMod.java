/*
 * Starts the mod as a client once per JVM when JUnit opens a launcher session, copying everything
 * written to System.err into a buffer while it runs. Standard error is put back afterwards, and
 * the captured text is kept in log for the entrypoint tests.
 */
package nordedor;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.standin.Loader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Starts the mod as a client before any test class loads; keeps a copy of its log. */
public class StartMod implements LauncherSessionListener {
    static String log;

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Returns early when the mod is already started, so a later session neither starts it
        // again nor overwrites log.
        if (log != null) return;
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                err.write(b);
                out.write(b);
            }
        }, true));
        try {
            Loader.start(true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored in finally, so a failed start still gives standard error back to the rest
            // of the run.
            System.setErr(err);
        }
        log = out.toString();
    }
}
