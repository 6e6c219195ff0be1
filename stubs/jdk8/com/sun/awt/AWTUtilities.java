package com.sun.awt;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Shape;
import java.awt.Window;

/**
 * Stand-in for the JDK 8 class com.sun.awt.AWTUtilities, removed in Java 11. The Substance look and
 * feel (7.3, built for Java 8) calls these members; each is handed on to the standard API that
 * replaced it.
 */
public final class AWTUtilities {
    public enum Translucency {
        PERPIXEL_TRANSPARENT
    }

    private AWTUtilities() {
    }

    public static boolean isTranslucencySupported(Translucency translucency) {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.valueOf(translucency.name()));
    }

    public static void setWindowShape(Window window, Shape shape) {
        window.setShape(shape);
    }
}
