/*
 * Tests the wetness warning unit against a DavStandIn server started once for the whole class,
 * with a logged-in user, one shared connection and one shared shell. One test builds
 * CompositeParameterGesamt from the target records and checks the assigned MQ and UFD lists and
 * the algorithm fields. The others send parameters through
 * SimpleSenderMitWartenAufParametrierung.sendWait and read them back as target values. They change
 * the server's data, which later tests see, and one routes sending through a proxy that delays
 * send control.
 */
package de.aldenor.buv.plugin.ursacheneinheit.naessewarnung;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.aldenor.buv.plugin.ursacheneinheit.tools.SimpleSenderMitWartenAufParametrierung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SendSubscriptionNotConfirmed;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.losb.exceptions.SenderException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Ursacheneinheit Nässewarnung: ihre Parameter (Zuordnung der Messquerschnitte und
 * Umfelddatenmessstellen, Algorithmus) wie die Sicht sie in ihrem Reiter zeigt, und das Senden von
 * Parametern mit Warten auf die Parametrierung. Läuft unter X (Xvfb).
 */
public class NaesseWarnungTest {

	private static DavStandIn standIn;

	private static ClientDavInterface dav;

	private static Shell shell;

	@BeforeClass
	public static void starte() throws Exception {
		// Port 0 is passed, and the real port is read back through getPort for the login below.
		standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", standIn.getPort());
		// The user connection must be fetched before the connection is built, and both calls must
		// report true.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
	}

	/**
	 * Teardown runs in reverse order of setup: shell, then connection, then server.
	 */
	@AfterClass
	public static void beende() {
		shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		standIn.stop();
	}

	/**
	 * Reads the current record of an attribute group under asp.parameterSoll for ue.naesse.a8.1,
	 * waiting up to 2000 ms.
	 */
	private static ResultData soll(final String atg) {
		final SystemObject ue = dav.getDataModel().getObject("ue.naesse.a8.1");
		return dav.getData(ue, new DataDescription(dav.getDataModel().getAttributeGroup(atg),
				dav.getDataModel().getAspect("asp.parameterSoll")), 2000);
	}

	@Test
	public void reiterZeigtZuordnungUndAlgorithmus() {
		// The three target records come in the order MQ assignment, UFD assignment, algorithm,
		// followed by the names of MQs, UFD stations and brightness objects.
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0,
				soll(ViewParameterNaesseWarnung._pidAtgMQ), soll(ViewParameterNaesseWarnung._pidAtgUFD),
				soll(ViewParameterNaesseWarnung._pidAtgAlg), Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()),
				Tools.bestimmeObjektNamen(Tools.getSystemObjekte("typ.sswSbaUmfeldDatenMessStelle")),
				Tools.bestimmeObjektNamen(Tools.getSystemObjekte("typ.ufdsHelligkeit"), true), true);
		assertArrayEquals(new String[] {"MQ A8 km 12,4", "MQ A8 km 15,0"}, gesamt.getZugeordneteMQ().getItems());
		assertArrayEquals(new String[] {"UFDMS A8 km 12,8"}, gesamt.getZugeordneteUFD().getItems());
		final CompositeParameterAlgorithmus alg = gesamt.getCompositeAlg()[0];
		assertNotNull(alg);
		assertEquals("Nass 2", alg.getComboBox(0).getText());
		assertEquals("Nass 3", alg.getComboBox(1).getText());
		assertEquals(NaesseStufe.NV.getKennung(), alg.getComboBox(2).getText());
		// The combo at index getAnzahlFelderFuerNaesseStufen is the first one after the wetness
		// level combos.
		assertEquals("Nacht", alg.getComboBox(alg.getAnzahlFelderFuerNaesseStufen()).getText());
		assertEquals(80, alg.getSpinner(0).getSelection());
		gesamt.dispose();
	}

	@Test
	public void parameterWerdenGesendetUndUebernommen() throws Exception {
		final SystemObject ue = dav.getDataModel().getObject("ue.naesse.a8.1");
		final DataDescription vorgabe = new DataDescription(
				dav.getDataModel().getAttributeGroup(ViewParameterNaesseWarnung._pidAtgAlg),
				dav.getDataModel().getAspect("asp.parameterVorgabe"));
		// Copying the current target record keeps every other attribute, so only VPkwPEin differs
		// in what is sent.
		final Data data = soll(ViewParameterNaesseWarnung._pidAtgAlg).getData().createModifiableCopy();
		data.getUnscaledValue("VPkwPEin").set(60);
		SimpleSenderMitWartenAufParametrierung.sendWait(dav, ue, vorgabe, data, 5000L);
		// The value can only be 60 here if the default sent under asp.parameterVorgabe was taken
		// over as the target value.
		assertEquals(60, soll(ViewParameterNaesseWarnung._pidAtgAlg).getData().getUnscaledValue("VPkwPEin").intValue());

		// An operating message under asp.information has no target aspect, so no takeover can
		// follow. With a 500 ms wait, sendWait must end in a SenderException.
		final DataDescription falsch = new DataDescription(
				dav.getDataModel().getAttributeGroup("atg.betriebsMeldung"), dav.getDataModel().getAspect("asp.information"));
		try {
			SimpleSenderMitWartenAufParametrierung.sendWait(dav, ue, falsch, dav.createData(falsch.getAttributeGroup()), 500L);
			fail("ohne Parametrierung muss gemeldet werden");
		} catch (final SenderException e) {
			// erwartet: eine Attributgruppe ohne Parameter wird nie parametriert
		}
	}

	/**
	 * Wie beim Datenverteiler kommt die positive Sendesteuerung erst nach der Anmeldung als Sender, und ein Datensatz
	 * davor wird abgelehnt: sendWait sendet erst nach ihr.
	 */
	@Test
	public void sendetErstNachDerSendesteuerung() throws Exception {
		// The wrapper's dataRequest sets this flag and clears it for any other state. Until it is
		// set, the proxy rejects sendData.
		final AtomicBoolean freigegeben = new AtomicBoolean();
		// Slot 0 holds the sender that sendWait registers and slot 1 the wrapper passed to the
		// real connection in its place.
		final ClientSenderInterface[] angemeldet = new ClientSenderInterface[2];
		// Every call is forwarded to the real connection. The unsubscribe call also gets the
		// wrapper so that it matches the sender that was registered.
		final ClientDavInterface verzoegert = (ClientDavInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ClientDavInterface.class }, (p, m, a) -> {
					if ("subscribeSender".equals(m.getName())) {
						angemeldet[0] = (ClientSenderInterface) a[0];
						angemeldet[1] = new ClientSenderInterface() {
							public void dataRequest(final SystemObject o, final DataDescription d, final byte state) {
								try {
									// A delay of 200 ms makes the send control arrive well after
									// the subscription returns, which is the case under test.
									Thread.sleep(200);
								} catch (final InterruptedException e) {
									Thread.currentThread().interrupt();
								}
								// The flag is set before notifying the original sender, so a
								// sendData triggered by that notification already passes.
								freigegeben.set(state == START_SENDING);
								if (angemeldet[0].isRequestSupported(o, d)) {
									angemeldet[0].dataRequest(o, d, state);
								}
							}

							public boolean isRequestSupported(final SystemObject o, final DataDescription d) {
								return true;
							}
						};
						a[0] = angemeldet[1];
					} else if ("unsubscribeSender".equals(m.getName())) {
						a[0] = angemeldet[1];
					} else if ("sendData".equals(m.getName()) && !freigegeben.get()) {
						throw new SendSubscriptionNotConfirmed("Die Anmeldung zum Senden ist nicht bestätigt");
					}
					try {
						return m.invoke(dav, a);
					} catch (final InvocationTargetException e) {
						// Unwrapping lets the caller see the real exception type, such as
						// SendSubscriptionNotConfirmed, instead of an InvocationTargetException.
						throw e.getCause();
					}
				});
		final SystemObject ue = dav.getDataModel().getObject("ue.naesse.a8.1");
		final DataDescription vorgabe = new DataDescription(
				dav.getDataModel().getAttributeGroup(ViewParameterNaesseWarnung._pidAtgAlg),
				dav.getDataModel().getAspect("asp.parameterVorgabe"));
		// der aktuelle Parametersatz noch einmal, damit die anderen Fälle ihre Werte behalten
		final long vorher = System.currentTimeMillis();
		// The values sent are the current ones, and only the data time shows whether a new record
		// was accepted.
		SimpleSenderMitWartenAufParametrierung.sendWait(verzoegert, ue, vorgabe,
				soll(ViewParameterNaesseWarnung._pidAtgAlg).getData().createModifiableCopy(), 5000L);
		// A data time not earlier than the start of sending shows a new target record arrived,
		// which fails if sendWait sent before send control.
		assertTrue(soll(ViewParameterNaesseWarnung._pidAtgAlg).getDataTime() >= vorher);
	}
}
