package app.ui;

import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;

/**
 * Window for entering text lines and payment settings. Each handler is a static method that takes
 * the window, reads the Swing fields at call time, and passes commands built by commandBuilder to
 * AppInto.driver.
 */
public class MainWindow extends JFrame implements EventDriver, EventRoot {

    final CommandBuilder commandBuilder;

    boolean connected2 = false;
    /**
     * Holds the payment type parsed from the combo box the last time selectPaymentType ran; it is
     * 0 until then.
     */
    int payTypeIndex = 0;
    private JButton actionButton;
    JTextField line0Field;
    JTextField line2Field;
    JTextField line3Field;
    JTextField line1Field;
    JTextField line4Field;
    JTextField line5Field;
    JTextField paymentNameField;
    JComboBox paymentTypeBox;
    JCheckBox line6FlagBox;
    JCheckBox line7FlagBox;
    JTextField shortTextField;
    JTextField line6Field;
    JTextField line7Field;
    JCheckBox line0FlagBox;
    JCheckBox line2FlagBox;
    JCheckBox line3FlagBox;
    JCheckBox line1FlagBox;
    JCheckBox line4FlagBox;
    JCheckBox line5FlagBox;
    JCheckBox line0WideBox;
    JCheckBox line2WideBox;
    JCheckBox line3WideBox;
    JCheckBox line1WideBox;
    JCheckBox line4WideBox;
    JCheckBox line5WideBox;
    JCheckBox line6WideBox;
    JCheckBox line7WideBox;

    // A text line may hold up to 34 characters, or up to 20 when its wide option is selected.
    static void sendTextLines(MainWindow window) {
        // Lines are checked and sent one by one in the order 0, 2, 3, 1, 4, 5, so commands reach
        // the driver in that order. A line that fails its check shows an error and is not sent,
        // but the lines after it are still checked and sent. Length is taken after trim(), so 34
        // characters pass and 35 fail; with the wide option, 20 pass and 21 fail.
        if (!window.line0WideBox.isSelected() && window.line0Field.getText().trim().length() > 34) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.line0WideBox.isSelected() && window.line0Field.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            // The wide and flag options are read at the moment of sending and go out with the line
            // index and the trimmed text.
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(0, window.line0WideBox.isSelected(),
                    window.line0FlagBox.isSelected(), window.line0Field.getText().trim()));
        }
        if (!window.line2WideBox.isSelected() && window.line2Field.getText().trim().length() > 34) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.line2WideBox.isSelected() && window.line2Field.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(2, window.line2WideBox.isSelected(),
                    window.line2FlagBox.isSelected(), window.line2Field.getText().trim()));
        }
        if (!window.line3WideBox.isSelected() && window.line3Field.getText().trim().length() > 34) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.line3WideBox.isSelected() && window.line3Field.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(3, window.line3WideBox.isSelected(),
                    window.line3FlagBox.isSelected(), window.line3Field.getText().trim()));
        }
        if (!window.line1WideBox.isSelected() && window.line1Field.getText().trim().length() > 34) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.line1WideBox.isSelected() && window.line1Field.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(1, window.line1WideBox.isSelected(),
                    window.line1FlagBox.isSelected(), window.line1Field.getText().trim()));
        }
        if (!window.line4WideBox.isSelected() && window.line4Field.getText().trim().length() > 34) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.line4WideBox.isSelected() && window.line4Field.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(4, window.line4WideBox.isSelected(),
                    window.line4FlagBox.isSelected(), window.line4Field.getText().trim()));
        }
        // These early returns only skip line 5 itself because it is the last line. A line added
        // after it would also be skipped whenever line 5 fails.
        if (!window.line5WideBox.isSelected() && window.line5Field.getText().trim().length() > 34) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            return;
        }
        if (window.line5WideBox.isSelected() && window.line5Field.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            return;
        }
        AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(5, window.line5WideBox.isSelected(),
                window.line5FlagBox.isSelected(), window.line5Field.getText().trim()));
    }

    // Marks the field red while the caret runs past the allowed line length.
    static void checkLine0Length(MainWindow window, CaretEvent event) {
        // getDot() is the caret position, so the field turns red once the caret stands after the
        // 35th character, or the 21st with the wide option. It counts untrimmed text, including
        // leading spaces that sendTextLines would strip, so the colour and the send check can
        // disagree.
        if (!window.line0WideBox.isSelected() && event.getDot() > 34) {
            window.line0Field.setBackground(Color.RED);
            return;
        }
        if (window.line0WideBox.isSelected() && event.getDot() > 20) {
            window.line0Field.setBackground(Color.RED);
            return;
        }
        // White is set explicitly because a red background stays until a later caret event resets
        // it.
        window.line0Field.setBackground(Color.WHITE);
    }

    static void checkLine2Length(MainWindow window, CaretEvent event) {
        if (!window.line2WideBox.isSelected() && event.getDot() > 34) {
            window.line2Field.setBackground(Color.RED);
            return;
        }
        if (window.line2WideBox.isSelected() && event.getDot() > 20) {
            window.line2Field.setBackground(Color.RED);
            return;
        }
        window.line2Field.setBackground(Color.WHITE);
    }

    static void checkLine3Length(MainWindow window, CaretEvent event) {
        if (!window.line3WideBox.isSelected() && event.getDot() > 34) {
            window.line3Field.setBackground(Color.RED);
            return;
        }
        if (window.line3WideBox.isSelected() && event.getDot() > 20) {
            window.line3Field.setBackground(Color.RED);
            return;
        }
        window.line3Field.setBackground(Color.WHITE);
    }

    static void checkLine1Length(MainWindow window, CaretEvent event) {
        if (!window.line1WideBox.isSelected() && event.getDot() > 34) {
            window.line1Field.setBackground(Color.RED);
            return;
        }
        if (window.line1WideBox.isSelected() && event.getDot() > 20) {
            window.line1Field.setBackground(Color.RED);
            return;
        }
        window.line1Field.setBackground(Color.WHITE);
    }

    static void checkLine4Length(MainWindow window, CaretEvent event) {
        if (!window.line4WideBox.isSelected() && event.getDot() > 34) {
            window.line4Field.setBackground(Color.RED);
            return;
        }
        if (window.line4WideBox.isSelected() && event.getDot() > 20) {
            window.line4Field.setBackground(Color.RED);
            return;
        }
        window.line4Field.setBackground(Color.WHITE);
    }

    static void checkLine5Length(MainWindow window, CaretEvent event) {
        if (!window.line5WideBox.isSelected() && event.getDot() > 34) {
            window.line5Field.setBackground(Color.RED);
            return;
        }
        if (window.line5WideBox.isSelected() && event.getDot() > 20) {
            window.line5Field.setBackground(Color.RED);
            return;
        }
        window.line5Field.setBackground(Color.WHITE);
    }

    static void checkPaymentNameLength(MainWindow window, CaretEvent event) {
        // Same caret rule as the text lines, with a single limit of 15 matching sendPaymentName.
        if (event.getDot() > 15) {
            window.paymentNameField.setBackground(Color.RED);
            return;
        }
        window.paymentNameField.setBackground(Color.WHITE);
    }

    static void selectPaymentType(MainWindow window) {
        // The selected item must be a String holding a decimal integer. A non-numeric item throws
        // NumberFormatException, and so does a null selection in parseInt.
        window.payTypeIndex = Integer.parseInt((String) window.paymentTypeBox.getSelectedItem());
        // prepareSend runs before the payment command is sent. The name goes out as an empty
        // string here; the text in paymentNameField is not used.
        window.prepareSend();
        AppInto.driver.SendCommand(window.commandBuilder.buildPayment(
                Integer.parseInt((String) window.paymentTypeBox.getSelectedItem()), ""));
    }

    static void sendPaymentName(MainWindow window) {
        // The check runs before prepareSend, so an over-long name triggers neither prepareSend nor
        // a command. 15 trimmed characters pass and 16 fail.
        if (window.paymentNameField.getText().trim().length() > 15) {
            window.showError("\u0414\u043b\u0438\u043d\u043d\u0430 \u043d\u0430\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u043d\u0438\u044f \u043e\u043f\u043b\u0430\u0442\u044b \u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0448\u0430\u0442\u044c 15 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432.");
            return;
        }
        window.prepareSend();
        // The type is parsed again from the combo box rather than taken from payTypeIndex, so the
        // same parsing rules apply here.
        AppInto.driver.SendCommand(window.commandBuilder.buildPayment(
                Integer.parseInt((String) window.paymentTypeBox.getSelectedItem()),
                window.paymentNameField.getText().trim()));
    }

    static void checkLine6Length(MainWindow window, CaretEvent event) {
        if (!window.line6WideBox.isSelected() && event.getDot() > 34) {
            window.line6Field.setBackground(Color.RED);
            return;
        }
        if (window.line6WideBox.isSelected() && event.getDot() > 20) {
            window.line6Field.setBackground(Color.RED);
            return;
        }
        window.line6Field.setBackground(Color.WHITE);
    }

    static void checkLine7Length(MainWindow window, CaretEvent event) {
        if (!window.line7WideBox.isSelected() && event.getDot() > 34) {
            window.line7Field.setBackground(Color.RED);
            return;
        }
        if (window.line7WideBox.isSelected() && event.getDot() > 20) {
            window.line7Field.setBackground(Color.RED);
            return;
        }
        window.line7Field.setBackground(Color.WHITE);
    }

    // Intentionally does nothing.
    static void ignoreAction() {}

    static void sendExtraTextLines(MainWindow window) {
        // Same per-line rules as sendTextLines for lines 6 and 7. A failed line 6 shows an error,
        // and line 7 is still checked and sent.
        if (!window.line6WideBox.isSelected() && window.line6Field.getText().trim().length() > 34) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else if (window.line6WideBox.isSelected() && window.line6Field.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
        } else {
            AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(6, window.line6WideBox.isSelected(),
                    window.line6FlagBox.isSelected(), window.line6Field.getText().trim()));
        }
        if (!window.line7WideBox.isSelected() && window.line7Field.getText().trim().length() > 34) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 34 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            return;
        }
        if (window.line7WideBox.isSelected() && window.line7Field.getText().trim().length() > 20) {
            window.showError("\u0421\u0442\u0440\u043e\u043a\u0430 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u0434\u043b\u0438\u043d\u043e\u0439 \u0434\u043e 20 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e.");
            return;
        }
        AppInto.driver.SendCommand(window.commandBuilder.buildTextLine(7, window.line7WideBox.isSelected(),
                window.line7FlagBox.isSelected(), window.line7Field.getText().trim()));
    }

    static void checkShortTextLength(MainWindow window, CaretEvent event) {
        // The short text has a limit of 12. The field turns red once the caret stands after the
        // 13th character.
        if (event.getDot() > 12) {
            window.shortTextField.setBackground(Color.RED);
            return;
        }
        window.shortTextField.setBackground(Color.WHITE);
    }
}
