/*
 * Moves one end of a link to a new anchor id, and back again on undo. The constructor fixes
 * whether the source end or the target end is handled. setConnectionEditPart must be called before
 * execute, and for a move setLocation and setNode as well. execute stores the link's current
 * anchor id in oldId and writes newId. redo writes newId again and undo writes oldId, and neither
 * changes oldId, so repeated undo/redo cycles keep the first recorded value.
 */
package de.aldenor.buv.plugin.anlagendarstellung.commands;

import de.aldenor.buv.plugin.anlagendarstellung.model.LinkElement;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 *
 * Speichert die alten und neuen Anker-IDs eines Links (Quelle oder Ziel), wenn diese verschoben werden.
 *
 */
public class ReconnectEndpointCommand extends Command {
	private Point location;
	private NodeEditPart node;
	private ConnectionEditPart connectionPart;
	// Auf true, wenn die Quelle neu verbunden ist, auf false, wenn das Ziel
	private boolean sourceReconnect;

	/** Alte Anker Id */
	private String oldId;

	/** Neue Anker Id */
	private String newId;

	public ReconnectEndpointCommand(boolean sourceReconnect) {
		this.sourceReconnect = sourceReconnect;
	}

	public void setLocation(Point location) {
		this.location = location;

	}

	public void setNode(NodeEditPart node) {
		this.node = node;

	}

	public void setConnectionEditPart(ConnectionEditPart connection) {
		this.connectionPart = connection;

	}

	public void execute() {
		// The connection part's model must be a LinkElement, otherwise the cast throws a
		// ClassCastException.
		LinkElement link = (LinkElement) connectionPart.getModel();

		if (sourceReconnect) {
			// Quelle neu anschließen
			oldId = link.getSourceAnchorOffset();
			// A null location clears the anchor id of the source end.
			if (location == null) {
				newId = null;
			} else {
				ReconnectRequest request = new ReconnectRequest("Reconnection source");
				// The point is copied into a PrecisionPoint so translating it to absolute
				// coordinates leaves the caller's location unchanged.
				PrecisionPoint pLocation = new PrecisionPoint(location);

				Connection connection = (Connection) connectionPart.getFigure();

				connection.getSourceAnchor().getOwner().translateToAbsolute(pLocation);
				request.setLocation(pLocation);
				request.setTargetEditPart(node);
				request.setConnectionEditPart(connectionPart);
			}
			link.setSourceAnchorOffset(newId);

		} else {
			// Ziel anschließen
			oldId = link.getTargetAnchorOffset();
			// As on the source side, a null location removes the target's anchor id.
			if (location == null) {
				newId = null;
			} else {

				ReconnectRequest request = new ReconnectRequest("Reconnection target");
				PrecisionPoint pLocation = new PrecisionPoint(location);
				Connection connection = (Connection) connectionPart.getFigure();
				connection.getTargetAnchor().getOwner().translateToAbsolute(pLocation);
				request.setLocation(pLocation);
				request.setTargetEditPart(node);
				request.setConnectionEditPart(connectionPart);

			}
			link.setTargetAnchorOffset(newId);
		}
	}

	@Override
	public void redo() {
		// redo does not recompute newId from the location; it reapplies the value that execute
		// left behind.
		LinkElement link = (LinkElement) connectionPart.getModel();
		if (sourceReconnect) {
			link.setSourceAnchorOffset(newId);
		} else {
			link.setTargetAnchorOffset(newId);
		}
	}

	@Override
	public void undo() {
		LinkElement link = (LinkElement) connectionPart.getModel();
		if (sourceReconnect) {
			link.setSourceAnchorOffset(oldId);
		} else {
			link.setTargetAnchorOffset(oldId);
		}
	}

}
