package de.aldenor.buv.plugin.baueditor.sts.editors;

import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.EngstellenWrapper;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Oberklasse für alle Eingabeobjekte für die Sts-Editoren, die auf
 * <code>EngstellenEditor</code> basieren.
 * 
 * 
 */
public abstract class EngstellenEditorInput implements IEditorInput {

	/**
	 * Der <code>EngstellenWrapper</code> für den Editor.
	 */
	private final EngstellenWrapper wrapper;

	/**
	 * Konstruktor.
	 * 
	 * @param wrapper
	 *            der <code>EngstellenWrapper</code>, der ein einer Editor-Instanz
	 *            verwaltet wird.
	 */
	public EngstellenEditorInput(final EngstellenWrapper wrapper) {
		this.wrapper = wrapper;
	}

	/**
	 * Liefert den <code>EngstellenWrapper</code>, welcher das Eingabeobjekt
	 * ist.
	 * 
	 * @return Der <code>EngstellenWrapper</code>.
	 */
	public EngstellenWrapper getWrapper() {
		return wrapper;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	@Override
	public boolean exists() {
		// With false, the Workbench does not list this input under the most recently used entries.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	@Override
	public String getName() {
		return wrapper.getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	@Override
	public IPersistableElement getPersistable() {
		// With null, an open editor is not saved and restored across Workbench sessions.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	@Override
	public String getToolTipText() {
		return getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object getAdapter(final Class adapter) {
		// No adapters are offered for any type.
		return null;
	}

	/**
	 * Liefert die bemerkbare Bezeichnung des Eingabeobjektes, z. B.
	 * Baustelle, Unfall.
	 * 
	 * @return die bemerkbare Bezeichnung des Eingabeobjektes, z. B.
	 *         Baustelle, Unfall.
	 */
	public abstract String getTyp();

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		// erst klären, ob das andere Objekt null ist ...
		if (obj == null) {
			return false;
		}

		// .. anschließend, ob die beiden Objekte den gleichen Typ
		// haben.
		if (!(obj instanceof EngstellenEditorInput)) {
			return false;
		}

		// .. und erst dann, ob beide Wrapper dieselbe Situation enthalten.
		final EngstellenEditorInput other = (EngstellenEditorInput) obj;

		// If the other input has no wrapper or no Situation, it never counts as equal.
		if (other.wrapper == null) {
			return false;
		}

		final Situation s = other.wrapper.getSituation();

		if (s == null) {
			return false;
		}

		// Two inputs are equal when they hold the same Situation, even with different wrappers.
		// The Workbench uses equals to reuse an editor that is already open for it.
		return s.equals(wrapper.getSituation());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash comes from the wrapper, while equals compares Situations.
		if (wrapper != null) {
			return wrapper.hashCode();
		}

		return super.hashCode();
	}
}
