/*
 * Converts an instance of the given Zahl subtype back into its byte value, the reverse of
 * ByteToZahlConverter. Anything else converts to null, including null itself, because isInstance
 * rejects it.
 */
package de.aldenor.buv.plugin.rdseditor.util.converter;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Converter für Zahlen mit Typ {@link Byte}
 *
 * @param <Z>
 */
public class ZahlToByteConverter<Z extends Zahl<Byte>> implements IConverter {

	private final Class<Z> fromType;

	public ZahlToByteConverter(Class<Z> fromType) {
		this.fromType = fromType;
	}

	@SuppressWarnings("unlikely-arg-type")
	@Override
	public Object convert(Object fromObject) {
		if (!fromType.isInstance(fromObject)) {
			return null;
		}
		Z fromZahl = fromType.cast(fromObject);
		return fromZahl.byteValue();
	}

	@Override
	public Object getFromType() {
		return fromType;
	}

	@Override
	public Object getToType() {
		return byte.class;
	}

}
