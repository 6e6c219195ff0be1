/*
 * Runs the whole Swing program once per JVM for UI tests and gives tests ways to act on it and to
 * see what reached the register. start opens two socat serial pairs, launches the register program
 * from stubs/ on one of them, builds MainWindow on the event thread and connects it. Later helpers
 * reach MainWindow's private fields by reflection, mostly on the event thread. A reader thread
 * appends every line the register program prints to a shared list, locked on itself, which
 * received, count, newFrames and sent filter by a two-hex-digit code. Waits poll every 50 ms for
 * up to 15 seconds, then fail the test.
 */
package app.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * The program as MainWindow.main starts it, connected to the register stand-in (stubs/) on a
 * socat serial line. /dev/ttyUSB8 is a second line where nothing answers. Started once for all
 * tests of the run.
 */
final class Register {
    static final String PORT = "/dev/ttyUSB9";
    static final String SILENT_PORT = "/dev/ttyUSB8";
    /**
     * Project root used to find stubs/; the basedir system property if set, else the parent of the
     * working directory.
     */
    static final File BASE = new File(System.getProperty("basedir", ".."));
    // lines the stand-in printed, one per frame it received
    private static final List<String> frames = new ArrayList<>();
    /**
     * Every process started here, in start order; the shutdown hook destroys them all, and
     * stopStandIn takes only the last one.
     */
    private static final List<Process> processes = new ArrayList<>();
    /**
     * Set by start; get reads fields of this instance, so start must have run before any other
     * helper.
     */
    static MainWindow window;

    private Register() {
    }

    static synchronized MainWindow start() throws Exception {
        if (window != null) {
            return window;
        }
        // user.home points at a new empty temporary directory before the program starts, so
        // nothing from the real home directory is seen.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        // Registered before any process starts, so processes started before a later failure are
        // still destroyed at exit.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> processes.forEach(Process::destroy)));
        start("socat", "pty,raw,echo=0,link=" + PORT, "pty,raw,echo=0,link=/tmp/mg-register");
        start("socat", "pty,raw,echo=0,link=" + SILENT_PORT, "pty,raw,echo=0,link=/tmp/mg-silent");
        // socat creates its link files asynchronously; both must exist before the register program
        // opens its end or the port is selected.
        waitFor("socat lines", () -> new File("/tmp/mg-register").exists() && new File("/tmp/mg-silent").exists());
        startStandIn();
        MainWindow.setupSubstance();
        AppInto.StartDriver();
        // invokeAndWait returns nothing, so the window is looked up among all frames; if several
        // match the last one wins, and if none does window stays null.
        EventQueue.invokeAndWait(new MainWindowStarter());
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof MainWindow) {
                window = (MainWindow) frame;
            }
        }
        connect(PORT);
        return window;
    }

    /**
     * Options follow the line path as extra program arguments; the .java file runs through the
     * java single-file launcher.
     */
    static void startStandIn(String... options) throws Exception {
        List<String> command = new ArrayList<>(List.of("java", new File(BASE, "stubs/RegisterStandIn.java").getPath(), "/tmp/mg-register"));
        command.addAll(List.of(options));
        Process standIn = start(command.toArray(new String[0]));
        // Copies each output line to register.log, opened for append with autoflush, and to
        // frames; any exception ends the thread quietly, as when the process is destroyed.
        Thread reader = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(standIn.getInputStream(), "UTF-8"));
                 PrintWriter log = new PrintWriter(new FileWriter("register.log", true), true)) {
                for (String line; (line = lines.readLine()) != null; ) {
                    log.println(line);
                    synchronized (frames) {
                        frames.add(line);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // Daemon, so this thread never keeps the JVM alive after the tests.
        reader.setDaemon(true);
        reader.start();
        // Readiness means at least one printed line beyond the count taken here.
        int before = lines();
        waitFor("stand-in ready", () -> lines() > before);
    }

    static void stopStandIn() throws Exception {
        // Assumes the register program is the most recently started process; waiting for exit
        // means a following startStandIn starts after the old one has ended.
        Process standIn = processes.remove(processes.size() - 1);
        standIn.destroy();
        standIn.waitFor();
    }

    private static Process start(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        processes.add(process);
        return process;
    }

    // opens the port as the user does and waits for the status and the ten payment names
    static void connect(String port) throws Exception {
        onEdt(() -> ((JComboBox) get("portCombo")).setSelectedItem(port));
        afterStatus("connectButton");
    }

    // a click that brings a status answer, which loads the ten payment names again
    static void afterStatus(String button) throws Exception {
        // Code-32 frames already seen, so only the ones caused by this click count.
        int names = count("32");
        click(button);
        // For example, with 20 code-32 frames before the click it waits for at least 30,
        // loadingPayTypes false and exactly 10 combo items.
        waitFor("payment names", () -> count("32") >= names + 10 && !(Boolean) get("loadingPayTypes")
                && ((JComboBox) get("paymentTypeCombo")).getItemCount() == 10);
    }

    // the service password unlocks the extended mode
    static void extendedMode() throws Exception {
        // An enabled setDateButton marks extended mode as already on, so repeated calls do
        // nothing.
        if (((AbstractButton) get("setDateButton")).isEnabled()) {
            return;
        }
        click("extendedModeButton");
        PasswordEnter enter = (PasswordEnter) waitForWindow(PasswordEnter.class);
        onEdt(() -> enter.passwordField.setText("SERVICE_PASSWORD"));
        // Entering the password is judged done only when setDateButton becomes enabled.
        waitFor("extended mode", () -> ((AbstractButton) get("setDateButton")).isEnabled());
    }

    /**
     * Reads a private MainWindow field of window by name; a missing field becomes an
     * AssertionError, and a wrong T surfaces only where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    static <T> T get(String field) {
        try {
            Field f = MainWindow.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(window);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void onEdt(Runnable task) throws Exception {
        EventQueue.invokeAndWait(task);
    }

    static <T> T read(Supplier<T> task) throws Exception {
        // The list only carries the value out of the lambda, since a lambda cannot assign a local;
        // the caller blocks until the event thread has run task.
        List<T> result = new ArrayList<>();
        EventQueue.invokeAndWait(() -> result.add(task.get()));
        return result.get(0);
    }

    static void click(String button) throws Exception {
        onEdt(() -> ((AbstractButton) get(button)).doClick());
    }

    // for a handler that opens a modal dialog
    static void clickLater(String button) {
        // invokeLater returns at once, so the test thread is not blocked while the modal dialog
        // runs; follow it with waitForDialog or waitForWindow.
        EventQueue.invokeLater(() -> ((AbstractButton) get(button)).doClick());
    }

    static void type(String field, String text) throws Exception {
        onEdt(() -> ((JTextComponent) get(field)).setText(text));
    }

    static String text(String field) throws Exception {
        return read(() -> ((JTextComponent) get(field)).getText());
    }

    // what showMessage wrote
    static String message() throws Exception {
        return read(() -> ((JTextArea) get("upperConsoleArea")).getText());
    }

    static void waitForMessage(String expected) {
        // Needs the whole console text to equal expected, not merely contain it.
        waitFor(expected, () -> expected.equals(((JTextArea) get("upperConsoleArea")).getText()));
    }

    static void select(String combo, Object item) throws Exception {
        onEdt(() -> ((JComboBox) get(combo)).setSelectedItem(item));
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // The condition runs on the calling thread; there is no final check after the 15-second
        // deadline.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt turns into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    // frames the stand-in received with this code (two hex digits), each as "code data..." in hex
    static List<String> received(String code) {
        // Keeps lines that start with "<< " plus the code and returns the text from the fourth
        // character up to " >>", trimmed; for example "<< 32 0A >>" gives "32 0A".
        List<String> result = new ArrayList<>();
        synchronized (frames) {
            for (String line : frames) {
                if (line.startsWith("<< " + code)) {
                    result.add(line.substring(3, line.indexOf(" >>")).trim());
                }
            }
        }
        return result;
    }

    static boolean printed(String line) {
        synchronized (frames) {
            // Whole-line match only.
            return frames.contains(line);
        }
    }

    static int count(String code) {
        return received(code).size();
    }

    private static int lines() {
        synchronized (frames) {
            return frames.size();
        }
    }

    // the frames with this code that came after the first `before`, once `expected` are in
    static List<String> newFrames(String code, int before, int expected) {
        // After the count is reached, a 300 ms pause lets extra frames arrive so the exact-count
        // check catches them; with before 2 and expected 1 it waits for 3, fails on 4 and returns
        // the frame at index 2.
        waitFor(expected + " frame(s) " + code, () -> count(code) >= before + expected);
        sleep(300);
        List<String> all = received(code);
        assertTrue("more frames than expected: " + all, all.size() == before + expected);
        return all.subList(before, all.size());
    }

    // clicks the button and returns the frames with this code that the register received for it
    static List<String> sent(String button, String code, int expected) throws Exception {
        // Counted before the click, so earlier frames with the same code are skipped.
        int before = count(code);
        click(button);
        return newFrames(code, before, expected);
    }

    static Window waitForWindow(Class<?> type) {
        List<Window> found = new ArrayList<>();
        // The list holds the first showing instance of type found, since the lambda cannot assign
        // a local.
        waitFor(type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    found.add(w);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    static JDialog waitForDialog(String title) {
        List<JDialog> found = new ArrayList<>();
        waitFor("dialog " + title, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    found.add((JDialog) w);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /**
     * Depth-first: a match nested inside an earlier child wins over a later sibling; null when
     * nothing matches.
     */
    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T inner = find((Container) c, type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
