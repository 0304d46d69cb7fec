/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.Datensatz;
import de.aldenor.sys.funclib.bitctrl.modell.KonfigurationsDatum;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;

/**
 * A dataset over a DaV Data object: the typed getters and setters of the subclasses read and
 * write its attributes by name (a path "Liste.Attribut" goes into sub-lists).
 */
public abstract class AbstractDatum implements OnlineDatum, KonfigurationsDatum, Cloneable {

	private final String _atgPid;
	private Data _data;
	private ObjektFactory _factory;
	private long _zeit = System.currentTimeMillis();
	private Status _status = Status.DATEN;
	private Datensatz<?> _datensatz;
	/** Values of composite attributes (arrays, lists), read once and written back by getData(). */
	private Map<String, Object[]> _werte = new LinkedHashMap<>();

	protected AbstractDatum(final String atgPid) {
		_atgPid = atgPid;
	}

	/** @return pid of the attribute group of the dataset */
	public String getAttributGruppePid() { return _atgPid; }

	/** Binds the dataset to its data (null: no data), the factory and the state. */
	public void setData(final Data data, final ObjektFactory factory, final long zeit, final Status status) {
		_data = data;
		_factory = factory;
		_zeit = zeit;
		_status = data == null && status == Status.DATEN ? Status.KEINE_DATEN : status;
		_werte = new LinkedHashMap<>();
	}

	/** Binds the dataset to the dataset object it belongs to. */
	public void setDatensatz(final Datensatz<?> datensatz) { _datensatz = datensatz; }

	@Override
	public Datensatz<?> dGetDatensatz() { return _datensatz; }

	@Override
	public void bean2Atl(final Data ziel, final ObjektFactory factory) {
		if (getData() != null) {
			kopiere(getData(), ziel);
		}
	}

	private static void kopiere(final Data quelle, final Data ziel) {
		if (quelle.isList()) {
			for (final Data item : quelle) {
				kopiere(item, ziel.getItem(item.getName()));
			}
		} else if (quelle.isArray()) {
			ziel.asArray().setLength(quelle.asArray().getLength());
			for (int i = 0; i < quelle.asArray().getLength(); i++) {
				kopiere(quelle.asArray().getItem(i), ziel.asArray().getItem(i));
			}
		} else if (quelle.getAttributeType() instanceof de.aldenor.dav.daf.main.config.ReferenceAttributeType) {
			ziel.asReferenceValue().setSystemObject(quelle.asReferenceValue().getSystemObject());
		} else if (quelle.getAttributeType() instanceof de.aldenor.dav.daf.main.config.TimeAttributeType) {
			ziel.asTimeValue().setMillis(quelle.asTimeValue().getMillis());
		} else if (quelle.getAttributeType() instanceof de.aldenor.dav.daf.main.config.IntegerAttributeType) {
			ziel.asUnscaledValue().set(quelle.asUnscaledValue().longValue());
		} else {
			ziel.asTextValue().setText(quelle.asTextValue().getText());
		}
	}

	/** @return the data, with the values set through the typed members written into it */
	@SuppressWarnings("unchecked")
	public Data getData() {
		if (_data != null) {
			for (final Map.Entry<String, Object[]> e : _werte.entrySet()) {
				((Art<Object>) e.getValue()[0]).schreibe(item(e.getKey()), e.getValue()[1]);
			}
		}
		return _data;
	}

	/** @return the value of the attribute, read once from the data (the empty value without data) */
	@SuppressWarnings("unchecked")
	protected <X> X wert(final String pfad, final Art<X> art) {
		Object[] w = _werte.get(pfad);
		if (w == null) {
			w = new Object[] { art, _data == null ? art.leer() : art.lese(item(pfad), _factory) };
			_werte.put(pfad, w);
		}
		return (X) w[1];
	}

	/** Sets the value of the attribute; it goes into the data with getData(). */
	protected <X> void setWert(final String pfad, final Art<X> art, final X wert) {
		_werte.put(pfad, new Object[] { art, wert });
	}

	@Override
	public boolean dContainsDaten() { return _data != null; }

	@Override
	public Zeitstempel dGetZeitstempel() { return new Zeitstempel(_zeit); }

	@Override
	public void dSetZeitstempel(final Zeitstempel zeit) { _zeit = zeit.getTime(); }

	public Zeitstempel getZeitstempel() { return new Zeitstempel(_zeit); }

	@Override
	public Status dGetDatenStatus() { return _status; }

	protected Data item(final String pfad) {
		if (_data == null) {
			throw new IllegalStateException("Datensatz enthält keine Daten");
		}
		Data d = _data;
		for (final String teil : pfad.split("\\.")) {
			d = d.getItem(teil);
		}
		return d;
	}

	protected long ganz(final String pfad) { return _data == null ? 0 : item(pfad).asUnscaledValue().longValue(); }

	protected double skaliert(final String pfad) { return _data == null ? 0 : item(pfad).asScaledValue().doubleValue(); }

	protected String text(final String pfad) { return _data == null ? null : item(pfad).asTextValue().getText(); }

	protected long zeit(final String pfad) { return _data == null ? 0 : item(pfad).asTimeValue().getMillis(); }

	protected SystemObject referenz(final String pfad) { return _data == null ? null : item(pfad).asReferenceValue().getSystemObject(); }

	protected SystemObjekt objekt(final String pfad) {
		final SystemObject so = referenz(pfad);
		return so == null || _factory == null ? null : _factory.getModellobjekt(so);
	}

	protected ObjektFactory getFactory() { return _factory; }

	protected void setGanz(final String pfad, final long wert) { item(pfad).asUnscaledValue().set(wert); }

	protected void setSkaliert(final String pfad, final double wert) { item(pfad).asScaledValue().set(wert); }

	protected void setText(final String pfad, final String wert) { item(pfad).asTextValue().setText(wert == null ? "" : wert); }


	protected void setReferenz(final String pfad, final SystemObjekt wert) {
		item(pfad).asReferenceValue().setSystemObject(wert == null ? null : wert.getSystemObject());
	}

	/** @return the measured value of the attribute (of its item "Wert" where it is a list), converted */
	protected <A> Messwert<A> messwert(final String name, final Function<Long, A> f) {
		return new Messwert<>(_data == null ? null : f.apply(ganz(item(name).isList() ? name + ".Wert" : name)));
	}

	/** One measured value of a list attribute. */
	public static final class Messwert<A> {
		private final A _wert;

		public Messwert(final A wert) {
			_wert = wert;
		}

		public A getWert() { return _wert; }

		@Override
		public String toString() { return String.valueOf(_wert); }
	}

	@Override
	public AbstractDatum clone() {
		try {
			final AbstractDatum kopie = (AbstractDatum) super.clone();
			kopie._werte = new LinkedHashMap<>(_werte);
			kopie._data = _data == null ? null : getData().createModifiableCopy();
			return kopie;
		} catch (final CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return getClass().getName() + "[" + _status + ", " + _data + "]";
	}
}
