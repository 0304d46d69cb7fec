package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite zur Darstellung der Bewertungsparameter für "Staukriterium 5" (ASDA-Verfahren).
 */
public class CompositeParameterStauASDA extends Composite {

	/**
	 * Zum Debuggen einige Ausgaben auf der Konsole aktivieren
	 */
	private static final boolean _isDebug = false;

	/**
	 * Darzustellende daten aus DAV für die Bewertung
	 */
	private ResultData _resultDataBewertung;

	/**
	 * Basis-Composite des zusammengesetzten Composite
	 */
	private Composite _composite;

	/** Das Result-Panel, um die Parameter anzuzeigen und zu bearbeiten */
	private CompositeBewertung _bewertung;

	/**
	 * Standardkonstruktor
	 *
	 * @param parent              The parent composite --- of type
	 *                            <code>org.eclipse.swt.widgets.Composite</code>
	 * @param style               The style of widget to construct
	 * @param resultDataBewertung Darzustellende Daten für die Bewertung --- of type <code>ResultData</code>
	 */
	CompositeParameterStauASDA(final Composite parent, final int style, final ResultData resultDataBewertung) {

		super(parent, style);

		// The data is stored before initialize(), because initialize() ends in updateData(), which
		// reads it.
		_resultDataBewertung = resultDataBewertung;

		initialize();
	}

	/**
	 * This method initializes this composite
	 *
	 */
	private void initialize() {

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);

		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);

		_bewertung = new CompositeBewertung();
		// This criterion's panel has no quality fields, unlike the other criteria.
		_bewertung.createGroupBewertungOhneGuete(_composite);

		// Übergebene Daten updaten

		updateData();

	}

	/**
	 * Update-Methode für die Composite dieser Klasse.
	 *
	 * Übergeben werden die darzustellenden ResultData für die Bewertung.
	 *
	 * @param resultDataBewertung Darzustellende Daten für die Bewertung
	 */
	public synchronized void update(final ResultData resultDataBewertung) {

		_resultDataBewertung = resultDataBewertung;
		updateData();

	}

	/**
	 * Hilfsmethode zum upgedaten der ResultData der Bewertung. Diese Methode ruft die Methode
	 * {@link CompositeParameterStauASDA#updataDataBewertung()} auf.
	 *
	 */
	private void updateData() {

		// A null argument leaves the last shown values in place.
		if (_resultDataBewertung != null) {
			updataDataBewertung();
		}

	}

	/**
	 * Aktualisiert die Bewertung aus dem Attribut
	 * {@link CompositeParameterStauASDA#_resultDataBewertung}, sofern dieses Daten enthält.
	 *
	 */
	private void updataDataBewertung() {

		Data data = null;
		// A result without data (hasData() false) changes nothing. Only the "Staukriterium5" item
		// of the shared evaluation data is shown here.
		if (_resultDataBewertung.hasData()) {
			data = _resultDataBewertung.getData();
			final Data d1 = data.getItem("Staukriterium5");
			_bewertung.update(d1);
		}
	}


	/**
	 * Methode zum Aktualisieren der Anzeige
	 */
	public void refresh() {
		// This shows the last stored result again; no new data is fetched.
		updateData();
	}

	/**
	 * Getter-Methode für die Variable <code>_bewertung</code>
	 *
	 * @return bewertung
	 */
	public CompositeBewertung getBewertung() {
		return _bewertung;
	}

}
