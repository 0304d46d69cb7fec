/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.att;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

/**
 * The value of a list attribute: its attributes by name, read from a DaV data item as a whole
 * and written back into one.
 */
public abstract class Atl implements Cloneable {

	private final Map<String, Art<?>> _arten = new LinkedHashMap<>();
	private Map<String, Object> _werte = new HashMap<>();

	/** Declares an attribute of the list. */
	protected <X> void attribut(final String name, final Art<X> art) {
		_arten.put(name, art);
		_werte.put(name, art.leer());
	}

	@SuppressWarnings("unchecked")
	protected <X> X get(final String name) {
		return (X) _werte.get(name);
	}

	protected void set(final String name, final Object wert) {
		if (!_arten.containsKey(name)) {
			throw new IllegalArgumentException("Kein Attribut " + name + " in " + getClass().getSimpleName());
		}
		_werte.put(name, wert);
	}

	/** Reads all attributes of the list from the item; an attribute the item lacks keeps its value. */
	public void lese(final Data d, final ObjektFactory f) {
		for (final Map.Entry<String, Art<?>> e : _arten.entrySet()) {
			final Data item;
			try {
				item = d.getItem(e.getKey());
			} catch (final IllegalArgumentException ex) {
				continue;
			}
			_werte.put(e.getKey(), e.getValue().lese(item, f));
		}
	}

	/** Writes all attributes of the list into the item. */
	@SuppressWarnings("unchecked")
	public void schreibe(final Data d) {
		for (final Map.Entry<String, Art<?>> e : _arten.entrySet()) {
			((Art<Object>) e.getValue()).schreibe(d.getItem(e.getKey()), _werte.get(e.getKey()));
		}
	}

	@Override
	public Atl clone() {
		try {
			final Atl kopie = (Atl) super.clone();
			kopie._werte = new HashMap<>();
			for (final Map.Entry<String, Object> e : _werte.entrySet()) {
				Object w = e.getValue();
				if (w instanceof Feld) {
					w = new Feld<>((Feld<?>) w);
				} else if (w instanceof Atl) {
					w = ((Atl) w).clone();
				}
				kopie._werte.put(e.getKey(), w);
			}
			return kopie;
		} catch (final CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + _werte;
	}
}
