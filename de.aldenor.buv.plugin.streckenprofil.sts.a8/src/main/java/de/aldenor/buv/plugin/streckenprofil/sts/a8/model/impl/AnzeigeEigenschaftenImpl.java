/*
 * Display settings with one multi-valued feature, the list of TypAnzeigen to show, under the
 * EClass ANZEIGE_EIGENSCHAFTEN.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypAnzeigen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Implementierung von {@link AnzeigeEigenschaften}.
 */
public class AnzeigeEigenschaftenImpl extends StreckenprofilObjektImpl<SystemObjekt, Object> implements AnzeigeEigenschaften {

	protected AnzeigeEigenschaftenImpl() {
		super(Literals.ANZEIGE_EIGENSCHAFTEN);
	}

	@Override
	public EList<TypAnzeigen> getAnzeigeType() {
		// This class defines no setter; callers work on the returned EList.
		return wert(Literals.ANZEIGE_EIGENSCHAFTEN__ANZEIGE_TYPE);
	}

}

