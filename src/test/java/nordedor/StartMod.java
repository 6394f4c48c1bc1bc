package nordedor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.standin.Loader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Starts the mod through the loader stand-in, as a client, before JUnit loads any test class; keeps what it logged. */
public class StartMod implements LauncherSessionListener {
    static String log;

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        if (log != null) return;
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            Loader.start(true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
        log = out.toString();
        err.print(log);
    }
}
