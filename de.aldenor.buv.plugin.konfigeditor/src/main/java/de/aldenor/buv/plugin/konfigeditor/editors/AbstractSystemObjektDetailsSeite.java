/*
 * Builds a details page for the selected system object: a header label, an InfoSektion and any
 * extra sections a subclass supplies, stacked in one grid column. initialize must run before
 * createContents, because createContents hands the handler taken from the form input to every
 * section it builds. On each selection change, the header is rewritten and the chosen object is
 * passed to every section in creation order. The layout is then redone.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEditorInput;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.sektionen.InfoSektion;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Detailseite eines Systemobjekts: PID, Name und Typ, die Informationen aus atg.info und die Sektionen der
 * Unterklasse.
 */
public abstract class AbstractSystemObjektDetailsSeite extends AbstractFormPart implements IDetailsPage {

	private final FormToolkit toolkit;

	/**
	 * Filled once in createContents; selectionChanged walks it in the same order.
	 */
	private final List<AbstractSystemObjektDatenSektion> sektionen = new ArrayList<AbstractSystemObjektDatenSektion>();

	/**
	 * Stays null until initialize runs, so sections created earlier would receive no handler.
	 */
	private KonfigurationsBereichsHandler kbHandler;

	private Label kopf;

	/**
	 * @param toolkit
	 *            das Toolkit des Formulars
	 */
	protected AbstractSystemObjektDetailsSeite(final FormToolkit toolkit) {
		this.toolkit = toolkit;
	}

	@Override
	public void initialize(final IManagedForm form) {
		super.initialize(form);
		// The form input is cast without a check, so the managed form must carry a
		// KonfigurationsBereichsEditorInput; any other input throws ClassCastException here.
		kbHandler = ((KonfigurationsBereichsEditorInput) form.getInput()).getKbHandler();
	}

	public void createContents(final Composite parent) {
		GridLayoutFactory.fillDefaults().margins(5, 5).applyTo(parent);
		kopf = toolkit.createLabel(parent, "");
		GridDataFactory.fillDefaults().grab(true, false).applyTo(kopf);
		sektionen.add(new InfoSektion(kbHandler, parent, toolkit));
		// The InfoSektion always comes first; subclass sections follow in the order their
		// collection yields them.
		sektionen.addAll(erzeugeZusaetzlicheSektionen(parent));
		for (final AbstractSystemObjektDatenSektion sektion : sektionen) {
			GridDataFactory.fillDefaults().grab(true, false).applyTo(sektion.getSektion());
		}
	}

	/**
	 * @param parent
	 *            das übergeordnete Element
	 * @return die weiteren Sektionen der Seite
	 */
	protected Collection<? extends AbstractSystemObjektDatenSektion> erzeugeZusaetzlicheSektionen(final Composite parent) {
		return Collections.emptyList();
	}

	public void selectionChanged(final IFormPart part, final ISelection selection) {
		final Object element = ((IStructuredSelection) selection).getFirstElement();
		// A selection whose first element is not a SystemObject, including an empty one where
		// getFirstElement yields null, leaves header and sections unchanged.
		if (element instanceof SystemObject) {
			final SystemObject objekt = (SystemObject) element;
			kopf.setText(objekt.getType().getNameOrPidOrId() + ": " + objekt.getPidOrId() + " (" + objekt.getName() + ")");
			for (final AbstractSystemObjektDatenSektion sektion : sektionen) {
				sektion.setzeSystemObjekt(objekt);
			}
			// Relayouts the whole subtree with the changed flag set, so labels whose text grew are
			// resized too.
			kopf.getParent().layout(true, true);
		}
	}

	protected KonfigurationsBereichsHandler getKbHandler() {
		return kbHandler;
	}

	protected FormToolkit getToolkit() {
		return toolkit;
	}
}
