/*
 * Filters a Swing file chooser so that directories stay browsable and only files whose name ends
 * in an ImageIO reader suffix are listed.
 */
package app.ui;

import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

/**
 * Folders and the image files that ImageIO can read.
 */
final class LogoFileFilter extends FileFilter {
    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        // Lowercasing the name lets LOGO.PNG match the suffix png; a name without a dot never
        // matches.
        String name = file.getName().toLowerCase();
        for (String suffix : ImageIO.getReaderFileSuffixes()) {
            if (name.endsWith("." + suffix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return "Изображения";
    }
}
