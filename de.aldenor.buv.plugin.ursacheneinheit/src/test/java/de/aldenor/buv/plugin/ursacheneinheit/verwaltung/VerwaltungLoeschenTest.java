/*
 * Tests deleting a cause unit in two ways: directly through DaVKommunikation, and through the
 * Löschen button of VerwaltungsTabelleComp. Both tests check that the object has left the set
 * UrsachenEinheiten of sba.a8. The tests use the connection dav and the shell from
 * StandInTestBasis. The GUI test cannot click through its dialogs from the test thread, because
 * the button handler blocks in modal dialogs. Instead it schedules timers beforehand that post
 * pointer and key events, or fill the password field, while those dialogs spin the event loop.
 */
package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.Before;
import org.junit.Test;

/**
 * "Löschen" der Verwaltungssicht: die Ursacheneinheit (ein dynamisches Objekt) verlässt die Menge UrsachenEinheiten der
 * SBA und wird ungültig.
 */
public class VerwaltungLoeschenTest extends StandInTestBasis {

	@Before
	public void neueKommunikation() throws Exception {
		// eine neue Instanz, erzeugt mit der Verbindung zum Stand-in dieser Klasse
		final Field instanz = DaVKommunikation.class.getDeclaredField("_instanz");
		// Clears the static field _instanz so that the following getInstanz call does not return
		// an instance left over from an earlier test. setAccessible lifts the Java access check so
		// that the field can be written by reflection.
		instanz.setAccessible(true);
		instanz.set(null, null);
	}

	@Test
	public void loeschenEntferntDieUrsacheneinheitAusDerMenge() throws Exception {
		final ConfigurationObject sba = (ConfigurationObject) dav.getDataModel().getObject("sba.a8");
		final SystemObject ue = dav.getDataModel().getObject("ue.tempo.a8.2");
		assertTrue(sba.getObjectSet("UrsachenEinheiten").getElements().contains(ue));
		final DaVKommunikation kommunikation = DaVKommunikation.getInstanz();
		kommunikation.anmeldenNeu(sba);
		kommunikation.loescheUrsachenEinheitEintrag("ue.tempo.a8.2");
		assertFalse(sba.getObjectSet("UrsachenEinheiten").getElements().contains(ue));
		// Besides leaving the set, the deleted object itself must report that it is no longer
		// valid.
		assertFalse(ue.isValid());
	}

	/** der Knopf Löschen der Tabelle: Rückfrage mit OK, dann der Urlasser-Dialog mit dem Passwort */
	@Test
	public void loeschenInDerTabelleFragtUndOeffnetDenUrlasser() {
		final ConfigurationObject sba = (ConfigurationObject) dav.getDataModel().getObject("sba.a8");
		final SystemObject ue = dav.getDataModel().getObject("ue.glaette.a8.2");
		final VerwaltungsTabelleComp tabelle = new VerwaltungsTabelleComp(shell, SWT.NONE, sba);
		// With a null text, finde returns the first Table it meets in a depth-first search of the
		// composite.
		final Table table = (Table) finde(tabelle, null);
		for (final TableItem zeile : table.getItems()) {
			// Column 2 of each row holds the pid, so the row is chosen by comparing it with the
			// pid of ue.
			if (zeile.getText(2).equals(ue.getPid())) {
				table.setSelection(zeile);
			}
		}
		// Table.setSelection sends no Selection event, so one is fired by hand to let the table's
		// listeners see the chosen row.
		table.notifyListeners(SWT.Selection, new Event());
		final Display display = shell.getDisplay();
		// die Rückfrage steht ohne Fensterverwaltung oben links; mit dem Zeiger darauf hat sie den Fokus, auf Cancel
		final Event zeiger = new Event();
		zeiger.type = SWT.MouseMove;
		zeiger.x = 20;
		zeiger.y = 20;
		// Timers run only while the event loop is spinning, which happens inside the modal
		// confirmation. At 1000 ms the pointer moves to (20,20). At 1500 ms Tab moves focus off
		// Cancel, and Return confirms the question.
		display.timerExec(1000, () -> display.post(zeiger));
		display.timerExec(1500, () -> {
			taste(display, SWT.TAB);
			taste(display, SWT.CR);
		});
		// Polls every 300 ms until a shell titled "Urlasser Information" exists. It then fills
		// that shell's password field and fires DefaultSelection, which the field also receives
		// when Return is pressed in it.
		final Runnable urlasser = new Runnable() {
			public void run() {
				for (final Shell dialog : display.getShells()) {
					if ("Urlasser Information".equals(dialog.getText())) {
						final Text passwort = (Text) finde(dialog, null);
						passwort.setText("geheim");
						passwort.notifyListeners(SWT.DefaultSelection, new Event());
						return;
					}
				}
				display.timerExec(300, this);
			}
		};
		// Must be scheduled before the button event, because notifyListeners does not return until
		// both dialogs are closed.
		display.timerExec(2000, urlasser);
		try {
			((Button) finde(tabelle, "Löschen")).notifyListeners(SWT.MouseDown, new Event());
		}
		finally {
			// A delay of -1 cancels a still-pending poll, so that it cannot fire in a later test
			// if the dialog never appeared.
			display.timerExec(-1, urlasser);
			tabelle.dispose();
		}
		assertFalse(sba.getObjectSet("UrsachenEinheiten").getElements().contains(ue));
	}

	/**
	 * Posts a key press and release built from one Event. Setting character to the key code works
	 * for TAB and CR, because SWT defines both constants as their characters.
	 */
	private static void taste(final Display display, final int taste) {
		final Event e = new Event();
		e.type = SWT.KeyDown;
		e.keyCode = taste;
		e.character = (char) taste;
		display.post(e);
		e.type = SWT.KeyUp;
		display.post(e);
	}

	/** @return der Knopf mit dem Text, ohne Text die Tabelle bzw. das Passwortfeld */
	private static Control finde(final Composite c, final String text) {
		// Searches depth-first in child order and returns the first hit, or null if nothing
		// matches. A Table is checked as a match before finde would descend into it as a
		// Composite.
		for (final Control k : c.getChildren()) {
			if (text != null ? k instanceof Button && text.equals(((Button) k).getText())
					: k instanceof Table || k instanceof Text && (k.getStyle() & SWT.PASSWORD) != 0) {
				return k;
			}
			final Control gefunden = k instanceof Composite ? finde((Composite) k, text) : null;
			if (gefunden != null) {
				return gefunden;
			}
		}
		return null;
	}
}
