/*
 * Shows one tab per TSF section object in a CTabFolder, each filled by a GeneratorCompositeZustand
 * built for that section. The generators are kept in a list so the view can dispose them together
 * with itself.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

/**
 * Übersicht der Steuerungszustände: je TSF-Abschnitt ein Reiter mit Ziel-Programm, Programmzustand und den
 * Zuständen der Steuerung.
 */
public class ViewUebersichtSteuerung extends ViewPart {

	/** Id der View */
	public static final String ID = "de.galvedex.buv.plugin.workflow.tsf.dlg.ViewUebersichtSteuerung";

	private final List<GeneratorCompositeZustand> _zustaende = new ArrayList<GeneratorCompositeZustand>();

	private CTabFolder _reiter;

	@Override
	public void createPartControl(final Composite parent) {
		// The folder is created before any check, so setFocus always has a control, even when only
		// the label is shown.
		_reiter = new CTabFolder(parent, SWT.BORDER);
		final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		final SystemObjectType typ = connection == null ? null : connection.getDataModel().getType("typ.sswSbaTsfAbschnitt");
		// Without a connection, a section type or any elements, a single label takes the place of
		// all tabs.
		if(typ == null || typ.getElements().isEmpty()) {
			new Label(_reiter, SWT.NONE).setText("Keine TSF-Abschnitte");
			return;
		}
		for(SystemObject abschnitt : typ.getElements()) {
			final GeneratorCompositeZustand zustand = new GeneratorCompositeZustand(abschnitt);
			final CTabItem item = new CTabItem(_reiter, SWT.NONE);
			item.setText(abschnitt.getNameOrPidOrId());
			// The generator builds its control first and receives its tab item afterwards.
			item.setControl(zustand.getComp(_reiter));
			zustand.setTabItem(item);
			_zustaende.add(zustand);
		}
		// This line is reached only when there is at least one element, so tab 0 exists.
		_reiter.setSelection(0);
	}

	@Override
	public void dispose() {
		// The generators are disposed before super.dispose releases the part.
		for(GeneratorCompositeZustand zustand : _zustaende) {
			zustand.dispose();
		}
		super.dispose();
	}

	@Override
	public void setFocus() {
		_reiter.setFocus();
	}
}
