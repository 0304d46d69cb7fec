/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util;

import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellaoe.objekte.AutarkeOrganisationsEinheit;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Applikation;

/** Access to the objects of the local application in the typed model. */
public final class KappichModellUtil {

	private KappichModellUtil() {
	}

	/** @return the autonomous organisation unit: the local configuration authority */
	public static AutarkeOrganisationsEinheit getAOE(final ObjektFactory factory) {
		return (AutarkeOrganisationsEinheit) factory.getModellobjekt(factory.getDav().getLocalConfigurationAuthority());
	}

	/** @return the local application object */
	public static Applikation getApplikation(final ObjektFactory factory) {
		return (Applikation) factory.getModellobjekt(factory.getDav().getLocalApplicationObject());
	}
}
