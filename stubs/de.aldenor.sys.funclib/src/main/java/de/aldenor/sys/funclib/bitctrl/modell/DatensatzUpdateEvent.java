/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.util.EventObject;

/** A new dataset of a subscribed dataset. */
public class DatensatzUpdateEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	private final Aspekt _aspekt;
	private final OnlineDatum _datum;

	public DatensatzUpdateEvent(final Datensatz<?> quelle, final Aspekt aspekt, final OnlineDatum datum) {
		super(quelle);
		_aspekt = aspekt;
		_datum = datum;
	}

	public Datensatz<?> getDatensatz() { return (Datensatz<?>) getSource(); }

	public SystemObjekt getObjekt() { return getDatensatz().getSystemObjekt(); }

	public Aspekt getAspekt() { return _aspekt; }

	public OnlineDatum getDatum() { return _datum; }
}
