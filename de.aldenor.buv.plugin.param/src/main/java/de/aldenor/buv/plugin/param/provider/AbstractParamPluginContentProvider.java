package de.aldenor.buv.plugin.param.provider;

import de.aldenor.buv.plugin.param.views.AbstractParamPluginView;
import de.aldenor.puk.param.lib.ParameterClientException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Abstrakte Basisklasse der ContentProvider der Ansichten: haelt die aus dem Input bestimmten Elemente und meldet
 * eine Kurzinfo ueber die Eigenschaft "kurzinfo".
 */
public abstract class AbstractParamPluginContentProvider implements IStructuredContentProvider {

	/** Ansicht, fuer die der Provider arbeitet */
	private final AbstractParamPluginView view;

	private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

	private Viewer viewer;

	private Object input;

	/**
	 * Starts empty, so getElements never returns null before the first input.
	 */
	private Object[] elemente = new Object[0];

	private String kurzinfo = "";

	/**
	 * @param view Ansicht, fuer die der Provider arbeitet
	 */
	protected AbstractParamPluginContentProvider(final AbstractParamPluginView view) {
		this.view = view;
	}

	/**
	 * Bestimmt die Elemente zum Input.
	 * 
	 * @param neuerInput Input des Viewers (nicht <code>null</code>)
	 * @return die Elemente
	 * @throws ParameterClientException wenn Parameter nicht gelesen werden koennen
	 */
	protected abstract Object[] bestimmeElemente(Object neuerInput) throws ParameterClientException;

	/**
	 * @param elementAnzahl Anzahl der bestimmten Elemente
	 * @return die Kurzinfo zum aktuellen Input
	 */
	protected abstract String bestimmeKurzinfo(int elementAnzahl);

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(final Object inputElement) {
		// The argument is ignored. The result is whatever the last inputChanged or
		// reloadCurrentInput computed.
		return elemente;
	}

	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(final Viewer v, final Object oldInput, final Object newInput) {
		viewer = v;
		input = newInput;
		try {
			// No refresh here, because the viewer refreshes itself after it sets the input.
			reloadCurrentInput(false);
		} catch (final ParameterClientException e) {
			// If the parameters cannot be read, the view shows no elements and the error text
			// becomes the Kurzinfo.
			elemente = new Object[0];
			setKurzinfo(e.getLocalizedMessage());
		}
	}

	/**
	 * Bestimmt die Elemente des aktuellen Inputs neu.
	 * 
	 * @param viewerAktualisieren ob der Viewer danach neu gezeichnet wird
	 * @throws ParameterClientException wenn Parameter nicht gelesen werden koennen
	 */
	public void reloadCurrentInput(final boolean viewerAktualisieren) throws ParameterClientException {
		// A null input gives no elements and an empty Kurzinfo, so subclasses are never called
		// with null.
		elemente = input == null ? new Object[0] : bestimmeElemente(input);
		setKurzinfo(input == null ? "" : bestimmeKurzinfo(elemente.length));
		// Refreshing a disposed control would fail, for example when a view has closed while an
		// action was running.
		if (viewerAktualisieren && viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed()) {
			viewer.refresh();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		// Only the elements are dropped. The input and the registered listeners stay.
		elemente = new Object[0];
	}

	/**
	 * @return die Kurzinfo zum aktuellen Input
	 */
	public String getKurzinfo() {
		return kurzinfo;
	}

	/**
	 * Setzt die Kurzinfo und meldet sie ueber die Eigenschaft "kurzinfo".
	 */
	protected void setKurzinfo(final String neueKurzinfo) {
		final String alt = kurzinfo;
		kurzinfo = neueKurzinfo;
		// PropertyChangeSupport fires nothing when old and new text are equal and not null, so the
		// same Kurzinfo set twice notifies only once.
		pcs.firePropertyChange("kurzinfo", alt, neueKurzinfo);
	}

	/**
	 * @return der aktuelle Input
	 */
	public Object getInput() {
		return input;
	}

	/**
	 * @return die Ansicht, fuer die der Provider arbeitet
	 */
	protected AbstractParamPluginView getView() {
		return view;
	}

	public void addPropertyChangeListener(final String property, final PropertyChangeListener l) {
		pcs.addPropertyChangeListener(property, l);
	}

	public void removePropertyChangeListener(final String property, final PropertyChangeListener l) {
		pcs.removePropertyChangeListener(property, l);
	}
}
