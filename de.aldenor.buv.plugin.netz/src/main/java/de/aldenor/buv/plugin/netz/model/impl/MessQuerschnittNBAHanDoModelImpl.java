package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.netz.model.MessQuerschnittNBAHanDoModel;
import de.aldenor.buv.plugin.netz.model.NetzPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object
 * '<em><b>Mess Querschnitt NBA Han Do Model</b></em>'.
 */
public class MessQuerschnittNBAHanDoModelImpl extends MessQuerschnittDoModelImpl implements
	MessQuerschnittNBAHanDoModel {
	protected MessQuerschnittNBAHanDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Only the class literal differs. Scale factor and rotation keep feature IDs 10 and 11
		// from MessQuerschnittDoModelImpl.
		return NetzPackage.Literals.MESS_QUERSCHNITT_NBA_HAN_DO_MODEL;
	}

} // MessQuerschnittNBAHanDoModelImpl
