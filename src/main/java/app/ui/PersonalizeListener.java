package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PersonalizeListener
implements ActionListener {
    private MainWindow window;

    PersonalizeListener(MainWindow mainWindow) {
        this.window = mainWindow;
    }

    /**
     * Every click calls MainWindow.personalize on the stored window; the event is dropped.
     */
    public final void actionPerformed(ActionEvent event) {
        MainWindow.personalize(this.window);
    }
}
