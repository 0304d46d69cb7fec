/*
 * Implementation class for OrtslageDoModel objects. All behaviour comes from DoModelImpl; the
 * class only links instances to their EClass.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.OrtslageDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ortslage Do Model</b></em>'.
 */
public class OrtslageDoModelImpl extends DoModelImpl implements OrtslageDoModel {
	/**
	 * Protected: only this package and subclasses can create instances.
	 */
	protected OrtslageDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.ORTSLAGE_DO_MODEL;
	}

} // OrtslageDoModelImpl
