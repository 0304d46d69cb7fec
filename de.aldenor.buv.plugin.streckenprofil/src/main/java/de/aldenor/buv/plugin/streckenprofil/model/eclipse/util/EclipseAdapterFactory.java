/*
 * Creates EMF adapters for objects of the Eclipse model package by dispatching each target through
 * an EclipseSwitch. Both create methods shown return null, so a subclass has to override them to
 * produce real adapters.
 */
package de.aldenor.buv.plugin.streckenprofil.model.eclipse.util;

import de.aldenor.buv.plugin.streckenprofil.model.eclipse.EclipsePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class EclipseAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and shared by all instances; the first constructor call sets it.
	 */
	protected static EclipsePackage modelPackage;
	public EclipseAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = EclipsePackage.eINSTANCE;
		}
	}
	/**
	 * True for the package itself, or for an EObject whose class belongs to this package.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}
	/**
	 * When createComparableAdapter returns null, the switch falls back to defaultCase and so to
	 * createEObjectAdapter.
	 */
	protected EclipseSwitch<Adapter> modelSwitch =
		new EclipseSwitch<Adapter>() {
			public <T> Adapter caseComparable(Comparable<T> object) {
				return createComparableAdapter();
			}
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};
	/**
	 * The target must be an EObject; any other Notifier causes a ClassCastException.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}
	public Adapter createComparableAdapter() {
		return null;
	}
	public Adapter createEObjectAdapter() {
		return null;
	}
} // EclipseAdapterFactory
