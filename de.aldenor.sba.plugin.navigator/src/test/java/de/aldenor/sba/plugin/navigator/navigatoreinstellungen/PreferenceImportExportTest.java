package de.aldenor.sba.plugin.navigator.navigatoreinstellungen;

import static org.junit.Assert.assertEquals;

import de.aldenor.sba.plugin.navigator.Activator;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * Export und Import der Seite Navigatorkategorien: die exportierte Datei wird nach einer Änderung wieder importiert
 * und stellt den exportierten Stand her. Das Plug-in ist wie von OSGi gestartet, sein Bundle eine Attrappe, die wie
 * das Bundle aus dem eigenen Inhalt liest (dort liegt die DTD der Datei); die Dateidialoge werden über die Tastatur
 * beantwortet. Läuft unter X (Xvfb).
 */
public class PreferenceImportExportTest {

	private static final String PRAEFIX = "de.aldenor.sba.plugin.navigator:";

	@Test
	public void exportAendernImport() throws Exception {
		// Created directly rather than started by OSGi; the reflection below fills in the bundle
		// field that Plugin otherwise receives on start.
		final Activator plugin = new Activator();
		final Field bundle = Plugin.class.getDeclaredField("bundle");
		bundle.setAccessible(true);
		// The proxy answers only getResource, from this class loader; every other Bundle call
		// yields null.
		bundle.set(plugin, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Bundle.class },
				(p, m, a) -> "getResource".equals(m.getName()) ? Activator.class.getClassLoader().getResource((String) a[0]) : null));
		// Sets the static instance field; the finally block resets it to null so later tests find
		// no plug-in.
		setzePlugin(plugin);
		final File datei = new File(Files.createTempDirectory("navkat").toFile(), "navkat.xml");
		final Shell shell = new Shell(Display.getDefault());
		try {
			final PreferenceStore store = new PreferenceStore();
			// The first key holds a non-ASCII character, so the export and import round trip has
			// to keep such a key intact.
			final String[] keys = {PRAEFIX + "Systemkalendereintr\u00e4ge", PRAEFIX + "UmfeldDatenMessStellen" };
			store.setValue(keys[0], 0);
			store.setValue(keys[1], 9);
			final PreferenceImportExport io = new PreferenceImportExport(shell, SWT.NONE, "Navigatorkategorien", store,
					keys, PreferenceImportExport.TYP.Integer);
			final List<IPreferenceStore> gemeldet = new ArrayList<>();
			io.addListener(gemeldet::add);

			// The button is matched on its exact label, including the spaces around the export
			// text.
			klicke(io, "  Export...  ", datei);
			// Both values are changed after the export, so the assertions pass only if the import
			// restores 0 and 9.
			store.setValue(keys[0], 7);
			store.setValue(keys[1], 0);
			klicke(io, "Import...", datei);

			assertEquals(0, store.getInt(keys[0]));
			assertEquals(9, store.getInt(keys[1]));
			// Exactly one notification is expected, carrying the page's own store.
			assertEquals(List.of(store), gemeldet);
		}
		finally {
			shell.dispose();
			setzePlugin(null);
			datei.delete();
			datei.getParentFile().delete();
		}
	}

	private static void setzePlugin(final Activator plugin) throws Exception {
		final Field instanz = Activator.class.getDeclaredField("_plugin");
		instanz.setAccessible(true);
		instanz.set(null, plugin);
	}

	/**
	 * Drückt den Knopf und gibt im Dateidialog, der sich öffnet, den Pfad der Datei ein: im Dialog zum Speichern über
	 * den ganzen vorgegebenen Namen (Strg+A), in dem zum Öffnen in sein Feld für den Pfad (Strg+L); solange der Dialog
	 * offen ist, alle drei Sekunden wieder (falls er beim ersten Mal noch nicht offen war).
	 */
	private static void klicke(final PreferenceImportExport io, final String knopf, final File datei) {
		final Display display = io.getDisplay();
		final Runnable eingabe = new Runnable() {

			@Override
			public void run() {
				// Ctrl+L opens the path field of the open dialog; Ctrl+A selects the proposed name
				// in the save dialog so typing replaces it.
				final char kuerzel = knopf.startsWith("Import") ? 'l' : 'a';
				taste(display, SWT.CTRL, SWT.KeyDown);
				taste(display, kuerzel, SWT.KeyDown);
				taste(display, kuerzel, SWT.KeyUp);
				taste(display, SWT.CTRL, SWT.KeyUp);
				// Half-second pauses give the dialog time to react to the shortcut before the path
				// is typed, and to the path before Enter.
				display.timerExec(500, () -> {
					for (final char c : datei.getPath().toCharArray()) {
						taste(display, c, SWT.KeyDown);
						taste(display, c, SWT.KeyUp);
					}
					display.timerExec(500, () -> {
						taste(display, SWT.CR, SWT.KeyDown);
						taste(display, SWT.CR, SWT.KeyUp);
					});
				});
				// Rescheduled every three seconds until the cancel at the end of klicke, in case
				// the dialog was not yet open.
				display.timerExec(3000, this);
			}
		};
		// Scheduled before the click because the selection blocks while the modal dialog runs its
		// own event loop; the timer fires inside that loop.
		display.timerExec(1000, eingabe);
		for (final Control c : io.getChildren()) {
			if (knopf.equals(((Button) c).getText())) {
				c.notifyListeners(SWT.Selection, new Event());
			}
		}
		// A negative delay cancels the pending repeat once the dialog has returned.
		display.timerExec(-1, eingabe);
	}

	private static void taste(final Display display, final int taste, final int art) {
		final Event e = new Event();
		e.type = art;
		// CTRL and CR are sent as key codes; CR and all other keys are also sent as characters,
		// CTRL is not.
		if (taste == SWT.CTRL || taste == SWT.CR) {
			e.keyCode = taste;
		}
		if (taste != SWT.CTRL) {
			e.character = (char) taste;
		}
		display.post(e);
	}
}
