package de.aldenor.sba.plugin.sonstiges.shell;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;

/**
 * Hilfsmethoden, um eine Shell an einer "sinnvollen" Stelle des Bildschirms zu positionieren.
 */
public class ShellPosition {

	/**
	 * Positioniert die Shell an der Mausposition, so dass sie vollständig auf dem Bildschirm liegt.
	 * 
	 * @param shell
	 *            zu positionierende Shell
	 */
	public static void positionShellAtMouseCursor(Shell shell) {
		Point maus = shell.getDisplay().getCursorLocation();
		Rectangle bildschirm = shell.getDisplay().getClientArea();
		Point groesse = shell.getSize();
		// min keeps the right edge inside the area, and max then wins if the shell is wider than
		// the area. Example: area x 0..1920, shell width 400, mouse at 1800 gives x = min(1800,
		// 1520) = 1520.
		int x = Math.max(bildschirm.x, Math.min(maus.x, bildschirm.x + bildschirm.width - groesse.x));
		int y = Math.max(bildschirm.y, Math.min(maus.y, bildschirm.y + bildschirm.height - groesse.y));
		shell.setLocation(x, y);
	}

	/**
	 * Liefert die Grenzen des Kindes, zentriert über dem Elternteil (Größe des Kindes bleibt).
	 * 
	 * @param parent
	 *            Grenzen des Elternteils
	 * @param child
	 *            Grenzen des Kindes
	 * @return zentrierte Grenzen des Kindes
	 */
	public static Rectangle getBoundsChildCenteredOnParent(Rectangle parent, Rectangle child) {
		// Integer division. A child larger than the parent gets a negative offset and overhangs
		// evenly. Example: parent (0,0,800,600) and child 300x200 give (250,200,300,200).
		return new Rectangle(parent.x + (parent.width - child.width) / 2,
				parent.y + (parent.height - child.height) / 2, child.width, child.height);
	}
}
