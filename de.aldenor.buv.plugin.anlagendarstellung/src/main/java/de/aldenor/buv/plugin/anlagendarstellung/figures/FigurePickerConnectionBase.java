package de.aldenor.buv.plugin.anlagendarstellung.figures;

import java.util.Hashtable;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;

/**
 * Basis der Picker-Figuren, an denen Verbindungslinien haengen: die benannten Anker fuer
 * ausgehende (Quelle) und ankommende (Ziel) Verbindungen.
 */
public class FigurePickerConnectionBase extends Figure {

	/** Anker der ausgehenden Verbindungen nach Namen. */
	protected Hashtable<String, ConnectionAnchor> sourceAnchors = new Hashtable<String, ConnectionAnchor>();

	/** Anker der ankommenden Verbindungen nach Namen. */
	protected Hashtable<String, ConnectionAnchor> targetAnchors = new Hashtable<String, ConnectionAnchor>();

	/**
	 * @param name Name des Ankers
	 * @return der Quell- oder Zielanker dieses Namens oder <code>null</code>
	 */
	public ConnectionAnchor getConnectionAnchor(final String name) {
		// A source anchor wins over a target anchor of the same name. Hashtable rejects a null
		// name with a NullPointerException.
		final ConnectionAnchor anker = sourceAnchors.get(name);
		return anker != null ? anker : targetAnchors.get(name);
	}
}
