/*
 * Supplies the content of the resource tree. When the input is a viewer it returns the cached type
 * nodes, and for any tree node it returns that node's children. The type nodes are built lazily
 * from the data model of the online connection. They are kept until the connection goes offline or
 * updateRessources clears them, and are rebuilt on the next request.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.buv.plugin.ars.export.internal.RahmenwerkService;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.ObjectSetType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public final class RessourceContentProvider
implements ITreeContentProvider {

	private final Collection<ResNodeType> typeNodes
	= new ArrayList<ResNodeType>();

	@Override
	public Object[] getChildren(final Object parentElement) {
		return getElements(parentElement);
	}

	@Override
	public Object[] getElements(final Object inputElement) {
		final Collection<Object> result = new ArrayList<Object>();
		// Any other input yields an empty array.
		if (inputElement instanceof Viewer) {
			result.addAll(getTypeNodes());
		} else if (inputElement instanceof ResNode) {
			result.addAll(((ResNode) inputElement).getChildren());
		}
		return result.toArray();
	}

	@Override
	public Object getParent(final Object element) {
		Object result = null;
		if(element instanceof ResNode) {
			result = ((ResNode) element).getParent();
		}
		return result;
	}

	private Collection<ResNodeType> getTypeNodes() {
		final Rahmenwerk rahmenwerk = RahmenwerkService.getService()
				.getRahmenWerk();
		if(rahmenwerk.isOnline()) {
			// Builds only when the cache is empty, so repeated calls return the same node objects.
			if(typeNodes.isEmpty()) {
				final DataModel model = rahmenwerk.getDavVerbindung().getDataModel();
				for(final SystemObject element
						: model.getTypeTypeObject().getElements()) {
					if(!(element instanceof SystemObjectType)) {
						continue;
					}
					final SystemObjectType objType = (SystemObjectType) element;
					if(objType instanceof ObjectSetType) {
						continue;
					}
					if("kb.metaModellGlobal".equals(
							element.getConfigurationArea().getPid())
							|| "kb.systemModellGlobal".equals(
									element.getConfigurationArea().getPid())) {
						continue;
					}
					final ResNodeType typeNode = new ResNodeType(objType);
					// Types without any qualifying attribute group are left out of the tree.
					if(typeNode.hasChildren()) {
						typeNodes.add(typeNode);
					}
				}
			}
		}
		else {
			// Going offline drops the cached nodes, so they are rebuilt after reconnecting.
			typeNodes.clear();
		}
		return typeNodes;
	}

	@Override
	public boolean hasChildren(final Object element) {
		// Builds the full child array just to test whether it is empty.
		if (getChildren(element).length > 0) {
			return true;
		}
		return false;
	}

	public void updateRessources(final Viewer viewer) {
		// Clearing first forces the refresh to rebuild the type nodes from the current data model.
		typeNodes.clear();
		viewer.refresh();
	}
}
