package de.aldenor.buv.plugin.dobj.kollision;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPartViewer;

/**
 * Verhindert, dass sich die Figuren einer Ansicht, die bei ihm angemeldet sind, gegenseitig verdecken: eine Figur, die
 * eine andere ueberdecken wuerde, wird unter diese geschoben.
 */
public class KollisionsManager {
	/** Der Schluessel, unter dem der Viewer seinen Kollisionsmanager haelt. */
	private static final String PROPERTY = KollisionsManager.class.getName();

	private final List<IFigure> figuren = new ArrayList<IFigure>();

	/**
	 * @param viewer der Viewer der Ansicht
	 * @return der Kollisionsmanager des Viewers (beim ersten Aufruf angelegt)
	 */
	public static KollisionsManager getInstanz(final EditPartViewer viewer) {
		// There is one manager per viewer, stored as a viewer property.
		KollisionsManager manager = (KollisionsManager) viewer.getProperty(PROPERTY);
		if (manager == null) {
			manager = new KollisionsManager();
			viewer.setProperty(PROPERTY, manager);
		}
		return manager;
	}

	public void anmelden(final IFigure figur) {
		// A figure that is registered twice is kept only once.
		if (!figuren.contains(figur)) {
			figuren.add(figur);
		}
	}

	public void abmelden(final IFigure figur) {
		figuren.remove(figur);
	}

	/**
	 * @param figur die Figur, die platziert werden soll
	 * @param wunsch die gewuenschten Grenzen der Figur
	 * @return die Grenzen, mit denen die Figur keine andere angemeldete (sichtbare) Figur ueberdeckt
	 */
	public Rectangle getFreieGrenzen(final IFigure figur, final Rectangle wunsch) {
		// wunsch stays unchanged. Each overlap moves the copy to just below the other figure, and
		// passes repeat until one pass finds no overlap. Only y changes. For example, wunsch (0,
		// 0, 50, 10) against a figure at (0, 5, 50, 20) gives y = 25.
		final Rectangle r = wunsch.getCopy();
		boolean verschoben = true;
		while (verschoben) {
			verschoben = false;
			for (final IFigure andere : figuren) {
				if (andere != figur && andere.isVisible() && andere.getBounds().intersects(r)) {
					r.y = andere.getBounds().bottom();
					verschoben = true;
				}
			}
		}
		return r;
	}
}
