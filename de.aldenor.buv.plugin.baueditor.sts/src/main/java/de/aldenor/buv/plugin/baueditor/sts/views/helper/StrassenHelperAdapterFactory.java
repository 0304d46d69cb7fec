/*
 * Turns a StrassenHelper node into its street, returned as the street itself for SystemObjekt or
 * as its SystemObject; any other object or type yields null.
 */
package de.aldenor.buv.plugin.baueditor.sts.views.helper;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;

import org.eclipse.core.runtime.IAdapterFactory;

/**
 * Eine Factory, welche für {@link StrassenHelper#getStrasse()} einen Adapter bereitstellt.
 * 
 */
public class StrassenHelperAdapterFactory implements IAdapterFactory {

	@Override
	public Object getAdapter(final Object adaptableObject, final Class adapterType) {
		if (adaptableObject instanceof StrassenHelper) {
			StrassenHelper helper = (StrassenHelper)adaptableObject;
			Strasse strasse = helper.getStrasse();
			// A SystemObjekt request returns the street as is, so a helper without a street gives
			// null here.
			if (adapterType == SystemObjekt.class) {
				return strasse;
			}
			else if (adapterType == SystemObject.class && strasse != null) {
				// The null check guards only this call; a missing street falls through to null.
				return strasse.getSystemObject();
			}
		}
		return null;
	}

	@Override
	public Class[] getAdapterList() {
		return new Class[] { SystemObjekt.class, SystemObject.class };
	}

}
