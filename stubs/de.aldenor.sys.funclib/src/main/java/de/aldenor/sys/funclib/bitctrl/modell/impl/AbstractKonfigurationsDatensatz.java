/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.impl;

import java.util.function.Supplier;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.Datensatz;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/** Configuration data of one attribute group (Kd* classes), read from the object. */
public abstract class AbstractKonfigurationsDatensatz<T extends AbstractDatum> extends Datensatz<T> {

	private T _datum;

	protected AbstractKonfigurationsDatensatz(final SystemObjekt objekt, final String atgPid, final Supplier<T> erzeuger) {
		super(objekt, atgPid, erzeuger);
		_erzeuger = erzeuger;
	}

	private final Supplier<T> _erzeuger;

	/** @return the configuration data of the object (without data if it has none) */
	public synchronized T getDatum() {
		if (_datum == null) {
			final Data data = getSystemObjekt().getSystemObject().getConfigurationData(getAttributGruppe());
			_datum = _erzeuger.get();
			_datum.setData(data == null ? null : data.createModifiableCopy(), getSystemObjekt().getObjektFactory(), System.currentTimeMillis(), OnlineDatum.Status.DATEN);
			_datum.setDatensatz(this);
		}
		return _datum;
	}

	/** Writes the data (bound to a dataset of the attribute group) as configuration data of the object. */
	public synchronized void setDatum(final T datum) throws ConfigurationChangeException {
		getSystemObjekt().getSystemObject().setConfigurationData(getAttributGruppe(), datum.getData());
		_datum = null;
	}

	@Override
	public T getDatum(final Aspekt asp) {
		return getDatum();
	}
}
