package de.aldenor.buv.plugin.doeditor.model.impl;

import org.eclipse.emf.ecore.EClass;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;

/**
 * Implementierung von {@link EllipseForm}; alle Merkmale stammen von {@link FlaechenFormImpl}.
 */
public class EllipseFormImpl extends FlaechenFormImpl implements EllipseForm {
	protected EllipseFormImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This override makes EMF reflection report the ellipse class, not the class inherited
		// from FlaechenFormImpl.
		return DoeditorPackage.Literals.ELLIPSE_FORM;
	}
}
