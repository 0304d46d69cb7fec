/*
 * Propagates an activation state through a tree of activateable elements. It first flows down: the
 * element and every descendant get the new state, and each container is then recomputed by merging
 * the distinct states of its direct children. It then flows up: each ancestor in turn may take
 * over the child's state and is recomputed, until a container has no container of its own.
 */
package de.aldenor.buv.plugin.streckenprofil.util;

import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitteContainer;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class Activateables {

	private Activateables() {
		super();
	}

	public static void dispatchSetActive(
		final Activateable activateable, final ActivationState active) {
		setActive(activateable, activateable.getActivateableContainer(), active);
		setCalcActive(activateable);
	}

	private static void setCalcActive(final Activateable activateable) {
		activateable.setInternalState(calcActive(activateable));
		setCalcActiveContainer(activateable, activateable.getActivateableContainer());
	}

	private static void setCalcActiveContainer(
		final Activateable activateable,
		final ActivateableContainer<? extends Activateable> activateableContainer) {
		if (activateableContainer != null) {
			// A parent adopts the child's state only when the child is ACTIVE or when the parent's
			// own container is not an AlternativeStreckenAbschnitteContainer, so an inactive
			// branch inside alternatives does not push its state upward this way.
			if (ActivationState.ACTIVE.equals(activateable.getState())
				|| !(activateableContainer.getActivateableContainer()
				instanceof AlternativeStreckenAbschnitteContainer)) {
				activateableContainer.setInternalState(activateable.getState());
			}
			setCalcActive(activateableContainer);
		}
	}

	private static void setActive(
		Activateable activateable,
		final ActivateableContainer<? extends Activateable> activateableContainer,
		final ActivationState active) {

		if (activateable instanceof ActivateableContainer) {
			final ActivateableContainer<? extends Activateable> container =
				(ActivateableContainer<? extends Activateable>)activateable;
			// The container gets the requested state before its children, so a container without
			// children keeps it, because calcActive then falls back to the element's own state.
			activateable.setInternalState(active);
			for (final Activateable a : container.getActivateables()) {
				setActive(a, container, active);
			}
			activateable.setInternalState(calcActive(activateable));

		} else {
			activateable.setInternalState(active);
			activateable.setInternalState(calcActive(activateable));
		}
	}

	private static ActivationState calcActive(final Activateable activateable) {
		if (activateable instanceof ActivateableContainer) {
			final Set<ActivationState> states =
				usedActivationStates(((ActivateableContainer<? extends Activateable>)activateable).getActivateables());

			// With no children the current state is kept; the set holds each distinct state once,
			// so three ACTIVE children merge like one.
			if (states.isEmpty()) {
				return activateable.getState();
			}
			return States.mergeStates(states);
		} else {
			return activateable.getState();
		}
	}

	private static Set<ActivationState> usedActivationStates(
		final Collection<? extends Activateable> col) {
		final Set<ActivationState> result = new HashSet<ActivationState>();

		for (final Activateable a : col) {
			result.add(a.getState());
		}
		return result;
	}

}
