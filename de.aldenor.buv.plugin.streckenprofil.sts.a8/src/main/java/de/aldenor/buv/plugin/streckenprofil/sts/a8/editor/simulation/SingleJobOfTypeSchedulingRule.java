package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.simulation;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * Regel, unter der von allen Jobs mit einer solchen Regel immer nur einer läuft.
 */
public class SingleJobOfTypeSchedulingRule implements ISchedulingRule {

	@Override
	public boolean contains(final ISchedulingRule rule) {
		return rule == this;
	}

	@Override
	public boolean isConflicting(final ISchedulingRule rule) {
		// Any two instances conflict, so jobs with separate rule instances still run one at a
		// time.
		return rule instanceof SingleJobOfTypeSchedulingRule;
	}
}
