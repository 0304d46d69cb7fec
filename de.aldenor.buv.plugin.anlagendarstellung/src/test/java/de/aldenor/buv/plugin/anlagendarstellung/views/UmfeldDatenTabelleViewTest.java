/*
 * Checks the Umfelddaten table of a measuring site against a data distributor started once for the
 * class. The test first publishes a brightness value of 420 as source for the sensor ufds.a8.1.tns
 * under asp.externeErfassung. Only then does it open the view for ufdms.a8.real.1 through a
 * proxied site that supplies only the secondary id. The assertions follow createPartControl
 * directly, without running the event loop, so the view must show the value that is already
 * published when it is built.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVSender;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.standin.DavStandIn;

/**
 * Die Umfelddatentabelle einer Messstelle (wie ein Doppelklick sie mit der Pid als sekundaerer Id
 * oeffnet): je Sensor der Messwert aus der externen Erfassung.
 */
public class UmfeldDatenTabelleViewTest {

	private static DavStandIn _standIn;

	/**
	 * Kept besides the singleton because this test builds and sends its own data through the data
	 * model.
	 */
	private static ClientDavInterface _dav;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(_dav);
	}

	@AfterClass
	public static void beende() throws Exception {
		DaVVerbindung.getInstanz().trenneAlleVerbindungen();
		_standIn.stop();
	}

	@Test
	public void messStelleZeigtMesswertDerSensoren() throws Exception {
		final AttributeGroup atg = _dav.getDataModel().getAttributeGroup("atg.ufdsHelligkeit");
		final Data data = _dav.createData(atg);
		// The raw value 420 is set; the table is expected to show it as "420 Lux".
		data.getItem("Helligkeit").getItem("Wert").asUnscaledValue().set(420);
		// sende reports success as a boolean; the value is sent before the view exists, so the
		// view has to pick up the data already present.
		assertTrue(new DaVSender(_dav, SenderRole.source()).sende(_dav.getDataModel().getObject("ufds.a8.1.tns"), atg,
				_dav.getDataModel().getAspect("asp.externeErfassung"), data, (short) 0));

		final Shell shell = new Shell(Display.getDefault());
		final UmfeldDatenTabelleView view = new UmfeldDatenTabelleView();
		// Every site method other than getSecondaryId answers null.
		view.init((IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IViewSite.class },
				(p, m, a) -> "getSecondaryId".equals(m.getName()) ? "ufdms.a8.real.1" : null));
		view.createPartControl(shell);
		// Unlike the brightness view, the table is the shell's direct first child.
		final Table tabelle = (Table) shell.getChildren()[0];
		assertEquals(1, tabelle.getItemCount());
		assertEquals("UFDMS A8 km 12,8 Messstelle", tabelle.getItem(0).getText(0));
		assertEquals("TNS A8 km 12,8", tabelle.getItem(0).getText(1));
		assertEquals("420 Lux", tabelle.getItem(0).getText(2));
		shell.dispose();
	}
}
