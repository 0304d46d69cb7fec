/*
 * EMF object that holds the list of display types as TypAnzeigen values.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AnzeigeEigenschaften extends EObject {
	//FIXME kommentieren
	public EList<TypAnzeigen> getAnzeigeType();

}
