/*
 * Changes the activation state of a tree of elements and keeps container states consistent.
 * dispatchSetActive first pushes the new state down through every nested container, and each
 * container recomputes its own state from its children afterwards. It then walks upward through
 * getActivateableContainer until it reaches a null parent, recomputing each ancestor on the way. A
 * container's computed state merges the distinct states of its direct children, and it keeps its
 * own state when it has no children.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.util;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitteContainer;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class Activateables {

	private Activateables() {
	}

	public static void dispatchSetActive(final Activateable activateable, final ActivationState active) {
		setActive(activateable, activateable.getActivateableContainer(), active);
		setCalcActive(activateable);
	}

	private static void setCalcActive(final Activateable activateable) {
		activateable.setInternalState(calcActive(activateable));
		setCalcActiveContainer(activateable, activateable.getActivateableContainer());
	}

	private static void setCalcActiveContainer(final Activateable activateable, final ActivateableContainer<? extends Activateable> activateableContainer) {
		if(activateableContainer != null) {
			// An ACTIVE child always passes its state to the parent. Any other state passes only
			// when the parent does not sit inside an AlternativeStreckenAbschnitteContainer.
			if(ActivationState.ACTIVE.equals(activateable.getState())) {
				activateableContainer.setInternalState(activateable.getState());
			}
			else if(!(activateableContainer.getActivateableContainer() instanceof AlternativeStreckenAbschnitteContainer)) {
				activateableContainer.setInternalState(activateable.getState());
			}

			// The upward recursion ends at the first element whose container is null.
			setCalcActive(activateableContainer);
		}
	}

	private static void setActive(final Activateable activateable, final ActivateableContainer<? extends Activateable> activateableContainer,
			final ActivationState active) {
		if(activateable instanceof ActivateableContainer) {
			final ActivateableContainer<?> container = (ActivateableContainer)activateable;
			// The container takes the new state first, then each child takes it recursively.
			// Afterwards the container's state is recomputed from the children's resulting states.
			activateable.setInternalState(active);
			for(final Activateable a : container.getActivateables()) {
				setActive(a, container, active);
			}
			activateable.setInternalState(calcActive(activateable));
		}
		else {
			activateable.setInternalState(active);
			activateable.setInternalState(calcActive(activateable));
		}
	}

	private static ActivationState calcActive(final Activateable activateable) {
		if(activateable instanceof ActivateableContainer) {
			final Set<ActivationState> states = usedActivationStates(((ActivateableContainer)activateable).getActivateables());
			if(states != null && !states.isEmpty()) {
				return States.mergeStates(states);
			}
			return activateable.getState();
		}
		return activateable.getState();
	}

	private static Set<ActivationState> usedActivationStates(final Collection<? extends Activateable> col) {
		// A set drops duplicates, so five children in only two different states hand mergeStates
		// two entries.
		final Set<ActivationState> result = new HashSet<ActivationState>();
		for(final Activateable a : col) {
			result.add(a.getState());
		}
		return result;
	}
}
