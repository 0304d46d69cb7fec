/*
 * Abstract EMF model class for containers whose model object is a StoerfallIndikator subtype; it
 * only ties the generic SystemObjektContainerImpl to its own EClass in StreckenprofilPackage and
 * adds no state.
 */
package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.model.StoerfallIndikatorContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StoerfallIndikator;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Stoerfall Indikator Container</b></em>'.
 */
public abstract class StoerfallIndikatorContainerImpl<T extends StoerfallIndikator> extends SystemObjektContainerImpl<T> implements StoerfallIndikatorContainer<T> {
	protected StoerfallIndikatorContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return StreckenprofilPackage.Literals.STOERFALL_INDIKATOR_CONTAINER;
	}

	/**
	 * Forwards unchanged to the superclass, adding no behaviour of its own.
	 */
	@Override
	public void setModellObjekt(T newModellObjekt) {
		super.setModellObjekt(newModellObjekt);
	}

} //StoerfallIndikatorContainerImpl
