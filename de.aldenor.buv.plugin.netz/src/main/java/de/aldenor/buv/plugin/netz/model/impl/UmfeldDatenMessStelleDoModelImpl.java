package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.UmfeldDatenMessStelleDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Umfeld Daten Mess Stelle Do Model</b></em>'.
 */
public class UmfeldDatenMessStelleDoModelImpl extends DoModelImpl implements UmfeldDatenMessStelleDoModel {
	/**
	 * The constructor is protected, so instances come from NetzFactory or EcoreUtil.create rather
	 * than direct construction.
	 */
	protected UmfeldDatenMessStelleDoModelImpl() {
		super();
	}

	/**
	 * This literal decides which features EMF reads, writes and serializes for this model.
	 */
	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.UMFELD_DATEN_MESS_STELLE_DO_MODEL;
	}

} // UmfeldDatenMessStelleDoModelImpl
