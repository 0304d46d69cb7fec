/*
 * Implementation class for RdsMeldungSymbolDoModel objects. It extends BitCtrlDoModelImpl with the
 * type parameter bound to RdsMeldung, in line with the BitCtrlDoModel supertype that
 * NetzPackageImpl gives this class.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.BitCtrlDoModelImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.RdsMeldungSymbolDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Rds Meldung Symbol Do Model</b></em>'.
 */
public class RdsMeldungSymbolDoModelImpl extends BitCtrlDoModelImpl<RdsMeldung> implements RdsMeldungSymbolDoModel {
	protected RdsMeldungSymbolDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.RDS_MELDUNG_SYMBOL_DO_MODEL;
	}

} // RdsMeldungSymbolDoModelImpl
