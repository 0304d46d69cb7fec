/*
 * A drag and drop transfer for DeskriptorAktion objects. Sending writes the action id as UTF-8
 * bytes. Receiving decodes the id and looks the action up in the ElementRegistrierung, falling
 * back to the global lookup, so only registered actions arrive as objects. It is a singleton with
 * one registered type.
 */
package de.aldenor.buv.rw.basislib.menu.deskriptoren.zugriff;

import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;

import java.nio.charset.StandardCharsets;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Überträgt eine registrierte {@link DeskriptorAktion} per Drag and Drop: übertragen wird ihre Aktions-Id, beim
 * Empfang wird die Aktion wieder aus der {@link ElementRegistrierung} geholt.
 */
public class TransferDeskriptorAktion extends ByteArrayTransfer {

	private static final String TYP_NAME = "de.aldenor.buv.rw.deskriptorAktion";

	/**
	 * Registered once when the class loads. The id and TYP_NAME are returned together by
	 * getTypeIds and getTypeNames.
	 */
	private static final int TYP_ID = registerType(TYP_NAME);

	private static final TransferDeskriptorAktion INSTANZ = new TransferDeskriptorAktion();

	private TransferDeskriptorAktion() {
	}

	public static TransferDeskriptorAktion getInstanz() {
		return INSTANZ;
	}

	@Override
	protected void javaToNative(Object object, TransferData transferData) {
		// Other objects are ignored and no data is written.
		if(object instanceof DeskriptorAktion) {
			super.javaToNative(((DeskriptorAktion) object).getAktionID().getBytes(StandardCharsets.UTF_8), transferData);
		}
	}

	@Override
	protected Object nativeToJava(TransferData transferData) {
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		// With no data received, the drop yields null.
		if(bytes == null) {
			return null;
		}
		String id = new String(bytes, StandardCharsets.UTF_8);
		DeskriptorAktion aktion = ElementRegistrierung.getInstanz().getDeskriptorAktion(id);
		// Tries the plain registry lookup first and uses getDeskriptorAktionGlobal only when that
		// yields null.
		return aktion != null ? aktion : ElementRegistrierung.getInstanz().getDeskriptorAktionGlobal(id);
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] {TYP_ID};
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] {TYP_NAME};
	}
}
