package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.UmfeldDatenMessStelleDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Umfeld Daten Mess Stelle Do Typ</b></em>'.
 */
public class UmfeldDatenMessStelleDoTypImpl extends ConfiguratedDoTypImpl implements UmfeldDatenMessStelleDoTyp {
	/**
	 * The constructor is protected, so instances come from NetzFactory or EcoreUtil.create rather
	 * than direct construction.
	 */
	protected UmfeldDatenMessStelleDoTypImpl() {
		super();
	}

	/**
	 * This literal decides which features EMF reads, writes and serializes for this type.
	 */
	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.UMFELD_DATEN_MESS_STELLE_DO_TYP;
	}

} // UmfeldDatenMessStelleDoTypImpl
