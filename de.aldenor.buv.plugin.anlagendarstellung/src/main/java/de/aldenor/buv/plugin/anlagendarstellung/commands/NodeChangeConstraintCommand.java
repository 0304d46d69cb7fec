/*
 * Undoable GEF command that sets a Picker's constraint rectangle; setNode and setNewConstraint
 * must be called before execute.
 */
package de.aldenor.buv.plugin.anlagendarstellung.commands;

import de.aldenor.buv.plugin.anlagendarstellung.model.Picker;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

public class NodeChangeConstraintCommand extends Command {
	private Rectangle newConstraint;
	private Rectangle oldConstraint;
	private Picker node;

	public void execute() {
		// Only the first execute saves a copy of the old bounds, so a redo through execute keeps
		// the original value for undo.
		if (oldConstraint == null && node.getConstraint() != null)
			oldConstraint = new Rectangle(node.getConstraint());
		node.setConstraint(newConstraint);
	}

	public void undo() {
		node.setConstraint(oldConstraint);
	}

	@Override
	public boolean canUndo() {
		// False before execute, or when the node had no constraint, since there is then nothing to
		// restore.
		if (oldConstraint != null)
			return true;
		else
			return false;
	}

	public void setNewConstraint(Rectangle newConstraint) {
		this.newConstraint = newConstraint;
	}

	public void setNode(Picker node) {
		this.node = node;
	}

}
