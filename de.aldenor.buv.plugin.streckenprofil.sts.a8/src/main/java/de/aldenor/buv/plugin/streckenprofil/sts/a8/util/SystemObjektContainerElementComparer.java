package de.aldenor.buv.plugin.streckenprofil.sts.a8.util;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SystemObjektContainer;

import java.util.Objects;

import org.eclipse.jface.viewers.IElementComparer;

/**
 * Vergleicht Elemente des Streckenprofils über das Systemobjekt, für das sie stehen; zwei Knoten
 * oder Strecken für dasselbe Objekt gelten in einem Viewer als dasselbe Element.
 */
public class SystemObjektContainerElementComparer implements IElementComparer {

	/**
	 * Two SystemObjektContainer instances are equal when their model objects are equal, even if
	 * the containers are different objects. Any other pair, including a container compared with a
	 * plain object, falls back to Objects.equals.
	 */
	@Override
	public boolean equals(final Object a, final Object b) {
		if(a instanceof SystemObjektContainer<?> && b instanceof SystemObjektContainer<?>) {
			return Objects.equals(((SystemObjektContainer<?>) a).getModellObjekt(), ((SystemObjektContainer<?>) b).getModellObjekt());
		}
		return Objects.equals(a, b);
	}

	/**
	 * Must agree with equals: a container hashes as its model object does. A container without a
	 * model object and a null element both hash to 0.
	 */
	@Override
	public int hashCode(final Object element) {
		if(element instanceof SystemObjektContainer<?>) {
			return Objects.hashCode(((SystemObjektContainer<?>) element).getModellObjekt());
		}
		return Objects.hashCode(element);
	}
}
