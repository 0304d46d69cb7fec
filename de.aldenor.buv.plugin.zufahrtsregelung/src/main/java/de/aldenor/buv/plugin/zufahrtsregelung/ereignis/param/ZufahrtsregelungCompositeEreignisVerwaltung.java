/*
 * Edits event-dependent parameter rows of four attribute groups, prognosis FS, prognosis FR,
 * ALINEA and LSA. setData and setDefault copy or reset one row item, choosing the attribute list
 * from the attribute group PID through attribute. updateDataComposite and updateDataFromControls
 * keep a single ZufahrtsregelungCompositeParameterNeuEreignis in the right composite in step with
 * the table selection.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.param;

import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.ZufahrtsregelungCompositeAbstraktVerwaltung;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Gui-Komponente zur Anzeige / Änderung der Ereignis-Parameter der Berechnungsverfahren
 * (Prognose FS, Prognose FR, ALINEA) und der LSA innerhalb der Zufahrtsregelung.
 */
public class ZufahrtsregelungCompositeEreignisVerwaltung extends ZufahrtsregelungCompositeAbstraktVerwaltung {

	/** Attribute der Prognoseverfahren FS und FR */
	private static final String[] ATT_PROGNOSE = { "k1", "k2", "alpha", "beta" };

	/** Attribute des Verfahrens ALINEA */
	private static final String[] ATT_ALINEA = { "bOptimal", "Korrekturfaktor", "BerechnungsverfahrenB",
			"qEinVorbedingungAktiv", "qEinVorbedingung", "bEinVorbedingung", "qSockelwertAktiv", "qSockelwert" };

	/** Attribute der LSA */
	private static final String[] ATT_LSA = { "MaximaleErsteRotschaltzeit", "SchwächsteRotschaltzeit",
			"AnzahlIntervalleMaximaleErsteRotschaltzeit", "RotlichtFahrerAbfragen" };

	/**
	 * Standardkonstruktor
	 * 
	 * @param parent
	 *            Elternkomponente des Composite
	 * @param style
	 *            SWT-Stil
	 */
	public ZufahrtsregelungCompositeEreignisVerwaltung(final Composite parent, final int style) {
		// The parent of the right composite must be a SashForm, or this cast fails; weights 30 and
		// 70 give the left side about 30 percent of the width.
		super(parent, style);
		((SashForm) getRightComposite().getParent()).setWeights(new int[] { 30, 70 });
	}

	/**
	 * @return die Attribute der Attributgruppe (ohne Ereignistyp und Priorität)
	 */
	private static String[] attribute(final String atgPid) {
		if ("atg.zraMessQuerschnittParameterALINEAEreignis".equals(atgPid)) {
			return ATT_ALINEA;
		}
		if ("atg.zraLichtSignalAnlageParameterEreignis".equals(atgPid)) {
			return ATT_LSA;
		}
		// Every PID other than the ALINEA and LSA groups gets the four prognosis attributes,
		// including both prognosis groups and any unknown PID.
		return ATT_PROGNOSE;
	}

	@Override
	protected void setData(final String atgPid, final Data item, final Data src) {
		// Event type and priority are copied for every group. The group's own attributes follow as
		// raw unscaled longs, so no scaling is applied on the way.
		item.getReferenceValue("Ereignistyp").setSystemObject(src.getReferenceValue("Ereignistyp").getSystemObject());
		item.getUnscaledValue("Priorität").set(src.getUnscaledValue("Priorität").intValue());
		for (final String name : attribute(atgPid)) {
			item.getUnscaledValue(name).set(src.getUnscaledValue(name).longValue());
		}
	}

	@Override
	protected void setDefault(final String atgPid, final Data item, final SystemObject ereignisTyp, final int prioritaet) {
		item.getReferenceValue("Ereignistyp").setSystemObject(ereignisTyp);
		item.getUnscaledValue("Priorität").set(prioritaet);
		// Each attribute of the group is reset to the unscaled value 0, after the given event type
		// and priority have been set.
		for (final String name : attribute(atgPid)) {
			item.getUnscaledValue(name).set(0);
		}
	}

	@Override
	protected void updateDataFromControls() {
		final Control[] controls = getRightComposite().getChildren();
		// Only the first child of the right composite is treated as the editor; with no editor
		// open there is nothing to write back.
		if (controls.length > 0) {
			((ZufahrtsregelungCompositeParameterNeuEreignis) controls[0]).speichern();
		}
	}

	@Override
	protected void updateDataComposite() {
		final Composite parent = getRightComposite();
		final Control[] controls = parent.getChildren();
		// SWT returns -1 when nothing is selected. The same index is used in all four Parameter
		// arrays, so their rows must line up: selecting row 2 passes item 2 of each model that is
		// not null, and null for the others.
		final int index = getTableViewer().getTable().getSelectionIndex();
		if (index >= 0) {
			final Data[] model = getModel();
			final Data[] daten = new Data[4];
			for (int i = 0; i < daten.length; i++) {
				daten[i] = model[i] != null ? model[i].getArray("Parameter").getItem(index) : null;
			}
			// An existing editor is refilled instead of replaced. Only the first call creates one
			// and lays out both it and the right composite so it gets a size.
			if (controls.length > 0) {
				((ZufahrtsregelungCompositeParameterNeuEreignis) controls[0]).update(daten[0], daten[1], daten[2], daten[3]);
			} else {
				final Composite composite = new ZufahrtsregelungCompositeParameterNeuEreignis(parent, 0, daten[0], daten[1],
						daten[2], daten[3]);
				composite.layout();
				parent.layout();
			}
		} else if (controls.length > 0) {
			// Without a selection the editor is removed, and the next selection builds a new one.
			controls[0].dispose();
		}
	}
}
