package app.ui;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.pushingpixels.substance.api.SubstanceLookAndFeel;

/**
 * At exit writes the class name of the current Substance skin as skinClassName into the file that
 * setupSubstance reads at the next start.
 */
final class SkinShutdownHook extends Thread {
    private Properties props;
    private String fileKey;

    SkinShutdownHook(Properties props, String fileKey) {
        this.props = props;
        this.fileKey = fileKey;
    }

    @Override
    public void run() {
        props.setProperty("skinClassName", SubstanceLookAndFeel.getCurrentSkin().getClass().getName());
        try (FileOutputStream out = new FileOutputStream(fileKey)) {
            props.store(out, null);
        } catch (IOException ex) {
            System.out.println("skin not saved: " + ex.getMessage());
        }
    }
}
