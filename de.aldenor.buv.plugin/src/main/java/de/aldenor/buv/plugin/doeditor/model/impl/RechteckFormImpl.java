package de.aldenor.buv.plugin.doeditor.model.impl;

import org.eclipse.emf.ecore.EClass;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;

/**
 * Implementierung von {@link RechteckForm}; alle Merkmale stammen von {@link FlaechenFormImpl}.
 */
public class RechteckFormImpl extends FlaechenFormImpl implements RechteckForm {
	protected RechteckFormImpl() {
		super();
	}

	/**
	 * Without this override, the inherited eStaticClass of FlaechenFormImpl would apply and the
	 * object would report the wrong class.
	 */
	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.RECHTECK_FORM;
	}
}
