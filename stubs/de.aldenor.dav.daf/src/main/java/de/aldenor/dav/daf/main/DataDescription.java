/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

import java.util.Objects;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/** Attribute group, aspect and simulation variant of a dataset. */
public class DataDescription {
	private final AttributeGroup _atg;
	private final Aspect _asp;
	private final short _sim;

	public DataDescription(AttributeGroup atg, Aspect asp) {
		this(atg, asp, (short)0);
	}

	public DataDescription(AttributeGroup atg, Aspect asp, short simulationVariant) {
		_atg = atg;
		_asp = asp;
		// -1: keine Simulationsvariante gesetzt, es gilt die der Applikation (0)
		_sim = simulationVariant < 0 ? 0 : simulationVariant;
	}

	public AttributeGroup getAttributeGroup() {
		return _atg;
	}

	public Aspect getAspect() {
		return _asp;
	}

	public short getSimulationVariant() {
		return _sim;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DataDescription && Objects.equals(_atg, ((DataDescription)o)._atg) && Objects.equals(_asp, ((DataDescription)o)._asp) && _sim == ((DataDescription)o)._sim;
	}

	@Override
	public int hashCode() {
		return Objects.hash(_atg, _asp, _sim);
	}

	@Override
	public String toString() {
		return "DataDescription[" + (_atg == null ? null : _atg.getPid()) + ", " + (_asp == null ? null : _asp.getPid()) + ", " + _sim + "]";
	}
}
