/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.impl;

import java.util.function.Supplier;

import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.sys.funclib.bitctrl.modell.AnmeldeException;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.Datensatz;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.DatensendeException;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Parameters of one attribute group (Pd* classes): read under asp.parameterSoll, sent under
 * asp.parameterVorgabe.
 */
public abstract class AbstractParameterDatensatz<T extends AbstractDatum> extends Datensatz<T> {

	/** The aspects of parameters. */
	public enum Aspekte implements Aspekt {
		ParameterSoll("asp.parameterSoll", "ParameterSoll"), ParameterVorgabe("asp.parameterVorgabe", "ParameterVorgabe"),
		ParameterIst("asp.parameterIst", "ParameterIst"), ParameterDefault("asp.parameterDefault", "ParameterDefault");

		private final String _pid;
		private final String _name;

		Aspekte(final String pid, final String name) {
			_pid = pid;
			_name = name;
		}

		@Override
		public String getPid() { return _pid; }

		@Override
		public String getName() { return _name; }
	}

	protected AbstractParameterDatensatz(final SystemObjekt objekt, final String atgPid, final Supplier<T> erzeuger) {
		super(objekt, atgPid, erzeuger);
	}

	@Override
	protected SenderRole senderRolle(final Aspekt asp) {
		return SenderRole.sender();
	}

	/** @return the current parameter (asp.parameterSoll) */
	public T getDatum() { return getDatum(Aspekte.ParameterSoll); }

	public void addUpdateListener(final DatensatzUpdateListener l) { addUpdateListener(Aspekte.ParameterSoll, l); }

	public void removeUpdateListener(final DatensatzUpdateListener l) { removeUpdateListener(Aspekte.ParameterSoll, l); }

	public void anmeldenSender() throws AnmeldeException { anmeldenSender(Aspekte.ParameterVorgabe); }

	public void abmeldenSender() { abmeldenSender(Aspekte.ParameterVorgabe); }

	/** Sends the parameter under asp.parameterVorgabe. */
	public void sendeDatum(final T datum) throws DatensendeException { sendeDatum(Aspekte.ParameterVorgabe, datum); }
}
