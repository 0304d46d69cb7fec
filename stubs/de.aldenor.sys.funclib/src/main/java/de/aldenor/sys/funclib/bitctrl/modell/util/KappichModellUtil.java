/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellaoe.objekte.AutarkeOrganisationsEinheit;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Applikation;

/** Access to the objects of the local application in the typed model. */
public final class KappichModellUtil {

	private KappichModellUtil() {
	}

	/** @return the autonomous organisation unit: the local configuration authority, else the first object of its type */
	public static AutarkeOrganisationsEinheit getAOE(final ObjektFactory factory) {
		final SystemObjekt kv = factory.getModellobjekt(factory.getDav().getLocalConfigurationAuthority());
		if (kv instanceof AutarkeOrganisationsEinheit) {
			return (AutarkeOrganisationsEinheit) kv;
		}
		final List<SystemObjekt> aoes = factory.bestimmeModellobjekte(AutarkeOrganisationsEinheit.PID);
		return aoes.isEmpty() ? null : (AutarkeOrganisationsEinheit) aoes.get(0);
	}

	/** @return the local application object */
	public static Applikation getApplikation(final ObjektFactory factory) {
		return (Applikation) factory.getModellobjekt(factory.getDav().getLocalApplicationObject());
	}
}
