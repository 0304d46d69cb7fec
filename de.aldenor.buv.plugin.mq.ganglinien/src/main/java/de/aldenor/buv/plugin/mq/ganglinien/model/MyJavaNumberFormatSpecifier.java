package de.aldenor.buv.plugin.mq.ganglinien.model;

import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Ein {@link JavaNumberFormatSpecifier} als Objekt dieses Modells.
 *
 */
public interface MyJavaNumberFormatSpecifier
	extends EObject, JavaNumberFormatSpecifier
{

}
