/*
 * Drives the login dialog without a user at the keyboard. A Runnable queued with asyncExec runs
 * once the dialog's event loop spins inside anzeigen, and it finds the widgets by walking the
 * dialog's tree. It presses Offline-Modus twice, first with an empty name and then with a name,
 * and records after each press whether the dialog is still open.
 */
package de.aldenor.buv.rw.basislib.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * Der Login-Dialog auf einer Shell (läuft unter X/Xvfb).
 */
public class LoginDialogTest {

	/**
	 * Adds the control and then all its descendants, depth-first in child order.
	 */
	private static void sammle(Control control, List<Control> alle) {
		alle.add(control);
		if (control instanceof Composite) {
			for (Control kind : ((Composite) control).getChildren()) {
				sammle(kind, alle);
			}
		}
	}

	/**
	 * Offline-Modus mit leerem Benutzernamen: die Fehlermeldung wird mit der Eingabetaste bestätigt, danach bleibt der
	 * Dialog offen; mit einem Namen schließt ihn der Offline-Modus.
	 */
	@Test
	public void offlineOhneBenutzerBleibtOffen() {
		final Display display = Display.getDefault();
		final Shell eltern = new Shell(display);
		final List<Boolean> offen = new ArrayList<Boolean>();
		// Posts Return, then reschedules itself every 500 ms, so any message box that appears gets
		// confirmed.
		final Runnable bestaetigen = new Runnable() {
			public void run() {
				Event taste = new Event();
				taste.type = SWT.KeyDown;
				taste.keyCode = SWT.CR;
				taste.character = SWT.CR;
				display.post(taste);
				taste.type = SWT.KeyUp;
				display.post(taste);
				display.timerExec(500, this);
			}
		};
		display.asyncExec(new Runnable() {
			public void run() {
				// By the time this runs, the dialog is the first child shell of eltern.
				Shell dialog = eltern.getShells()[0];
				List<Control> alle = new ArrayList<Control>();
				sammle(dialog, alle);
				Button offline = null;
				Text benutzer = null;
				for (Control control : alle) {
					if (control instanceof Button && "Offline-Modus".equals(((Button) control).getText())) {
						offline = (Button) control;
					} else if (control instanceof Text && benutzer == null) {
						benutzer = (Text) control;
					}
				}
				// The timer is started before the Selection event, because the error message
				// blocks inside notifyListeners. It is cancelled once that call returns.
				display.timerExec(1000, bestaetigen);
				offline.notifyListeners(SWT.Selection, new Event());
				display.timerExec(-1, bestaetigen);
				// offen.get(0) records the state after the empty-name attempt, and offen.get(1)
				// the state after a name was entered.
				offen.add(!dialog.isDisposed());
				if (!dialog.isDisposed()) {
					benutzer.setText("Tester");
					offline.notifyListeners(SWT.Selection, new Event());
					offen.add(!dialog.isDisposed());
				}
			}
		});
		// anzeigen blocks until the dialog closes; the test expects false here, since the dialog
		// was left through the offline mode.
		boolean online = new LoginDialog(eltern).anzeigen();
		eltern.dispose();

		assertFalse(online);
		assertTrue(offen.get(0));
		assertFalse(offen.get(1));
	}
}
