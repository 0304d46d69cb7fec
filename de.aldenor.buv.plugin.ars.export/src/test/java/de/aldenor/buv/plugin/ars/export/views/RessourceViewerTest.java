/*
 * JUnit test that starts an OSGi framework, the two platform activators and a DavStandIn server
 * once per class, logs in and connects, then drives the resource viewer and the add and clear
 * actions in a real SWT shell. Setup and teardown share the static fields, and teardown stops
 * everything in the reverse order of starting.
 */
package de.aldenor.buv.plugin.ars.export.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.ars.export.DataspecificationList;
import de.aldenor.buv.rw.rw.Activator;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.dav.standin.DavStandIn;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Die Ressourcen des Archivdatenexports gegen den DaV-Stand-in, so wie die Ansicht sie zusammensetzt: markierte Objekte
 * eines Typs werden je Attributgruppe und Aspekt zu einer Datenspezifikation der Exportliste.
 */
public class RessourceViewerTest {

	private static Framework _framework;

	private static Activator _rw;

	private static de.aldenor.buv.rw.basislib.Activator _basislib;

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		final Map<String, String> konfiguration = new HashMap<String, String>();
		// A fresh temporary storage directory keeps framework state from earlier runs out of the
		// test.
		konfiguration.put("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString());
		// Takes the first FrameworkFactory found on the class path, and fails with
		// NoSuchElementException if there is none.
		_framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(konfiguration);
		_framework.start();
		_rw = new Activator();
		_rw.start(_framework.getBundleContext());
		_basislib = new de.aldenor.buv.rw.basislib.Activator();
		_basislib.start(_framework.getBundleContext());
		// The port is read back through getPort, so the login below uses whatever port the server
		// actually opened.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Both steps must succeed, in this order, before RahmenwerkImpl is registered with the
		// connection.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		RahmenwerkImpl.anmelden(_framework.getBundleContext(), DaVVerbindung.getInstanz());
	}

	@AfterClass
	public static void beende() throws Exception {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
		_basislib.stop(_framework.getBundleContext());
		_rw.stop(_framework.getBundleContext());
		_framework.stop();
	}

	@Test
	public void markierteObjekteWerdenDatenspezifikationen() {
		final Shell shell = new Shell(Display.getDefault());
		final SashForm sash = new SashForm(shell, SWT.HORIZONTAL);
		final DataspecificationListViewer liste = new DataspecificationListViewer(sash);
		final RessourceViewer ressourcen = new RessourceViewer(sash, liste);

		ResNodeType mq = null;
		// Walks only the top-level type nodes: none may belong to the configuration area
		// kb.metaModellGlobal, and the type with pid typ.messQuerschnitt is remembered.
		for (final Object o : ((RessourceContentProvider) ressourcen.getContentProvider()).getElements(ressourcen)) {
			final ResNodeType typ = (ResNodeType) o;
			assertFalse(typ.getObject().getConfigurationArea().getPid().equals("kb.metaModellGlobal"));
			if (typ.getObject().getPid().equals("typ.messQuerschnitt")) {
				mq = typ;
			}
		}
		// Marking the type's whole subtree is what the add action then turns into data
		// specifications.
		ressourcen.setSubtreeChecked(mq, true);
		new AddDataspecAction(liste, ressourcen).run();

		final DataspecificationList specs = liste.getDataspecificationList();
		// The widget shows as many items as the list holds, which confirms that the add refreshed
		// the viewer.
		assertEquals(specs.getSize(), liste.getList().getItemCount());
		int mqDaten = 0;
		for (int i = 0; i < specs.getSize(); i++) {
			final Dataspecification spec = (Dataspecification) specs.getElementAt(i);
			assertTrue(spec.getObjects().contains(DaVVerbindung.getInstanz().getDaVVerbindung().getDataModel().getObject("mq.a8.1")));
			if (spec.getDataDescription().getAttributeGroup().getPid().equals("atg.verkehrsDatenKurzZeitMq")) {
				mqDaten++;
			}
		}
		// Every specification contains mq.a8.1, and exactly four of them use
		// atg.verkehrsDatenKurzZeitMq.
		assertEquals(4, mqDaten);

		new ClearSelectionAction(ressourcen).run();
		// After clearing, the viewer reports no selected specifications.
		assertTrue(ressourcen.getSelectedDataSpecifications().isEmpty());
		shell.dispose();
	}
}
