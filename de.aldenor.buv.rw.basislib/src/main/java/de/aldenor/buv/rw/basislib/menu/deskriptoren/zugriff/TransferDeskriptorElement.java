/*
 * A drag and drop transfer for DeskriptorElement objects. It sends the element's action id as
 * UTF-8 bytes and, on receipt, decodes the id and asks ElementRegistrierung for the element with
 * that id. It is a singleton with its own registered type name, so these drags are kept apart from
 * TransferDeskriptorAktion drags.
 */
package de.aldenor.buv.rw.basislib.menu.deskriptoren.zugriff;

import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorElement;

import java.nio.charset.StandardCharsets;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Überträgt ein registriertes {@link DeskriptorElement} per Drag and Drop: übertragen wird seine Aktions-Id, beim
 * Empfang wird das Element wieder aus der {@link ElementRegistrierung} geholt.
 */
public class TransferDeskriptorElement extends ByteArrayTransfer {

	private static final String TYP_NAME = "de.aldenor.buv.rw.deskriptorElement";

	/**
	 * The type is registered once when the class loads and is paired with TYP_NAME in the two
	 * lookup methods below.
	 */
	private static final int TYP_ID = registerType(TYP_NAME);

	private static final TransferDeskriptorElement INSTANZ = new TransferDeskriptorElement();

	private TransferDeskriptorElement() {
	}

	public static TransferDeskriptorElement getInstanz() {
		return INSTANZ;
	}

	@Override
	protected void javaToNative(Object object, TransferData transferData) {
		// Objects of any other type are skipped and nothing is written.
		if(object instanceof DeskriptorElement) {
			super.javaToNative(((DeskriptorElement) object).getAktionID().getBytes(StandardCharsets.UTF_8), transferData);
		}
	}

	@Override
	protected Object nativeToJava(TransferData transferData) {
		byte[] bytes = (byte[]) super.nativeToJava(transferData);
		// There is only a single lookup with no global fallback. Missing data or an unknown id
		// gives null.
		return bytes == null ? null : ElementRegistrierung.getInstanz().getDeskriptorElement(new String(bytes, StandardCharsets.UTF_8));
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
