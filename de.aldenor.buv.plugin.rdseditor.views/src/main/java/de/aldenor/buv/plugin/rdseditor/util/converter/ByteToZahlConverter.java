/*
 * Converts a Byte into the matching Zahl state from a fixed list, for data binding. The
 * constructor indexes the given states by their byte value, and convert looks the input up there.
 * It returns the state object, or null for input that is not a Byte or for a value no state
 * carries.
 */
package de.aldenor.buv.plugin.rdseditor.util.converter;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.conversion.IConverter;
import org.eclipse.core.runtime.Assert;

/**
 * Converter für Zahlen mit Typ {@link Byte}
 *
 * @param <Z>
 */
public class ByteToZahlConverter<Z extends Zahl<Byte>> implements IConverter {

	private final Class<Z> toType;
	private final Map<Byte, Zahl<Byte>> zustaendeMap;

	public ByteToZahlConverter(Class<Z> toType, final List<Z> zustaende) {
		Assert.isTrue(zustaende != null, "Übergebene Liste der Zustände darf nicht null sein.");
		Assert.isTrue(!zustaende.isEmpty(), "Übergebene Liste der Zustände darf nicht leer sein.");

		this.toType = toType;

		zustaendeMap = new HashMap<Byte, Zahl<Byte>>();
		for (Z zustand : zustaende) {
			// If two states share a value, the later one in the list replaces the earlier one in
			// the map.
			zustaendeMap.put((byte)zustand.getValue(), zustand);
		}
	}

	@Override
	public Object convert(Object fromObject) {
		if (!(fromObject instanceof Byte)) {
			return null;
		}
		return zustaendeMap.get(fromObject);
	}

	@Override
	public Object getFromType() {
		return byte.class;
	}

	@Override
	public Object getToType() {
		return toType;
	}

}
