package de.aldenor.buv.plugin.dobj.model.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

import de.aldenor.buv.plugin.dobj.model.DobjPackage;

/**
 * Die Adapterfabrik des Pakets {@link DobjPackage}. Wie von EMF erzeugt, liefert sie fuer jede Klasse den
 * Adapter <code>null</code>; Unterklassen ueberschreiben {@link #createAdapter(Notifier)}.
 */
public class DobjAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static and shared by all instances; the first constructor call fills it in.
	 */
	protected static DobjPackage modelPackage;

	public DobjAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DobjPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(final Object object) {
		if (object == modelPackage) {
			return true;
		}
		// True for the package itself and for any object whose EClass belongs to it.
		return object instanceof EObject && ((EObject) object).eClass().getEPackage() == modelPackage;
	}

	@Override
	protected Adapter createAdapter(final Notifier target) {
		// null means no adapter, so adapt yields nothing unless a subclass overrides this.
		return null;
	}
}
