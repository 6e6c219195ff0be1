package app.ui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Level;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.apache.log4j.Logger;

public class MainWindow extends JFrame implements EventDriver, EventRoot {
	/**
	 * The builder of commands
	 */
	final CommandBuilder commandBuilder;
	BufferedImage image = null;
	/**
	 * The file of the last loaded image
	 */
	File imageFile = null;
	boolean connected2 = false;
	private boolean dirty = false;
	static Logger log = Logger.getLogger("MG-T808TL");
	JTextField hostField;
	JSpinner intervalSpinner;
	private JButton actionButton;
	JToggleButton enabledToggle;
	JSpinner timeoutSpinner;
	JButton disconnectAllButton;
	JRadioButton alertOnRadio;
	JFileChooser fileChooser;
	/**
	 * The height of the loaded image
	 */
	int imageHeight = 0;
	/**
	 * The width of the loaded image
	 */
	int imageWidth = 0;

	/**
	 * Lets the user choose a logo image, checks its size and prepares it for
	 * upload to the printer
	 */
	static void chooseLogoImage(MainWindow window) {
		ImageIcon icon = null;
		// Zero is JFileChooser.APPROVE_OPTION. Cancel or error skips everything below.
		if (window.fileChooser.showOpenDialog(window) == 0) {
			try {
				window.imageFile = window.fileChooser.getSelectedFile();
				window.image = ImageIO.read(window.imageFile);
				// With alertOnRadio selected, any width passes this check, and only the 432 limit
				// below applies. Height is always capped at 296.
				if ((icon = new ImageIcon(window.image)).getIconHeight() <= 296
						&& (icon.getIconWidth() <= 600 || window.alertOnRadio.isSelected())) {
					if (icon.getIconWidth() > 432 && window.alertOnRadio.isSelected()) {
						window.showWarning("\u0420\u0430\u0437\u043c\u0435\u0440 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u044b\u0435 \u043f\u0440\u0435\u0434\u0435\u043b\u044b. \n\u0418\u0437-\u0437\u0430 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043d\u043e\u0439 \u0443\u0437\u043a\u043e\u0439 \u043b\u0435\u043d\u0442\u044b \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u0412\u0430\u0448\u0435\u0433\u043e \u043b\u043e\u0433\u043e\u0442\u0438\u043f\u0430 \u043d\u0435 \u0432\u043c\u0435\u0441\u0442\u0438\u0442\u044c\u0441\u044f \u043f\u043e\u043b\u043d\u043e\u0441\u0442\u044c\u044e \u043d\u0430 \u0431\u0443\u043c\u0430\u0433\u0443. \n\u0421\u043b\u0435\u0434\u0443\u0435\u0442 \u0443\u043c\u0435\u043d\u044c\u0448\u0438\u0442\u044c \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435 \u0432\u0434\u0432\u043e\u0435 \u0438\u043b\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u0447\u0435\u043a\u043e\u0432\u0443\u044e \u043b\u0435\u043d\u0442\u0443 \u0448\u0438\u0440\u0438\u043d\u043e\u0439 80\u043c\u043c.");
					} else {
						window.disconnectAllButton.setIcon(icon);
					}
				} else {
					window.showWarning("\u0420\u0430\u0437\u043c\u0435\u0440 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0435\u0442 \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u044b\u0435 \u043f\u0440\u0435\u0434\u0435\u043b\u044b. 600x296 pixel's");
				}
			} catch (IOException e1) {
				java.util.logging.Logger.getLogger(MainWindow.class.getName()).log(Level.SEVERE, null, e1);
				// On a read failure imageFile already points at the new file, while the image and
				// size fields are left unchanged.
				return;
			}
			log.info(new StringBuilder("\u041a\u043e\u043b-\u0432\u043e \u0442\u043e\u0447\u0435\u043a \u043f\u043e \u0425 = ")
					.append(icon.getIconHeight()).append(" \u043f\u043e Y = ").append(icon.getIconWidth()).toString());
			// Example: a 601x296 image gives (601+7)/8 = 76 bytes per row, and 76*296 = 22496
			// bytes.
			window.imageHeight = icon.getIconHeight();
			window.imageWidth = icon.getIconWidth();
			// one bit per pixel, each row padded to a whole byte
			AppInto.driver.BMPfileSize = (window.imageWidth + 7) / 8 * window.imageHeight;
			log.info(new StringBuilder("\u0420\u0430\u0437\u043c\u0435\u0440 \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0438 = ")
					.append(AppInto.driver.BMPfileSize).toString());
			ImageLoad load = new ImageLoad();
			AppInto.driver.BMPfile = load.PrepareImage(window.image);
			// This is set only after BMPfile is prepared. Both warning branches above still reach
			// this point.
			AppInto.driver.BMPupload = true;
			return;
		}
		System.out.println("File access cancelled by user.");
	}

	/**
	 * Sends the logo command with the size of the loaded image
	 */
	static void sendLogoSize(MainWindow window) {
		Driver driver = AppInto.driver;
		CommandBuilder builder = window.commandBuilder;
		int height = window.imageHeight;
		int width = window.imageWidth;
		// Nine bytes are the sequence, code 45, two zero bytes, the mode byte and two words. This
		// only fits if toWordBytes returns two bytes each.
		ByteBuffer buffer = ByteBuffer.allocate(9);
		// Advance before reading, so each frame carries a new sequence number. The byte cast keeps
		// only its low 8 bits.
		builder.nextSequence();
		buffer.put((byte) builder.sequence);
		buffer.put((byte) 45);
		buffer.put(new byte[]{0, 0});
		buffer.put((byte) 1);
		buffer.put(CommandBuilder.toWordBytes(width));
		buffer.put(CommandBuilder.toWordBytes(height));
		driver.SendCommand(buffer.array());
	}

	/**
	 * Sends the logo command that switches logo printing on or off according
	 * to the toggle button
	 */
	static void sendLogoMode(MainWindow window) {
		window.clearStatus();
		Driver driver = AppInto.driver;
		CommandBuilder builder = window.commandBuilder;
		boolean selected = window.enabledToggle.isSelected();
		ByteBuffer buffer = ByteBuffer.allocate(9);
		builder.nextSequence();
		buffer.put((byte) builder.sequence);
		buffer.put((byte) 45);
		buffer.put(new byte[]{0, 0});
		if (selected) {
			buffer.put((byte) 1);
		} else {
			buffer.put((byte) 0);
		}
		// These four zero bytes take the place of width and height, so this frame stays the same
		// nine bytes as the size command.
		buffer.put(new byte[]{0, 0, 0, 0});
		driver.SendCommand(buffer.array());
	}

	/**
	 * Sends the command built from the text field and the two spinners
	 */
	static void sendTextCommand(MainWindow window) {
		// Both spinners must hold Integer values, or the casts throw. The timeout is passed before
		// the interval.
		AppInto.driver.SendCommand(window.commandBuilder.buildTextCommand(window.hostField.getText().trim(),
				((Integer) window.timeoutSpinner.getValue()).intValue(), ((Integer) window.intervalSpinner.getValue()).intValue()));
	}
}
