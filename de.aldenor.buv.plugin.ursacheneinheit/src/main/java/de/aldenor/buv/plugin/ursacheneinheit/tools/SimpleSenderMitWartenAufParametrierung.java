package de.aldenor.buv.plugin.ursacheneinheit.tools;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.losb.exceptions.SenderException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sendet einen Parameterdatensatz (asp.parameterVorgabe) und wartet, bis die Parametrierung ihn
 * unter asp.parameterSoll veröffentlicht hat.
 */
public final class SimpleSenderMitWartenAufParametrierung implements ClientSenderInterface {

	/** wird gezählt, wenn der Datenverteiler das Senden freigibt (START_SENDING) */
	private final CountDownLatch sendeSteuerung = new CountDownLatch(1);

	private SimpleSenderMitWartenAufParametrierung() {
	}

	/**
	 * Sendet den Datensatz und wartet auf die Parametrierung.
	 * 
	 * @param dav     Verbindung zum Datenverteiler
	 * @param objekt  das Objekt
	 * @param dd      Attributgruppe und Aspekt (Vorgabe) des Datensatzes
	 * @param data    die Daten
	 * @param timeout längste Wartezeit in ms
	 * @throws SenderException wenn nicht gesendet werden konnte oder die Parametrierung ihn nicht
	 *                         in der Wartezeit übernommen hat
	 */
	public static void sendWait(final ClientDavInterface dav, final SystemObject objekt, final DataDescription dd,
			final Data data, final long timeout) throws SenderException {
		final SimpleSenderMitWartenAufParametrierung sender = new SimpleSenderMitWartenAufParametrierung();
		final long zeit = System.currentTimeMillis();
		try {
			dav.subscribeSender(sender, objekt, dd, SenderRole.sender());
			try {
				// gesendet wird erst nach der positiven Sendesteuerung (oder nach der Wartezeit)
				sender.sendeSteuerung.await(timeout, TimeUnit.MILLISECONDS);
				dav.sendData(new ResultData(objekt, dd, zeit, data));
			} finally {
				dav.unsubscribeSender(sender, objekt, dd);
			}
		} catch (final Exception e) {
			throw new SenderException("Senden an " + objekt.getPid() + " fehlgeschlagen", e);
		}
		final DataDescription soll = new DataDescription(dd.getAttributeGroup(),
				dav.getDataModel().getAspect("asp.parameterSoll"));
		final long ende = zeit + timeout;
		while (System.currentTimeMillis() < ende) {
			final ResultData rd = dav.getData(objekt, soll, 0);
			if (rd != null && rd.hasData() && rd.getDataTime() >= zeit) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (final InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		throw new SenderException("Die Parametrierung hat " + objekt.getPid() + " nicht in " + timeout + " ms übernommen");
	}

	public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
		if (state == START_SENDING) {
			sendeSteuerung.countDown();
		}
	}

	public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
		return true;
	}
}
