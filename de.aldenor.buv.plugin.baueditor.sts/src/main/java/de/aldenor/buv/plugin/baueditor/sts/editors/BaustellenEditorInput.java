package de.aldenor.buv.plugin.baueditor.sts.editors;

import de.aldenor.buv.plugin.baueditor.sts.BauEditorPlugin;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.BaustellenWrapper;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * <p>
 * Das <code>BaustellenEditorInput</code> ist das Eingabeobjekt für eine
 * <code>Baustelle</code>.
 * </p>
 * 
 * 
 */
public class BaustellenEditorInput extends EngstellenEditorInput {
	/**
	 * A second, typed reference to the same wrapper handed to super, so getBaustellenWrapper needs
	 * no cast.
	 */
	private final BaustellenWrapper baustellenWrapper;

	/**
	 * Konstuktor
	 * 
	 * @param wrapper
	 *            der Wrapper, der das Baustellenobjekt enthält.
	 */
	public BaustellenEditorInput(final BaustellenWrapper wrapper) {
		super(wrapper);
		baustellenWrapper = wrapper;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IEditorInput#getImageDescriptor
	 * ()
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		// Path relative to the BauEditorPlugin bundle.
		return BauEditorPlugin.getDefault().getImageDescriptor("icons/baustelle.gif");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.aldenor.buv.plugin.baueditor.sts.editors.EngstellenEditorInput#getTyp()
	 */
	@Override
	public String getTyp() {
		// Display label used for this input type.
		return "Baustelle";
	}

	/**
	 * Liefert den <code>BaustellenWrapper</code>, welches das Eingabeobjekt ist.
	 * 
	 * @return Der <code>BaustellenWrapper</code>.
	 */
	public BaustellenWrapper getBaustellenWrapper() {
		return baustellenWrapper;
	}

}
