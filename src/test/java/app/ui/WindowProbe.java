/*
 * Runs the main of the class named by the first argument, after loading the window type named by
 * the second so that a bad name fails before the program starts. It then checks every 100 ms, up
 * to 300 times (about 30 seconds), for a showing window of that type. When one appears it prints
 * that window's contents on the event thread and queues a close request. Exit code 2 means no
 * window appeared; 3 means the process was still alive 15 seconds after the close.
 */
package app.ui;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

/**
 * Runs a program's main in this JVM, prints what its window shows once it is up and closes it as
 * the user does; the program itself must then end the process.
 */
public final class WindowProbe {
    public static void main(String[] args) throws Exception {
        Class<?> type = Class.forName(args[1]);
        Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        for (int i = 0; i < 300; i++) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    // invokeAndWait makes the printing finish before the close request is queued
                    // behind it.
                    EventQueue.invokeAndWait(() -> describe(window));
                    EventQueue.invokeLater(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
                    Thread.sleep(15000);
                    System.out.println("still running after the window was closed");
                    System.exit(3);
                }
            }
            Thread.sleep(100);
        }
        System.out.println("no window");
        System.exit(2);
    }

    /**
     * Any window that is not a MainWindow is cast to JDialog, so the second argument must name a
     * dialog type or MainWindow.
     */
    private static void describe(Window window) {
        if (window instanceof MainWindow) {
            System.out.println("tabs: " + ((JTabbedPane) field(window, "mainTabs")).getTabCount());
            JComboBox ports = (JComboBox) field(window, "portCombo");
            for (int i = 0; i < ports.getItemCount(); i++) {
                System.out.println("port: " + ports.getItemAt(i));
            }
            System.out.println("sale panel enabled: " + ((MainWindow) window).saleButton.isEnabled());
        } else {
            System.out.println("shown: " + ((JDialog) window).getTitle());
        }
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField only sees fields declared on the runtime class itself, not on its
            // superclasses.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
