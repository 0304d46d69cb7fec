/*
 * Converts a Short into the matching Zahl state from a fixed list, for data binding. The
 * constructor indexes the states by their short value. convert returns the indexed state, or null
 * for an unknown value or for any input that is not a Short.
 */
package de.aldenor.buv.plugin.rdseditor.util.converter;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.conversion.IConverter;
import org.eclipse.core.runtime.Assert;

/**
 * Converter für Zahlen mit Typ {@link Short}
 *
 * @param <Z>
 */
public class ShortToZahlConverter<Z extends Zahl<Short>> implements IConverter {

	private final Class<Z> toType;
	private final Map<Short, Zahl<Short>> zustaendeMap;

	public ShortToZahlConverter(Class<Z> toType, final List<Z> zustaende) {
		Assert.isTrue(zustaende != null, "Übergebene Liste der Zustände darf nicht null sein.");
		Assert.isTrue(!zustaende.isEmpty(), "Übergebene Liste der Zustände darf nicht leer sein.");

		this.toType = toType;

		zustaendeMap = new HashMap<Short, Zahl<Short>>();
		for (Z zustand : zustaende) {
			zustaendeMap.put((short)zustand.getValue(), zustand);
		}
	}

	@Override
	public Object convert(Object fromObject) {
		// Only Short input passes this check, so an Integer or Byte holding the same number yields
		// null.
		if (!(fromObject instanceof Short)) {
			return null;
		}
		return zustaendeMap.get(fromObject);
	}

	@Override
	public Object getFromType() {
		return short.class;
	}

	@Override
	public Object getToType() {
		return toType;
	}

}
