/*
 * Implementation class for RdsMeldungVerlaufDoModel objects. Like the symbol variant, it binds
 * BitCtrlDoModelImpl to RdsMeldung and adds only its EClass link.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.BitCtrlDoModelImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.RdsMeldungVerlaufDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Rds Meldung Verlauf Do Model</b></em>'.
 */
public class RdsMeldungVerlaufDoModelImpl extends BitCtrlDoModelImpl<RdsMeldung> implements RdsMeldungVerlaufDoModel {
	/**
	 * Protected: only this package and subclasses can create instances.
	 */
	protected RdsMeldungVerlaufDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.RDS_MELDUNG_VERLAUF_DO_MODEL;
	}

} // RdsMeldungVerlaufDoModelImpl
