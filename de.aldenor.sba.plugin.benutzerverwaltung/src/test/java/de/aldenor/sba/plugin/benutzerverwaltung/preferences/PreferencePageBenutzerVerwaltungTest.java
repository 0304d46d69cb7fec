/*
 * Once for the whole class, this starts an OSGi framework, an Activator whose preference store
 * lives only in memory, and a DavStandIn. It then logs in and connects through the DaVVerbindung
 * singletons. One test builds the preference page on a Shell, changes its widgets and checks what
 * performOk writes to the store. The other test writes the store directly and checks what
 * ConfigurationAreaDetermination returns. Both tests share the activator's single store, so values
 * left by one are visible in the other.
 */
package de.aldenor.sba.plugin.benutzerverwaltung.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sba.plugin.benutzerverwaltung.Activator;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Die Präferenzseite der Benutzerverwaltung gegen den DaV-Stand-in (angemeldet als Tester) und die Regeln, nach denen
 * der Konfigurationsbereich für Benutzerobjekte bestimmt wird.
 */
public class PreferencePageBenutzerVerwaltungTest {

	private static Framework _framework;

	private static Activator _activator;

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		final Map<String, String> konfiguration = new HashMap<String, String>();
		// The framework keeps its storage in a fresh temporary directory, so bundle state cached
		// by an earlier run is not picked up.
		konfiguration.put("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString());
		// This takes the first FrameworkFactory registered on the class path; next() throws
		// NoSuchElementException if there is none.
		_framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(konfiguration);
		_framework.start();
		// getPreferenceStore is overridden so that every caller of
		// Activator.getDefault().getPreferenceStore() gets the same in-memory PreferenceStore.
		_activator = new Activator() {
			/** ohne Präferenzdienst des Programms: ein Speicher im Hauptspeicher */
			private final IPreferenceStore _speicher = new PreferenceStore();

			@Override
			public IPreferenceStore getPreferenceStore() {
				return _speicher;
			}
		};
		// start sets the static instance that Activator.getDefault() returns and that the
		// assertions read the store from.
		_activator.start(_framework.getBundleContext());
		// The port is read back with getPort, so the login below uses whatever port the DavStandIn
		// was started on.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Both calls must succeed, otherwise setup fails and no test runs.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() throws Exception {
		// Teardown runs in the reverse order of the setup.
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
		_activator.stop(_framework.getBundleContext());
		_framework.stop();
	}

	@Test
	public void seiteZeigtDefaultBereichUndSpeichert() {
		final Shell shell = new Shell(Display.getDefault());
		final PreferencePageBenutzerVerwaltung seite = new PreferencePageBenutzerVerwaltung();
		seite.createControl(shell);
		final Group bereich = gruppe(seite.getControl(), "Konfigurationsbereich:");
		final Control[] kinder = bereich.getChildren();
		// The test depends on the group's child order: the text field at 0, a control that must be
		// enabled at 1, and the default check box at 2.
		final Text text = (Text) kinder[0];
		final Button defaultBereich = (Button) kinder[2];
		// The label contains the default area that the DaV connection reports, here kb.standIn.
		assertEquals("Default Konfigurationsbereich \"kb.standIn\" verwenden", defaultBereich.getText());
		assertTrue(kinder[1].isEnabled());

		// The widgets are set directly; setSelection fires no selection event, so performOk has to
		// take the values from the widgets' state.
		text.setText("kb.standIn");
		defaultBereich.setSelection(false);
		assertTrue(seite.performOk());
		assertEquals("kb.standIn", Activator.getDefault().getPreferenceStore().getString(DefsPreference.P_CONFIGURATION_AREA));
		assertFalse(Activator.getDefault().getPreferenceStore().getBoolean(DefsPreference.P_USE_DEFAULT_CONFIGURATION_AREA));
		seite.dispose();
		shell.dispose();
	}

	@Test
	public void bereichVonHand() {
		final IPreferenceStore einstellungen = Activator.getDefault().getPreferenceStore();

		einstellungen.setValue(DefsPreference.P_USE_DEFAULT_CONFIGURATION_AREA, false);
		einstellungen.setValue(DefsPreference.P_CONFIGURATION_AREA, "kb.hand");
		// With the default flag off, the area that was set by hand is returned unchanged.
		assertEquals("kb.hand", ConfigurationAreaDetermination.getConfAreaUserObjectPid());

	}

	/**
	 * Depth-first search for the first Group with the exact title. It returns null if there is
	 * none, and the caller would then fail when it reads the children.
	 */
	private static Group gruppe(final Control control, final String titel) {
		if(control instanceof Group && ((Group) control).getText().equals(titel)) {
			return (Group) control;
		}
		if(control instanceof Composite) {
			for(final Control kind : ((Composite) control).getChildren()) {
				final Group g = gruppe(kind, titel);
				if(g != null) {
					return g;
				}
			}
		}
		return null;
	}
}
