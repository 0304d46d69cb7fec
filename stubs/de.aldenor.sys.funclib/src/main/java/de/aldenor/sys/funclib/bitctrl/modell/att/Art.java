/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.att;

import java.util.function.Function;
import java.util.function.Supplier;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * How the value of one attribute is read from and written into a DaV data item.
 *
 * @param <X> the class of the value
 */
public interface Art<X> {

	X lese(Data d, ObjektFactory f);

	void schreibe(Data d, X wert);

	/** @return the value of an attribute without data */
	default X leer() { return null; }

	Art<String> TEXT = art((d, f) -> d.asTextValue().getText(), (d, w) -> d.asTextValue().setText(w == null ? "" : w));

	Art<Zeitstempel> ZEIT = art((d, f) -> new Zeitstempel(d.asTimeValue().getMillis()),
			(d, w) -> d.asTimeValue().setMillis(w == null ? 0 : w.getTime()));

	Art<SystemObject> SYSTEMOBJEKT = art((d, f) -> d.asReferenceValue().getSystemObject(),
			(d, w) -> d.asReferenceValue().setSystemObject(w));

	/** An integer attribute, unscaled, converted by valueOf. */
	static <Z extends Number> Art<Z> zahl(final Function<Long, Z> valueOf) {
		return art((d, f) -> valueOf.apply(d.asUnscaledValue().longValue()), (d, w) -> {
			if (w != null) {
				d.asUnscaledValue().set(w.longValue());
			}
		});
	}

	/** An integer attribute, scaled, converted by valueOf. */
	static <Z extends Number> Art<Z> skaliert(final Function<Double, Z> valueOf) {
		return art((d, f) -> valueOf.apply(d.asScaledValue().doubleValue()), (d, w) -> {
			if (w != null) {
				d.asScaledValue().set(w.doubleValue());
			}
		});
	}

	/** A reference read as typed object; written from a typed object or a DaV object. */
	Art<Object> REFERENZ = art((d, f) -> {
		final SystemObject so = d.asReferenceValue().getSystemObject();
		return so == null || f == null ? so : f.getModellobjekt(so);
	}, (d, w) -> d.asReferenceValue().setSystemObject(w instanceof SystemObjekt ? ((SystemObjekt) w).getSystemObject() : (SystemObject) w));

	/** A reference to a typed object of the class (null for another class). */
	static <T extends SystemObjekt> Art<T> objekt(final Class<T> klasse) {
		return art((d, f) -> {
			final SystemObject so = d.asReferenceValue().getSystemObject();
			final SystemObjekt o = so == null || f == null ? null : f.getModellobjekt(so);
			return klasse.isInstance(o) ? klasse.cast(o) : null;
		}, (d, w) -> d.asReferenceValue().setSystemObject(w == null ? null : w.getSystemObject()));
	}

	/** A list attribute. */
	static <A extends Atl> Art<A> atl(final Supplier<A> erzeuger) {
		return new Art<>() {
			@Override
			public A lese(final Data d, final ObjektFactory f) {
				final A a = erzeuger.get();
				a.lese(d, f);
				return a;
			}

			@Override
			public void schreibe(final Data d, final A wert) {
				if (wert != null) {
					wert.schreibe(d);
				}
			}

			@Override
			public A leer() { return erzeuger.get(); }
		};
	}

	/** An array of values of the element kind. */
	static <E> Art<Feld<E>> feld(final Art<E> element) {
		return new Art<>() {
			@Override
			public Feld<E> lese(final Data d, final ObjektFactory f) {
				final Data.Array a = d.asArray();
				final Feld<E> feld = new Feld<>();
				for (int i = 0; i < a.getLength(); i++) {
					feld.add(element.lese(a.getItem(i), f));
				}
				return feld;
			}

			@Override
			public void schreibe(final Data d, final Feld<E> wert) {
				final Data.Array a = d.asArray();
				if (wert == null) {
					return;
				}
				a.setLength(wert.size());
				for (int i = 0; i < wert.size(); i++) {
					element.schreibe(a.getItem(i), wert.get(i));
				}
			}

			@Override
			public Feld<E> leer() { return new Feld<>(); }
		};
	}

	/** Reading of a plain value. */
	interface Leser<X> {
		X lese(Data d, ObjektFactory f);
	}

	/** Writing of a plain value. */
	interface Schreiber<X> {
		void schreibe(Data d, X wert);
	}

	static <X> Art<X> art(final Leser<X> leser, final Schreiber<X> schreiber) {
		return new Art<>() {
			@Override
			public X lese(final Data d, final ObjektFactory f) { return leser.lese(d, f); }

			@Override
			public void schreibe(final Data d, final X wert) { schreiber.schreibe(d, wert); }
		};
	}
}
