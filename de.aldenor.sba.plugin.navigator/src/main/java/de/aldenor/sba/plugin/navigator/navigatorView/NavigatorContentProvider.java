package de.aldenor.sba.plugin.navigator.navigatorView;

import de.aldenor.sba.plugin.navigator.navigatorModell.DeltaEvent;
import de.aldenor.sba.plugin.navigator.navigatorModell.IDeltaListener;
import de.aldenor.sba.plugin.navigator.navigatorModell.INavigatorElement;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Inhalt des Navigatorbaums aus den Navigatorelementen; meldet sich als Zuhörer an den Elementen an und bringt den
 * Baum bei Änderungen auf den neuen Stand.
 */
public class NavigatorContentProvider implements ITreeContentProvider, IDeltaListener {

	/**
	 * der Baum
	 */
	private TreeViewer m_viewer;

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Kept for the delta callbacks, which refresh this viewer; a viewer that is not a
		// TreeViewer fails this cast.
		m_viewer = (TreeViewer) viewer;
		// The old tree is left first, so its later changes no longer refresh a viewer that now
		// shows other input.
		if (oldInput instanceof INavigatorElement) {
			abmelden((INavigatorElement) oldInput);
		}
		if (newInput instanceof INavigatorElement) {
			anmelden((INavigatorElement) newInput);
		}
	}

	/**
	 * Meldet diesen Zuhörer an einem Element und allen Elementen darunter an.
	 */
	private void anmelden(INavigatorElement element) {
		element.addListener(this);
		for (Object kind : element.getChildren()) {
			anmelden((INavigatorElement) kind);
		}
	}

	/**
	 * Meldet diesen Zuhörer an einem Element und allen Elementen darunter ab.
	 */
	private void abmelden(INavigatorElement element) {
		element.removeListener(this);
		for (Object kind : element.getChildren()) {
			abmelden((INavigatorElement) kind);
		}
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The input's children are the top-level rows; the input itself is never shown as a row.
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		return ((INavigatorElement) parentElement).getChildren();
	}

	@Override
	public Object getParent(Object element) {
		return ((INavigatorElement) element).getParent();
	}

	@Override
	public boolean hasChildren(Object element) {
		return ((INavigatorElement) element).hasChildren();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void add(DeltaEvent p_event) {
		// The added subtree gets this listener before the refresh, so its own later changes reach
		// the viewer too.
		anmelden(p_event.getElement());
		// Refreshing the parent with false rebuilds its child list without updating the labels of
		// the existing rows.
		m_viewer.refresh(p_event.getElement().getParent(), false);
	}

	@Override
	public void remove(DeltaEvent p_event) {
		m_viewer.refresh(p_event.getElement().getParent(), false);
	}

	@Override
	public void update(DeltaEvent p_event) {
		// Only the element's own row is redrawn; null properties make every label property count
		// as changed.
		m_viewer.update(p_event.getElement(), null);
	}
}
