/*
 * Groups activation states into an active set (ACTIVE, SEMI_ACTIVE) and an inactive set
 * (INACTIVE), and derives a single state from a collection or from a boolean.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.util;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class States {
	
	public static final Set<ActivationState> ACTIVE_STATES = new HashSet<>();
	public static final Set<ActivationState> INACTIVE_STATES = new HashSet<>();
	
	static {
		ACTIVE_STATES.add(ActivationState.ACTIVE);
		ACTIVE_STATES.add(ActivationState.SEMI_ACTIVE);
		INACTIVE_STATES.add(ActivationState.INACTIVE);
	}

	private States() {}

	/**
	 * SEMI_ACTIVE wins outright. Otherwise ACTIVE or INACTIVE results only when exactly one group
	 * occurs, so both {ACTIVE, INACTIVE} and an empty collection give SEMI_ACTIVE.
	 */
	public static ActivationState mergeStates(Collection<ActivationState> states) {
		if(states.contains(ActivationState.SEMI_ACTIVE)) {
			return ActivationState.SEMI_ACTIVE;
		}

		boolean aktiv = !Collections.disjoint(ACTIVE_STATES, states);
		boolean inaktiv = !Collections.disjoint(INACTIVE_STATES, states);
		
		if((aktiv && !inaktiv) || (!aktiv && inaktiv)) {
			return aktiv ? ActivationState.ACTIVE : ActivationState.INACTIVE;
		}else {
			return ActivationState.SEMI_ACTIVE;
		}
	}

	public static ActivationState convert(boolean active) {
		return active ? ActivationState.ACTIVE : ActivationState.INACTIVE;
	}

}
