/*
 * Lets the user edit the default chart properties that DefaultChartProperties holds, showing their
 * lines in a LinePropertiesTable. createContents shows the stored defaults, performDefaults shows
 * freshly built built-in ones, and only performOk writes the edited values back to the singleton.
 * Each call of zeige wraps the shown properties in a new observable root, chartProperties, and
 * rebuilds the table from it. The page owns its FormToolkit and disposes it in dispose.
 */
package de.aldenor.buv.plugin.mq.ganglinien.preferences;

import de.aldenor.buv.plugin.mq.ganglinien.internal.DefaultChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.observables.ChartPropertiesOO;
import de.aldenor.buv.plugin.mq.ganglinien.parts.LinePropertiesTable;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Grafikoptionen der MQ-Ganglinien: die Standard-Diagrammeigenschaften (sichtbare Linien und ihre Farben), mit denen
 * jeder Ganglinien-Editor beginnt.
 */
public class GrafikoptionenPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Null until createContents has run; replaced on every call of zeige.
	 */
	private ChartPropertiesOO chartProperties;

	private Composite inhalt;

	private FormToolkit toolkit;

	/**
	 * init only sets the description; the controls are built later, in createContents.
	 */
	@Override
	public void init(final IWorkbench workbench) {
		setDescription("Standard-Eigenschaften der Ganglinien-Diagramme (Doppelklick wählt die Farbe einer Linie)");
	}

	@Override
	protected Control createContents(final Composite parent) {
		// Owned by this page and disposed in dispose.
		toolkit = new FormToolkit(parent.getDisplay());
		inhalt = new Composite(parent, SWT.NONE);
		inhalt.setLayout(new FillLayout());
		zeige(DefaultChartProperties.getInstance().getDefaultChartProperties());
		return inhalt;
	}

	private void zeige(final ChartProperties cp) {
		// The old table is removed first, so after Restore Defaults the new table does not sit
		// beside it in the FillLayout.
		for(final Control c : inhalt.getChildren()) {
			c.dispose();
		}
		// Edits in the table go into this root, so getChartProperties and performOk read them from
		// here.
		chartProperties = ChartPropertiesOO.createRoot(cp);
		LinePropertiesTable.createLinePropertiesTableComponents(inhalt, toolkit, chartProperties.getLinesList(), true, false);
		// Both flags true force the newly created children to be laid out, which a shown page
		// would not do on its own.
		inhalt.layout(true, true);
	}

	/**
	 * @return die bearbeiteten Eigenschaften
	 */
	public ChartProperties getChartProperties() {
		return chartProperties.getValue();
	}

	@Override
	protected void performDefaults() {
		final ChartProperties eingebaute = DefaultChartProperties.erzeugeEingebaute();
		DefaultChartProperties.aktualisiereAbbildungen(eingebaute);
		// Only the page shows the built-in values; the singleton keeps its old defaults until
		// performOk.
		zeige(eingebaute);
		super.performDefaults();
	}

	@Override
	public boolean performOk() {
		// Cancel never reaches this line, so it leaves the stored defaults unchanged.
		DefaultChartProperties.getInstance().setDefaultChartProperties(chartProperties.getValue());
		return true;
	}

	@Override
	public void dispose() {
		// createContents may never have run, in which case there is no toolkit.
		if(toolkit != null) {
			toolkit.dispose();
		}
		super.dispose();
	}
}
