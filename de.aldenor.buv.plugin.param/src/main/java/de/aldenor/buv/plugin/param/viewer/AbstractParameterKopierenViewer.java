package de.aldenor.buv.plugin.param.viewer;

import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.provider.ParameterKopierenContentProvider;
import de.aldenor.buv.plugin.param.provider.StandardParamPluginLabelProvider;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.puk.param.lib.ParameterClientException;
import de.aldenor.puk.param.lib.ParameterManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Abstrakte Basisklasse der Viewer zum Kopieren von Parametern: zeigt die Quellparameter mit ihren Daten, die
 * moeglichen Ziele zum Ankreuzen und eine Schaltflaeche, die die Aktion auf die angekreuzten Ziele anwendet.
 */
public abstract class AbstractParameterKopierenViewer extends ContentViewer {

	private final Composite panel;

	private final Label quellenLabel;

	private final Table zielTabelle;

	private final Button ausfuehrenButton;

	/** Kennung der Ansicht, die den Viewer zeigt */
	private final String viewId;

	/**
	 * @param parent Parent-{@link Composite}
	 * @param viewId Kennung der Ansicht
	 * @param hilfeId Kennung der Hilfe der Ansicht (die Ansicht setzt sie auf das Control des Viewers)
	 */
	protected AbstractParameterKopierenViewer(final Composite parent, final String viewId, final String hilfeId) {
		this.viewId = viewId;
		panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new GridLayout(1, false));
		quellenLabel = new Label(panel, SWT.WRAP);
		quellenLabel.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		new Label(panel, SWT.NONE).setText("Ziele:");
		// CHECK: the ticked items are the targets, independent of the highlighted rows.
		zielTabelle = new Table(panel, SWT.BORDER | SWT.CHECK | SWT.MULTI | SWT.FULL_SELECTION);
		zielTabelle.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Toggling a checkbox also sends SWT.Selection, so the button follows every tick.
		zielTabelle.addListener(SWT.Selection, e -> aktualisiereButton());
		ausfuehrenButton = new Button(panel, SWT.PUSH);
		ausfuehrenButton.setText(getAktionsText());
		ausfuehrenButton.addListener(SWT.Selection, e -> ausfuehren());
		// The default label provider is used for both the source text and the target rows.
		setLabelProvider(new StandardParamPluginLabelProvider());
		// Registers the panel with the viewer so disposal of the panel reaches the viewer.
		hookControl(panel);
	}

	/**
	 * @return Beschriftung der Schaltflaeche
	 */
	protected abstract String getAktionsText();

	/**
	 * Wendet die Aktion an.
	 * 
	 * @param manager die Parameterverwaltung
	 * @param quellen die Quellparameter mit ihren aktuellen Daten
	 * @param ziele die angekreuzten Ziele
	 * @throws ParameterClientException wenn Parameter nicht gelesen oder gesetzt werden koennen
	 */
	protected abstract void ausfuehren(ParameterManager manager, Parameter[] quellen, SystemObject[] ziele)
			throws ParameterClientException;

	/**
	 * @return ob die Aktion mit diesen Quellen und Zielen ausgefuehrt werden kann
	 */
	protected boolean isAusfuehrbar(final Parameter[] quellen, final SystemObject[] ziele) {
		// The base rule is at least one source and one ticked target. Subclasses may make it
		// stricter.
		return quellen.length > 0 && ziele.length > 0;
	}

	/**
	 * Fuehrt die Aktion auf den angekreuzten Zielen aus und liest die Quellen danach neu.
	 */
	public void ausfuehren() {
		final Parameter[] quellen = getQuellen();
		final SystemObject[] ziele = getZiele();
		// Repeats the button rule, so a direct call with no source or no ticked target does
		// nothing.
		if (!isAusfuehrbar(quellen, ziele)) {
			return;
		}
		try {
			// After success, the sources are read again and the viewer is refreshed, so the label
			// shows the new data. On failure, nothing is reloaded and the error appears in a
			// dialog titled with the action text.
			ausfuehren(RahmenwerkService.getService().getParameterManager(), quellen, ziele);
			((ParameterKopierenContentProvider) getContentProvider()).reloadCurrentInput(true);
		} catch (final ParameterClientException e) {
			MessageDialog.openError(panel.getShell(), getAktionsText(), e.getLocalizedMessage());
		}
	}

	/**
	 * @return die Quellparameter mit ihren zuletzt gelesenen Daten
	 */
	public Parameter[] getQuellen() {
		// Without a copy content provider there are no sources, and the action stays disabled.
		return getContentProvider() instanceof ParameterKopierenContentProvider ? ((ParameterKopierenContentProvider) getContentProvider())
				.getQuellen() : new Parameter[0];
	}

	/**
	 * @return die angekreuzten Ziele
	 */
	public SystemObject[] getZiele() {
		final List<SystemObject> ziele = new ArrayList<>();
		for (final TableItem item : zielTabelle.getItems()) {
			if (item.getChecked()) {
				// Item data is always a target object, because refresh sets it for every row.
				ziele.add((SystemObject) item.getData());
			}
		}
		return ziele.toArray(new SystemObject[ziele.size()]);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Control getControl() {
		return panel;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void inputChanged(final Object input, final Object oldInput) {
		refresh();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void refresh() {
		if (panel.isDisposed()) {
			return;
		}
		// The ticks are saved before the table is rebuilt and then restored by equality, so a
		// refresh keeps the targets that are still listed.
		final List<Object> angekreuzt = new ArrayList<>(List.of(getZiele()));
		final ILabelProvider lp = (ILabelProvider) getLabelProvider();
		final StringBuilder b = new StringBuilder("Quelle:");
		for (final Parameter p : getQuellen()) {
			b.append('\n').append(lp.getText(p)).append(": ").append(p.getDataWithTime() == null ? "keine Daten"
					: String.valueOf(p.getDataWithTime().data()));
		}
		quellenLabel.setText(b.toString());
		zielTabelle.removeAll();
		// Without a content provider or input, the table stays empty and only the source label is
		// shown.
		if (getContentProvider() != null && getInput() != null) {
			for (final Object ziel : ((IStructuredContentProvider) getContentProvider()).getElements(getInput())) {
				final TableItem item = new TableItem(zielTabelle, SWT.NONE);
				item.setData(ziel);
				item.setText(lp.getText(ziel));
				item.setChecked(angekreuzt.contains(ziel));
			}
		}
		// The source label can grow or shrink with the number of sources, so the panel is laid out
		// again.
		panel.layout(true, true);
		aktualisiereButton();
	}

	private void aktualisiereButton() {
		ausfuehrenButton.setEnabled(isAusfuehrbar(getQuellen(), getZiele()));
	}

	/**
	 * @return die angekreuzten Ziele
	 */
	@Override
	public ISelection getSelection() {
		// The selection reported is the ticked targets, not the highlighted rows.
		return new StructuredSelection(getZiele());
	}

	/**
	 * Kreuzt die ausgewaehlten Objekte als Ziele an.
	 */
	@Override
	public void setSelection(final ISelection selection, final boolean reveal) {
		// A selection that is not structured clears all ticks. Selected objects that are not in
		// the table are ignored.
		final List<?> auswahl = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).toList()
				: List.of();
		for (final TableItem item : zielTabelle.getItems()) {
			item.setChecked(auswahl.contains(item.getData()));
		}
		aktualisiereButton();
	}

	/**
	 * @return Kennung der Ansicht, die den Viewer zeigt
	 */
	public String getViewId() {
		return viewId;
	}
}
