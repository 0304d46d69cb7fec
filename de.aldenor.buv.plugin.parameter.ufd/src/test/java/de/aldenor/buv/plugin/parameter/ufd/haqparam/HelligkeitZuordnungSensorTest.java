/*
 * Tests the sensor assignment of an SBA display cross-section against a DavStandIn. The test
 * subscribes to the Soll aspect through the plug-in's DaVKommunikation, and DaVKommunikation
 * delivers each data set through Display.asyncExec. For that reason the waiting helper has to pump
 * SWT events. The test picks a sensor in the composite's combo, sends the composite's update as
 * Vorgabe, and then waits for a second Soll data set. Feeding that data set back into the
 * composite must restore the combo selection. A second test saves the view's secondary id through
 * a proxied IViewSite.
 */
package de.aldenor.buv.plugin.parameter.ufd.haqparam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.parameter.ufd.dav.DaVDataUpdateListener;
import de.aldenor.buv.plugin.parameter.ufd.dav.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.ufd.dav.IDaVDataUpdateListener;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.XMLMemento;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Zuordnung des Helligkeitssensors eines SBA-Anzeigequerschnitts gegen den DaV-Stand-in: die Sensoren kommen aus
 * der Konfiguration, die gewählte Zuordnung wird als Vorgabe gesendet und kommt als Soll über die DaV-Kommunikation des
 * Plug-ins zurück in das Composite.
 */
public class HelligkeitZuordnungSensorTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void vorgabeKommtAlsSollZurueck() throws Exception {
		final ClientDavInterface dav = DaVKommunikation.getInstanz().holeDaVVerbindung();
		final SystemObject aq = dav.getDataModel().getObject("sba.aq.a8.1");
		final AttributeGroup atg = dav.getDataModel().getAttributeGroup("atg.sswSbaHelligkeitZuordnungSensor");
		final List<ResultData> soll = new ArrayList<ResultData>();
		// The lambda runs in the UI thread, after readAndDispatch has executed the asyncExec
		// runnable queued by DaVKommunikation.update.
		final IDaVDataUpdateListener hoerer = e -> soll.add(e.getResult());
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(hoerer);
		DaVKommunikation.getInstanz().anmeldeDaten(Collections.singletonList(aq), atg.getPid(), "asp.parameterSoll");
		// One Soll data set is expected right after the subscription, before anything has been
		// edited.
		warte(soll, 1);

		final Shell shell = new Shell(Display.getDefault());
		final HAQZuordnungSensorComposite composite = new HAQZuordnungSensorComposite(shell, SWT.NONE);
		composite.initialize();
		composite.setData(dav.createData(atg));
		final Combo combo = combo(composite);
		final List<String> eintraege = java.util.Arrays.asList(combo.getItems());
		// The combo lists "undefiniert" at index 0, ahead of the configured sensors.
		assertEquals("undefiniert", eintraege.get(0));
		assertTrue(eintraege.contains("UFD A8 km 12,8 Helligkeit (ufds.a8.1.hk)"));
		// If the text is missing, indexOf returns −1 and SWT ignores select(-1). The Sensor
		// assertion further down then fails.
		combo.select(eintraege.indexOf("UFD A8 km 14,6 Helligkeit (ufds.a8.2.hk)"));

		final DataDescription vorgabe = new DataDescription(atg, dav.getDataModel().getAspect("asp.parameterVorgabe"));
		// The callbacks do nothing, and isRequestSupported returns false.
		final ClientSenderInterface sender = new ClientSenderInterface() {
			@Override
			public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
			}

			@Override
			public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
				return false;
			}
		};
		// The sender is registered for the Vorgabe description before sendData uses it.
		dav.subscribeSender(sender, aq, vorgabe, SenderRole.sender());
		dav.sendData(new ResultData(aq, vorgabe, dav.getTime(), composite.getUpdate()));
		// The count is now 2, so the test waits for the data set that follows the one received at
		// subscription, and the newest entry is taken.
		warte(soll, 2);
		final ResultData ergebnis = soll.get(soll.size() - 1);
		assertEquals("ufds.a8.2.hk", ergebnis.getData().getItem("Sensor").asReferenceValue().getSystemObject().getPid());

		// Resetting to index 0 first means only the following setData can bring back the sensor
		// selection.
		combo.select(0);
		composite.setData(ergebnis.getData());
		assertEquals("UFD A8 km 14,6 Helligkeit (ufds.a8.2.hk)", combo.getText());
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(hoerer);
		shell.dispose();
	}

	/** Der Zustand der Sicht (ihre Secondary-Id) lässt sich im Memento des Workbench speichern. */
	@Test
	public void zustandWirdGespeichert() throws Exception {
		// The proxy answers getSecondaryId with sba.aq.a8.1 and returns null from every other
		// method.
		final IViewSite site = (IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IViewSite.class},
		        (p, m, a) -> "getSecondaryId".equals(m.getName()) ? "sba.aq.a8.1" : null);
		final HAQViewParameter sicht = new HAQViewParameter();
		sicht.init(site, null);
		final XMLMemento memento = XMLMemento.createWriteRoot("view");
		sicht.saveState(memento);
		// The state is stored under the class name plus ".secondViewId".
		assertEquals("sba.aq.a8.1", memento.getString(HAQViewParameter.class.getName() + ".secondViewId"));
	}

	/**
	 * Returns the first Combo found depth-first, or null when there is none.
	 */
	private static Combo combo(final Composite c) {
		for (final Control child : c.getChildren()) {
			if (child instanceof Combo) {
				return (Combo) child;
			}
			if (child instanceof Composite) {
				final Combo combo = combo((Composite) child);
				if (combo != null) {
					return combo;
				}
			}
		}
		return null;
	}

	/**
	 * Waits up to 5000 ms until the list holds at least anzahl entries. It dispatches SWT events
	 * so the queued asyncExec runnables can run, and it sleeps 10 ms only when no event was
	 * handled.
	 */
	private static void warte(final List<ResultData> liste, final int anzahl) throws InterruptedException {
		final long ende = System.currentTimeMillis() + 5000;
		while (liste.size() < anzahl && System.currentTimeMillis() < ende) {
			if (!Display.getDefault().readAndDispatch()) {
				Thread.sleep(10);
			}
		}
		assertTrue("keine Daten", liste.size() >= anzahl);
	}
}
