/*
 * Implementation class for MessQuerschnittStoerfallIndikatorDoTyp objects. It takes all state and
 * behaviour from ConfiguratedDoTypImpl and adds only the link to its own EClass.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittStoerfallIndikatorDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Mess Querschnitt Stoerfall Indikator Do Typ</b></em>'.
 */
public class MessQuerschnittStoerfallIndikatorDoTypImpl extends ConfiguratedDoTypImpl implements MessQuerschnittStoerfallIndikatorDoTyp {
	protected MessQuerschnittStoerfallIndikatorDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reports this EClass as the object's class unless another class has been set on the
		// instance, so the model shape comes from this constant.
		return NetzPackage.Literals.MESS_QUERSCHNITT_STOERFALL_INDIKATOR_DO_TYP;
	}

} // MessQuerschnittStoerfallIndikatorDoTypImpl
