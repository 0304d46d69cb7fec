package de.aldenor.buv.plugin.doeditor.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Basis der Klassen des Pakets, deren Werte reflektiv gehalten werden: alle Merkmale der Klasse werden wie bei
 * dynamischen EMF-Objekten gespeichert (mit Benachrichtigungen, Enthaltensein und Gegenseiten); die typisierten
 * Zugriffe der Unterklassen lesen und schreiben sie ueber den Namen des Merkmals.
 */
public abstract class DoeditorObjektImpl extends DynamicEObjectImpl {

	/**
	 * The EClass fixes the set of features that subclasses can reach by name.
	 */
	protected DoeditorObjektImpl(final EClass eClass) {
		super(eClass);
	}

	/** @return der Wert des Merkmals mit diesem Namen (Vorgabewert, solange er nicht gesetzt ist) */
	protected Object wert(final String merkmal) {
		// The name must match a feature created in DoeditorPackageImpl exactly. The spelling is
		// checked only at runtime, when getEStructuralFeature looks it up.
		return eGet(eClass().getEStructuralFeature(merkmal));
	}

	/** Setzt den Wert des Merkmals mit diesem Namen. */
	protected void setzeWert(final String merkmal, final Object wert) {
		// Writing through eSet keeps containment, eOpposite references and notifications
		// consistent. Writing storage directly would bypass all three.
		eSet(eClass().getEStructuralFeature(merkmal), wert);
	}
}
