package app.ui;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Command handlers are static and take the window explicitly; each calls resetState before
 * building its frame.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {

	final CommandBuilder commandBuilder;
	private byte[] response;
	final Calendar calendar;
	String deviceModel = null;
	boolean busy = false;
	boolean awaitingSlotValue = false;
	private boolean dirty = false;
	boolean connected = false;
	JTextField articleRangeField;
	JButton connectButton;
	private JButton getButton;
	private JButton setButton;
	private JButton clearFieldsButton;
	JTextArea commandsArea;
	JRadioButton narrowRadio;
	JRadioButton wideRadio;
	JComboBox baudRateBox;
	JComboBox portBox;
	JComboBox payTypeComboBox;

	// Amounts in the response are 4-byte little-endian values in kopecks.
	private void showCheckData() {

		// Shorter responses are reported as an error before any amount is decoded.
		if (response.length < 10) {
			showMessage("Ошибка ответа на запрос.");
			return;
		}

		double price;
		DecimalFormat decimalFormat = new DecimalFormat("#0.00");
		// Rounding up keeps a quotient such as 12345 / 100 at 123.45 even if the double lands just
		// below it.
		decimalFormat.setRoundingMode(RoundingMode.UP);
		StringBuilder sb = new StringBuilder();
		
		sb.append("<html><body>");
		
		sb.append("<font size=\"5\" color=\"red\" face=\"Consolas\">Оборот по нал.ставкам<br>");
		// Each amount is four bytes, lowest byte first. For example, bytes 5..8 = 0x39 0x30 0x00
		// 0x00 give 0x3039 = 12345 kopecks, shown as "123.45". A top byte of 0x80 or more makes
		// the int negative before it widens to double.
		price = ((response[8] & 0xFF) << 24) | ((response[7] & 0xFF) << 16) |
				((response[6] & 0xFF) << 8) | (response[5] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"А\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[12] & 0xFF) << 24) | ((response[11] & 0xFF) << 16) |
				((response[10] & 0xFF) << 8) | (response[9] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"Б\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[16] & 0xFF) << 24) | ((response[15] & 0xFF) << 16) |
				((response[14] & 0xFF) << 8) | (response[13] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"В\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[20] & 0xFF) << 24) | ((response[19] & 0xFF) << 16) |
				((response[18] & 0xFF) << 8) | (response[17] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"Г\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[24] & 0xFF) << 24) | ((response[23] & 0xFF) << 16) |
				((response[22] & 0xFF) << 8) | (response[21] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"Д\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		price = ((response[28] & 0xFF) << 24) | ((response[27] & 0xFF) << 16) |
				((response[26] & 0xFF) << 8) | (response[25] & 0xFF);
		sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">Ставка \"Е\" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		
		sb.append("<font size=\"5\" color=\"red\" face=\"Consolas\">Оборот по формам оплат<br>");
		// The MG-07 branch reads four payment-form totals from bytes 29 to 44; every other model
		// reads ten, from bytes 29 to 68. Labels come from the pay-type combo box by the same
		// index.
		if (deviceModel == "MG-07") {
			price = ((response[32] & 0xFF) << 24) | ((response[31] & 0xFF) << 16) |
					((response[30] & 0xFF) << 8) | (response[29] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(0)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[36] & 0xFF) << 24) | ((response[35] & 0xFF) << 16) |
					((response[34] & 0xFF) << 8) | (response[33] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(1)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[40] & 0xFF) << 24) | ((response[39] & 0xFF) << 16) |
					((response[38] & 0xFF) << 8) | (response[37] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(2)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[44] & 0xFF) << 24) | ((response[43] & 0xFF) << 16) |
					((response[42] & 0xFF) << 8) | (response[41] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(3)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		} else {
			price = ((response[32] & 0xFF) << 24) | ((response[31] & 0xFF) << 16) |
					((response[30] & 0xFF) << 8) | (response[29] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(0)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[36] & 0xFF) << 24) | ((response[35] & 0xFF) << 16) |
					((response[34] & 0xFF) << 8) | (response[33] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(1)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[40] & 0xFF) << 24) | ((response[39] & 0xFF) << 16) |
					((response[38] & 0xFF) << 8) | (response[37] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(2)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[44] & 0xFF) << 24) | ((response[43] & 0xFF) << 16) |
					((response[42] & 0xFF) << 8) | (response[41] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(3)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[48] & 0xFF) << 24) | ((response[47] & 0xFF) << 16) |
					((response[46] & 0xFF) << 8) | (response[45] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(4)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[52] & 0xFF) << 24) | ((response[51] & 0xFF) << 16) |
					((response[50] & 0xFF) << 8) | (response[49] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(5)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[56] & 0xFF) << 24) | ((response[55] & 0xFF) << 16) |
					((response[54] & 0xFF) << 8) | (response[53] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(6)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[60] & 0xFF) << 24) | ((response[59] & 0xFF) << 16) |
					((response[58] & 0xFF) << 8) | (response[57] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(7)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[64] & 0xFF) << 24) | ((response[63] & 0xFF) << 16) |
					((response[62] & 0xFF) << 8) | (response[61] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(8)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
			price = ((response[68] & 0xFF) << 24) | ((response[67] & 0xFF) << 16) |
					((response[66] & 0xFF) << 8) | (response[65] & 0xFF);
			sb.append("<font size=\"5\" color=\"blue\" face=\"Consolas\">").append(payTypeComboBox.getModel().getElementAt(9)).append(" = ").append(decimalFormat.format(price / 100)).append(" грн.<br>");
		}

        JOptionPane.showMessageDialog(this, sb.toString(), "Данные текущего чека", JOptionPane.INFORMATION_MESSAGE);
	}

	// Baud rate index: 0 = 9600, 1 = 19200, 2 = 38400.
	static void connect(MainWindow window) {
		window.resetState();
		// Index 0 covers "9600" and any text that matches neither other rate.
		int baudIndex = 0;
		if (((String) window.baudRateBox.getSelectedItem()).equalsIgnoreCase("19200")) {
			baudIndex = 1;
		} else if (((String) window.baudRateBox.getSelectedItem()).equalsIgnoreCase("38400")) {
			baudIndex = 2;
		}
		// Port and connect controls stay locked only while the port is open, and a status request
		// follows each successful open.
		if (AppInto.driver.openPort((String) window.portBox.getSelectedItem(), baudIndex, window)) {
			window.portBox.setEnabled(false);
			window.connectButton.setEnabled(false);
			// The status request goes out immediately after opening, at the chosen rate.
			AppInto.driver.SendCommand(window.commandBuilder.statusCommand());
		}
	}

	/**
	 * Port and connect controls are re-enabled only if the port actually closes.
	 */
	static void disconnect(MainWindow window) {
		window.resetState();
		if (AppInto.driver.closePort()) {
			window.portBox.setEnabled(true);
			window.connectButton.setEnabled(true);
		}
	}

	// Tells the device the new baud rate, then reopens the port with it.
	static void changeBaudRate(MainWindow window) {
		// The baud command goes out at the current rate, so the port is closed only after
		// waitForDevice returns and then reopened at the new rate. If no item matches, no command
		// is sent, but the port is still reopened at index 0.
		window.resetState();
		if (((String) window.baudRateBox.getSelectedItem()).equalsIgnoreCase("9600")) {
			AppInto.driver.SendCommand(window.commandBuilder.baudRateCommand(0));
		} else if (((String) window.baudRateBox.getSelectedItem()).equalsIgnoreCase("19200")) {
			AppInto.driver.SendCommand(window.commandBuilder.baudRateCommand(1));
		} else if (((String) window.baudRateBox.getSelectedItem()).equalsIgnoreCase("38400")) {
			AppInto.driver.SendCommand(window.commandBuilder.baudRateCommand(2));
		}
		waitForDevice();
		if (AppInto.driver.closePort()) {
			window.portBox.setEnabled(true);
			window.connectButton.setEnabled(true);
		}
		int baudIndex = 0;
		if (((String) window.baudRateBox.getSelectedItem()).equalsIgnoreCase("19200")) {
			baudIndex = 1;
		} else if (((String) window.baudRateBox.getSelectedItem()).equalsIgnoreCase("38400")) {
			baudIndex = 2;
		}
		if (AppInto.driver.openPort((String) window.portBox.getSelectedItem(), baudIndex, window)) {
			window.portBox.setEnabled(false);
			window.connectButton.setEnabled(false);
			AppInto.driver.SendCommand(window.commandBuilder.statusCommand());
		}
	}

	static void requestStatus(MainWindow window) {
		window.resetState();
		AppInto.driver.SendCommand(window.commandBuilder.statusCommand());
	}

	static void showPasswordDialog(MainWindow window) {
		PasswordEnter enter = new PasswordEnter(window, false, window);
		enter.setLocationRelativeTo(window);
		new PasswordDialogThread(enter).start();
	}

	static void requestCode9(MainWindow window) {
		window.resetState();
		Driver driver = AppInto.driver;
		CommandBuilder builder = window.commandBuilder;
		// Frame layout is sequence, command code, then two zero bytes. nextSequence must run
		// before sequence is read so each frame carries a fresh number.
		byte[] command = new byte[4];
		builder.nextSequence();
		command[0] = (byte) builder.sequence;
		command[1] = 9;
		command[2] = 0;
		command[3] = 0;
		driver.SendCommand(command);
	}

	static void requestCode8(MainWindow window) {
		window.resetState();
		Driver driver = AppInto.driver;
		CommandBuilder builder = window.commandBuilder;
		byte[] command = new byte[4];
		builder.nextSequence();
		command[0] = (byte) builder.sequence;
		command[1] = 8;
		command[2] = 0;
		command[3] = 0;
		driver.SendCommand(command);
	}

	// Article range "xxxxxx-xxxxxx"; "0-0" sends the request without a range.
	static void requestLongArticleRange(MainWindow window) {
		window.resetState();
		// Only the first two '-'-separated tokens are read, so any further tokens are ignored.
		StringTokenizer tokenizer = new StringTokenizer(window.articleRangeField.getText().trim(), "-");
		try {
			int from = Integer.parseInt(tokenizer.nextToken());
			int to = Integer.parseInt(tokenizer.nextToken());
			// Any pair that parses to zero, such as "00-000", counts as "0-0" and sends the 4-byte
			// frame with no range.
			if (from == 0 && to == 0) {
				Driver driver = AppInto.driver;
				CommandBuilder builder = window.commandBuilder;
				ByteBuffer buffer = ByteBuffer.allocate(4);
				builder.nextSequence();
				buffer.put((byte) builder.sequence);
				buffer.put((byte) 10);
				buffer.put((byte) 0);
				buffer.put((byte) 0);
				driver.SendCommand(buffer.array());
				return;
			}
			Driver driver = AppInto.driver;
			CommandBuilder builder = window.commandBuilder;
			// 16 bytes = 4 header bytes + 6 for the start article + 6 for the end article. array()
			// returns the whole backing array, so flip does not change what is sent.
			ByteBuffer buffer = ByteBuffer.allocate(16);
			builder.nextSequence();
			buffer.put((byte) builder.sequence);
			buffer.put((byte) 10);
			buffer.put(new byte[]{0, 0});
			buffer.put(CommandBuilder.encodeSixBytes(from));
			buffer.put(CommandBuilder.encodeSixBytes(to));
			buffer.flip();
			driver.SendCommand(buffer.array());
		} catch (NumberFormatException e) {
			window.showMessage("в это поле нужно ввести предел артикулов в формате хххххх-хххххх, где \"х\" - любая цифра");
		}
	}

	// Checks every report line against the allowed width, then sends the lines;
	// lines starting with '~' have a shorter limit.
	static void printServiceReport(MainWindow window) {
		boolean tooLong = false;
		StringBuilder builder = new StringBuilder();
		int lineNumber = 1;
		// StringTokenizer skips empty lines, so the line numbers reported count non-empty lines
		// only.
		StringTokenizer tokenizer = new StringTokenizer(window.commandsArea.getText(), "\n");
		while (tokenizer.hasMoreElements()) {
			String line = (String) tokenizer.nextElement();
			// A '~' anywhere in the line applies the 17-character limit, whatever width is
			// selected. Other lines allow 38 characters in wide mode or with neither radio
			// selected, and 32 in narrow mode. Length is measured before trimming.
			if (line.indexOf('~') >= 0) {
				if (line.length() > 17 && window.wideRadio.isSelected() || line.length() > 17 && window.narrowRadio.isSelected()) {
					if (!tooLong) {
						builder.append(lineNumber);
					} else {
						builder.append("," + lineNumber);
					}
					window.highlightLine(line);
					tooLong = true;
				} else if (line.length() > 17) {
					if (!tooLong) {
						builder.append(lineNumber);
					} else {
						builder.append("," + lineNumber);
					}
					window.highlightLine(line);
					tooLong = true;
				}
			} else if (line.length() > 38 && window.wideRadio.isSelected() || line.length() > 32 && window.narrowRadio.isSelected()) {
				if (!tooLong) {
					builder.append(lineNumber);
				} else {
					builder.append("," + lineNumber);
				}
				window.highlightLine(line);
				tooLong = true;
			} else if (line.length() > 38) {
				if (!tooLong) {
					builder.append(lineNumber);
				} else {
					builder.append("," + lineNumber);
				}
				window.highlightLine(line);
				tooLong = true;
			}
			lineNumber++;
		}
		// Offending lines are listed comma-separated, e.g. "3,7", and nothing is sent if any line
		// is too long.
		if (tooLong) {
			window.showMessage("Длина строки № " + builder.toString()
					+ " в служебном отчете превышает допустимый предел.\nСледует исправить строку отчета и повторить печать снова.");
			return;
		}
		// Highlights are cleared only after every line passes, so a failed check leaves the long
		// lines marked.
		window.commandsArea.getHighlighter().removeAllHighlights();
		StringTokenizer lines = new StringTokenizer(window.commandsArea.getText(), "\n");
		window.resetState();
		while (lines.hasMoreElements()) {
			String line = (String) lines.nextElement();
			if (line.indexOf('~') >= 0) {
				// substring(1) drops the first character, which removes the '~' only when it leads
				// the line.
				AppInto.driver.SendCommand(window.commandBuilder.markedLineCommand(line.substring(1).trim()));
				continue;
			}
			AppInto.driver.SendCommand(window.commandBuilder.lineCommand(line.trim()));
		}
		window.resetState();
		Driver driver = AppInto.driver;
		CommandBuilder commandBuilder = window.commandBuilder;
		// The report ends with a 3-byte frame: sequence, code 40 and 0xFF.
		ByteBuffer buffer = ByteBuffer.allocate(3);
		commandBuilder.nextSequence();
		buffer.put((byte) commandBuilder.sequence);
		buffer.put((byte) 40);
		buffer.put((byte) -1);
		buffer.flip();
		driver.SendCommand(buffer.array());
	}

	// Article range "xxxx-xxxx".
	static void requestShortArticleRange(MainWindow window) {
		window.resetState();
		StringTokenizer tokenizer = new StringTokenizer(window.articleRangeField.getText().trim(), "-");
		try {
			int from = Integer.parseInt(tokenizer.nextToken());
			int to = Integer.parseInt(tokenizer.nextToken());
			Driver driver = AppInto.driver;
			CommandBuilder builder = window.commandBuilder;
			// 8 bytes = 4 header bytes + 2 for each article number; unlike the long form, there is
			// no "0-0" case.
			ByteBuffer buffer = ByteBuffer.allocate(8);
			builder.nextSequence();
			buffer.put((byte) builder.sequence);
			buffer.put((byte) 31);
			buffer.put((byte) 0);
			buffer.put((byte) 0);
			buffer.put(CommandBuilder.encodeTwoBytes(from));
			buffer.put(CommandBuilder.encodeTwoBytes(to));
			driver.SendCommand(buffer.array());
		} catch (NumberFormatException e) {
			window.showMessage("в это поле нужно ввести предел артикулов в формате хххх-хххх, где \"х\" - любая цифра");
		}
	}
}
