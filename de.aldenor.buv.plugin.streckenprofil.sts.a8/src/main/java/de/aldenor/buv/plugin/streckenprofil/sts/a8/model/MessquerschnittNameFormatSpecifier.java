/*
 * A BIRT Java number format specifier as an EMF object that also holds a reference to a
 * StreckenprofilEditorModel.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.emf.ecore.EObject;

public interface MessquerschnittNameFormatSpecifier extends EObject, JavaNumberFormatSpecifier{

	public StreckenprofilEditorModel getStreckenprofil();
	public void setStreckenprofil(StreckenprofilEditorModel streckenprofil);
	
}
