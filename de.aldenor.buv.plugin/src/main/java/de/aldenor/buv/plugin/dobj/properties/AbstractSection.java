package de.aldenor.buv.plugin.dobj.properties;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

/**
 * Basis der Eigenschaftensektionen eines Darstellungsobjekts: haelt das Modell des ausgewaehlten Edit-Parts und
 * reicht den Befehlsstapel des Editors, ueber den die Sektion Aenderungen ausfuehrt.
 *
 * @param <T> der Typ des bearbeiteten Modells
 */
public abstract class AbstractSection<T> extends AbstractPropertySection {
	private T element;

	@SuppressWarnings("unchecked")
	@Override
	public void setInput(final IWorkbenchPart part, final ISelection selection) {
		super.setInput(part, selection);
		// A selection that is not structured keeps the previous element.
		if (selection instanceof IStructuredSelection) {
			final Object o = ((IStructuredSelection) selection).getFirstElement();
			// An edit part contributes its model; any other object is taken as it is. The cast is
			// unchecked, so a wrong type only fails where it is used as T.
			element = (T) (o instanceof EditPart ? ((EditPart) o).getModel() : o);
		}
	}

	/** @return das Modell des ausgewaehlten Objekts */
	public T getElement() {
		return element;
	}

	/** @return der Befehlsstapel des Teils, in dem das Objekt ausgewaehlt ist */
	protected CommandStack getCommandStack() {
		// null when the part does not adapt to a CommandStack.
		return Adapters.adapt(getPart(), CommandStack.class);
	}
}
