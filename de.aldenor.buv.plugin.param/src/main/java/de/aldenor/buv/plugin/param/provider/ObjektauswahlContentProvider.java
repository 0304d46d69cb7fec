/*
 * Builds the object-selection tree. The roots are the types that ParametertypenCache lists as
 * parents of a parameter attribute group and that own objects. A type's children are its objects,
 * and a configuration object's children are the elements of all its object sets. The roots are
 * computed per input in bestimmeElemente, while children are listed on request. hasChildren builds
 * the full child list to answer.
 */
package de.aldenor.buv.plugin.param.provider;

import de.aldenor.buv.plugin.param.ParametertypenCache;
import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.views.AbstractParamPluginView;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * ContentProvider der Ansicht "Objektauswahl": oben die Typen, die eine Parameter-Attributgruppe besitzen oder ueber
 * ihre Mengen erreichen, darunter ihre Objekte, unter einem Objekt die Elemente seiner Mengen.
 */
public class ObjektauswahlContentProvider extends AbstractParamPluginContentProvider implements ITreeContentProvider {

	/**
	 * @param view Ansicht, fuer die der Provider arbeitet
	 */
	public ObjektauswahlContentProvider(final AbstractParamPluginView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object[] bestimmeElemente(final Object neuerInput) {
		final ParametertypenCache cache = RahmenwerkService.getService().getParametertypenCache();
		// LinkedHashSet drops types reached from several attribute groups and keeps the order in
		// which they were first found.
		final Set<SystemObjectType> typen = new LinkedHashSet<>();
		for (final SystemObject o : RahmenwerkService.getService().getObjektFactory().getDav().getDataModel()
				.getType("typ.attributgruppe").getObjects()) {
			// Only attribute groups marked as parameters count; every other object of the
			// attribute-group type is skipped.
			if (o instanceof AttributeGroup && ((AttributeGroup) o).isParameter()) {
				for (final SystemObjectType t : cache.getParents((AttributeGroup) o)) {
					// Types without objects are left out, so every root has at least one child.
					if (!t.getObjects().isEmpty()) {
						typen.add(t);
					}
				}
			}
		}
		return typen.toArray();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String bestimmeKurzinfo(final int elementAnzahl) {
		return elementAnzahl + " Typen mit Parametern";
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof SystemObjectType) {
			return ((SystemObjectType) parentElement).getObjects().toArray();
		}
		// Elements that are neither types nor configuration objects get an empty array and so show
		// as leaves.
		final List<SystemObject> kinder = new ArrayList<>();
		if (parentElement instanceof ConfigurationObject) {
			for (final ObjectSet menge : ((ConfigurationObject) parentElement).getObjectSets()) {
				kinder.addAll(menge.getElements());
			}
		}
		return kinder.toArray();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getParent(final Object element) {
		// No parent is known for any element; the tree is only walked downward.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasChildren(final Object element) {
		return getChildren(element).length > 0;
	}
}
