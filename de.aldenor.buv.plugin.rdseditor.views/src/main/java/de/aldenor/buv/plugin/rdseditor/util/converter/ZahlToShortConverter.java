/*
 * Converts an instance of the given Zahl subtype back into its short value, the reverse of
 * ShortToZahlConverter. Anything else converts to null, including null itself, because isInstance
 * rejects it.
 */
package de.aldenor.buv.plugin.rdseditor.util.converter;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Converter für Zahlen mit Typ {@link Short}
 *
 * @param <Z>
 */
public class ZahlToShortConverter<Z extends Zahl<Short>> implements IConverter {

	private final Class<Z> fromType;

	public ZahlToShortConverter(Class<Z> fromType) {
		this.fromType = fromType;
	}

	@SuppressWarnings("unlikely-arg-type")
	@Override
	public Object convert(Object fromObject) {
		if (!fromType.isInstance(fromObject)) {
			return null;
		}
		Z fromZahl = fromType.cast(fromObject);
		return fromZahl.shortValue();
	}

	@Override
	public Object getFromType() {
		return fromType;
	}

	@Override
	public Object getToType() {
		return short.class;
	}

}
