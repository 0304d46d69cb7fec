/*
 * Combines a BIRT Java number format specifier with EMF object behaviour and adds no members of
 * its own.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.emf.ecore.EObject;

public interface KilometrierungJavaNumberFormatSpecifier extends EObject,
		JavaNumberFormatSpecifier
{

}
