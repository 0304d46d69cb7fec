/*
 * Dispatches an object of the Eclipse model package to a case method chosen by its classifier ID.
 * When the case method returns null, the object falls back to defaultCase.
 */
package de.aldenor.buv.plugin.streckenprofil.model.eclipse.util;

import de.aldenor.buv.plugin.streckenprofil.model.eclipse.EclipsePackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class EclipseSwitch<T1> extends Switch<T1> {
	protected static EclipsePackage modelPackage;
	public EclipseSwitch() {
		if (modelPackage == null) {
			modelPackage = EclipsePackage.eINSTANCE;
		}
	}
	/**
	 * Compares by identity, so only this package's instance counts as handled here.
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}
	/**
	 * Only COMPARABLE has a dedicated case. Every other ID goes straight to defaultCase, which
	 * returns null unless a subclass overrides it.
	 */
	protected T1 doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case EclipsePackage.COMPARABLE: {
				Comparable<?> comparable = (Comparable<?>)theEObject;
				T1 result = caseComparable(comparable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}
	public <T> T1 caseComparable(Comparable<T> object) {
		return null;
	}
	public T1 defaultCase(EObject object) {
		return null;
	}
} // EclipseSwitch
