package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

/**
 * Zusammengesetztes Composite zur Darstellung der Daten aus DAV für einen konkreten
 * Ursache-Einheit.
 *
 * Dieses Composite beinhaltet die Darstellung der Daten für alle Algorithmen sowie für alle
 * Bewertungen.
 */
public class CompositeParameterGesamt extends Composite {

	/**
	 * Zum Debuggen einige Ausgaben auf der Konsole aktivieren
	 */
	private static final boolean _isDebug = false;

	/**
	 * Darzustellende daten aus DAV für die Messquerschnitte
	 */
	private ResultData _resultDataMq;

	/**
	 * Darzustellende daten aus DAV für alle Algorithmen
	 */
	private ResultData[] _resultDataAlg;

	/**
	 * Liste der möglichen Messquerschnitte.
	 *
	 * Es werden alle Systemobjekte deren Typ entweder <code>typ.strassenQuerschnitt</code> oder
	 * <code>typ.messQuerschnitt</code> ist in die Liste <code>_listeMoeglicherObjekte</code>
	 * aufgenommen.
	 *
	 * Diese Liste sieht dann so ähnlich aus wie
	 * <code>(M1, M3, Fahrstreifen1@M1, Fahrstreifen2@M1, MQ1, Fahrstreifen1@MQ1)</code>. Die
	 * jeweils oben liegenden Messquerschnitte können mit in die TabelleVerkehrsbeeinflussendeUrsache
	 * ausgewählt werden.
	 */
	private List<String> _listeMoeglicherObjekte;

	/**
	 * Basis-Composite des zusammengesetzten Composite
	 */
	private Composite _composite;

	private class MyComparator implements Comparator<String> {

		/**
		 * Zum Vergleich von Messquerschnitten.
		 *
		 * Zum Einsatz kommt die Compare-Funktion von Strings.
		 */
		@Override
		public int compare(final String o1, final String o2) {

			// A null first argument counts as equal to anything. Otherwise the natural order of
			// String applies.
			int ret = 0;
			if (o1 != null) {
				ret = o1.compareTo(o2);
			}

			return ret;
		}

	}

	/**
	 * Comperator zum Vergleich von Messquerschnitten
	 */
	private MyComparator _comp = new MyComparator();

	/**
	 * Gruppe zur Darstellung und Auswahl der Messquerschnitte
	 */
	private Group _groupMessQuerschnitte;

	/**
	 * Composite zur Darstellung der Messwerte
	 */
	private Composite _compositeMessQuerschnitte = null;

	/**
	 * Basis-Composite der zusammengesetzten Composite
	 */
	private Composite _composite1 = null;

	/**
	 * Button zum Hinzufügen von Messquerschnitten
	 */
	private Button _addButton = null;

	/**
	 * Button zum Entfernen von Messquerschnitten
	 */
	private Button _subButton = null;

	/**
	 * Folder der Tabs für die Darstellung der einzelnen Algorithmen
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Liste der anzuzeigenden Tabs. Hierbei handelt es sich um diejenigen Tabs, die im Tab-Folder
	 * dargestellt werden.
	 */
	private ArrayList<String> _list;

	/**
	 * Composite zur Darstellung eines einzelnen Algorithmus "Stau - Belegung"
	 */
	private CompositeParameterStauBelegProFahrstreifen[] _compositeAlg;

	/**
	 * Mögliche Messquerschnitte anzeigen und abhaken?
	 *
	 * Wenn ja, wird ein zusätzlicher Tab zur Zuordnung der Messquerschnitte angezeigt.
	 */
	private boolean _auswahlMQ;

	/**
	 * Gruppe zur Darstellung der Algorithmenparameter
	 */
	private Group _groupParameter;

	/**
	 * Composite zur Darstellung und Auswahl der Messquerschnitte
	 *
	 * Dieses Composite wird nur im Fall von {@link CompositeParameterGesamt#_auswahlMQ} == true
	 * verwendet.
	 */
	private CompositeParameterMessQuerschnitte _compositeParameterMQ;

	/**
	 * Composite zur Darstellung der Parameter für "Staukriterium1"
	 */
	private CompositeParameterStauBelegung _compositeParameterStauBelegung;

	/**
	 * Composite zur Darstellung der Parameter für "Staukriterium2"
	 */
	private CompositeParameterStauGeschwindigkeit _compositeParameterStauGeschwindigkeit;

	/**
	 * Composite zur Darstellung der Parameter für "Staukriterium3"
	 */
	private CompositeParameterStauStoerfall _compositeParameterStauStoerfall;

	/**
	 * Composite zur Darstellung der Parameter für "Staukriterium5"
	 */
	private CompositeParameterStauASDA _compositeParameterStauASDA;

	/**
	 * Composite zur Darstellung der Parameter für "Staukriterium4"
	 */
	private CompositeParameterStauMARZ _compositeParameterStauMARZ;

	/**
	 * Text des Tab-Items der Messquerschnitte
	 */
	private String _textMQ = "Zuordnung MQ";

	/**
	 * Text des Tab-Items für Algorithmus "Staukriterium 1"
	 */
	private String _textStau1 = "Staukriterium 1";

	/**
	 * Text des Tab-Items für Algorithmus "Staukriterium 2"
	 */
	private String _textStau2 = "Staukriterium 2";

	/**
	 * Text des Tab-Items für Algorithmus "Staukriterium 3"
	 */
	private String _textStau3 = "Staukriterium 3";

	/**
	 * Text des Tab-Items für Algorithmus "Staukriterium 4"
	 */
	private String _textStau4 = "Staukriterium 4";

	/**
	 * Text des Tab-Items für Algorithmus "Staukriterium 5"
	 */
	private String _textStau5 = "Staukriterium 5";

	/**
	 * Konstruktor
	 *
	 * Ursache-Einheit Staukriterien
	 *
	 * @param parent                        The parent composite --- of type
	 *                                      <code>org.eclipse.swt.widgets.Composite</code>
	 * @param style                         The style of widget to construct
	 * @param resultDataAlg                 Array von darzustellenden ResultData für die Algorithmen
	 * @param listMoeglicheMessQuerschnitte Liste der möglichen Messquerschnitte --- of type
	 *                                      <code>java.util.List</code>
	 * @param auswahlMQ                     Modus der Anzeige der Composite für die Messquerschnitte --- of type
	 *                                      <code>boolean</code>
	 */
	CompositeParameterGesamt(final Composite parent, final int style, final ResultData[] resultDataAlg,
							 final List<String> listMoeglicheMessQuerschnitte, final boolean auswahlMQ) {

		super(parent, style);

		// All fields are set before initialize(), because initialize() ends in updateData(), which
		// reads _resultDataAlg. The array must have at least five entries: index 0 holds the
		// measuring-section data, 1 to 3 the algorithm data for criteria 1 to 3, and 4 the shared
		// evaluation data.
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;

		initialize();
	}

	/**
	 * This method initializes this composite
	 * <p>
	 * In Abhängigkeit vom Attribut {@link CompositeParameterGesamt#_auswahlMQ} wird zusätzlich
	 * ein Tab zur Zuordnung der Messquerschnitte erzeugt.
	 * </p>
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

		// This must come before erzeugeTabItems(), because the tab items are created inside
		// _tabFolder.
		createCompositeTab();

		_list = new ArrayList<String>();

		// When present, the MQ tab is always the first tab. Index 0 is then "Zuordnung MQ";
		// without it, index 0 is "Staukriterium 1".
		if (_auswahlMQ) {
			_list.add(_textMQ);
		}

		_list.add(_textStau1);
		_list.add(_textStau2);
		_list.add(_textStau3);
		_list.add(_textStau4);
		_list.add(_textStau5);

		// The update methods find tabs only by these texts, so every entry must be unique and
		// equal to one of the _text fields.
		erzeugeTabItems(_list);


		// Selecting is only possible once the items exist. An index out of range would select
		// nothing.
		_tabFolder.setSelection(0);

		// This runs last, because filling the tabs needs the tab items created above.
		updateData();

	}

	/**
	 * Update-Methode für die Composite dieser Klasse.
	 *
	 * Übergeben werden alle darzustellenden Daten von DAV für die Algorithmen im Array von
	 * ResultData <code>resultDataAlg</code>.
	 *
	 * @param resultDataAlg Array von darzustellenden ResultData für die Algorithmen
	 */
	public synchronized void update(final ResultData[] resultDataAlg) {
		// Unlike updateDataAlg(), this also refreshes the MQ tab. Both methods lock on this
		// composite, but the SWT widgets must still only be touched from the display thread.
		_resultDataAlg = resultDataAlg;

		updateData();
	}

	/**
	 * Update-Methode für die Composite dieser Klasse.
	 *
	 * Übergeben werden alle darzustellenden Daten von DAV für die Algorithmen im Array von
	 * ResultData <code>resultDataAlg</code>.
	 *
	 * @param resultDataAlg Array von darzustellenden ResultData für die Algorithmen
	 */
	public synchronized void updateDataAlg(final ResultData[] resultDataAlg) {
		_resultDataAlg = resultDataAlg;

		// The MQ tab is left as it is here.
		updataDataAlgorithmus();
	}

	/**
	 * Hilfsmethode zur Aktualisierung der Anzeige der Algorithmen und der Messquerschnitte.
	 * Diese Methode ruft zwei weitere Update-Methoden auf, die
	 * {@link CompositeParameterGesamt#updataDataAlgorithmus()} und
	 * {@link CompositeParameterGesamt#updataMessQuerschnitte(ResultData)}
	 *
	 */
	private void updateData() {

		System.out.println("CompositeParameterGesamt.updateData()");

		// A null entry leaves the MQ tab unchanged. If the MQ tab was never created, the call has
		// no effect.
		if (_resultDataAlg[0] != null) {
			updataMessQuerschnitte(_resultDataAlg[0]);
		}
		updataDataAlgorithmus();
	}

	/**
	 * Iteration über die ResultData für alle Algorithmen und den entsprechenden Composite
	 *
	 * Loop über die im Attribut {@link CompositeParameterGesamt#_resultDataAlg} gesammelten
	 * ResultData-Anfragen. Anschließend wird zu jedem Algorithmus der entsprechende
	 * Composite erzeugt oder upgedatet.
	 *
	 */
	private void updataDataAlgorithmus() {
		// Criteria 1 to 3 are refreshed as soon as either their own algorithm data or the shared
		// evaluation data at index 4 is present. The other argument may therefore be null.
		if (_resultDataAlg[1] != null || _resultDataAlg[4] != null) {
			updateStauBelegung(_resultDataAlg[1], _resultDataAlg[4]);
		}
		if (_resultDataAlg[2] != null || _resultDataAlg[4] != null) {
			updateStauGeschwindigkeit(_resultDataAlg[2], _resultDataAlg[4]);
		}
		if (_resultDataAlg[3] != null || _resultDataAlg[4] != null) {
			updateStauStoerfall(_resultDataAlg[3], _resultDataAlg[4]);
		}

		// Criteria 4 and 5 have only evaluation data, which is taken from index 4.
		if (_resultDataAlg[4] != null) {
			updateStauMARZ(_resultDataAlg[4]);
		}

		if (_resultDataAlg[4] != null) {
			updateStauASDA(_resultDataAlg[4]);
		}

	}

	/**
	 * Update des Composite für die Messquerschnitte.
	 *
	 * Diese Methode ruft die entsprechende Methode des Composite für die Messquerschnitte auf.
	 *
	 * @param resultData übergebenen ResultData --- of type <code>ResultData</code>
	 */
	private void updataMessQuerschnitte(final ResultData resultData) {

		CTabItem item = null;
		// Every item is checked and the last match wins. item stays null if the tab does not
		// exist, for example the MQ tab when _auswahlMQ is false.
		for (final CTabItem cti : _tabFolder.getItems()) {
			if (cti.getText().equals(_textMQ)) {
				item = cti;
			}
		}

		if (item != null) {

			// This is the Composite that erzeugeTabItems() set as the tab's control.
			final Composite c = (Composite) item.getControl();

			// The content is created once, on the first call. Later calls only pass in new data,
			// so getCompositeMessQuerschnitte() returns null until then.
			if (_compositeParameterMQ == null) {
				_compositeParameterMQ = new CompositeParameterMessQuerschnitte(c, SWT.NONE, resultData,
						_listeMoeglicherObjekte);
				// A new or changed child only gets its size after both the child and the tab
				// composite are laid out again.
				_compositeParameterMQ.layout(true);
				c.layout(true);
			} else {
				_compositeParameterMQ.update(resultData);
				_compositeParameterMQ.layout(true);
				c.layout(true);
			}
		}

	}


	/**
	 * Update des Composite für das "ASDA-Verfahren" zur Staudetektion
	 *
	 * @param resultDataBewertung übergebenen ResultData --- of type <code>ResultData</code>
	 */
	private void updateStauASDA(final ResultData resultDataBewertung) {

		CTabItem item = null;
		for (final CTabItem cti : _tabFolder.getItems()) {

			if (cti.getText().equals(_textStau5)) {
				item = cti;
			}
		}

		if (item != null) {

			final Composite c = (Composite) item.getControl();

			// The first call creates the composite; later calls reuse the same instance.
			if (_compositeParameterStauASDA == null) {
				_compositeParameterStauASDA = new CompositeParameterStauASDA(c, SWT.NONE, resultDataBewertung);
				_compositeParameterStauASDA.layout(true);
				c.layout(true);
			} else {
				_compositeParameterStauASDA.update(resultDataBewertung);
				_compositeParameterStauASDA.layout(true);
				c.layout(true);
			}
		}

	}

	/**
	 * Update des Composite für "Staukriterium 4"
	 *
	 * @param resultDataBewertung übergebenen ResultData --- of type <code>ResultData</code>
	 */
	private void updateStauMARZ(final ResultData resultDataBewertung) {

		CTabItem item = null;
		for (final CTabItem cti : _tabFolder.getItems()) {
			if (cti.getText().equals(_textStau4)) {
				item = cti;
			}
		}

		if (item != null) {

			final Composite c = (Composite) item.getControl();

			if (_compositeParameterStauMARZ == null) {
				_compositeParameterStauMARZ = new CompositeParameterStauMARZ(c, SWT.NONE, resultDataBewertung);
				_compositeParameterStauMARZ.layout(true);
				c.layout(true);
			} else {
				_compositeParameterStauMARZ.update(resultDataBewertung);
				_compositeParameterStauMARZ.layout(true);
				c.layout(true);
			}
		}

	}

	/**
	 * Update des Composite für den Algorithmus "Belegung"
	 *
	 * @param resultDataAlgorithmus übergebenen ResultData --- of type <code>ResultData</code>
	 * @param resultDataBewertung   übergebenen ResultData --- of type <code>ResultData</code>
	 */
	private void updateStauBelegung(final ResultData resultDataAlgorithmus, final ResultData resultDataBewertung) {
		CTabItem item = null;
		for (final CTabItem cti : _tabFolder.getItems()) {
			if (cti.getText().equals(_textStau1)) {
				item = cti;
			}
		}

		if (item != null) {
			final Composite c = (Composite) item.getControl();

			// The first call creates the composite with possibly one null argument; later calls
			// update the same instance.
			if (_compositeParameterStauBelegung == null) {
				_compositeParameterStauBelegung = new CompositeParameterStauBelegung(c, SWT.NONE, resultDataAlgorithmus,
						resultDataBewertung);
				_compositeParameterStauBelegung.layout(true);
				c.layout(true);
			} else {
				_compositeParameterStauBelegung.update(resultDataAlgorithmus, resultDataBewertung);
				_compositeParameterStauBelegung.layout(true);
				c.layout(true);
			}
		}
	}

	/**
	 * Update des Composite für den Algorithmus "Geschwindigkeit"
	 *
	 * @param resultDataAlgorithmus übergebenen ResultData --- of type <code>ResultData</code>
	 * @param resultDataBewertung   übergebenen ResultData --- of type <code>ResultData</code>
	 */
	private void updateStauGeschwindigkeit(final ResultData resultDataAlgorithmus,
										   final ResultData resultDataBewertung) {
		CTabItem item = null;
		for (final CTabItem cti : _tabFolder.getItems()) {
			if (cti.getText().equals(_textStau2)) {
				item = cti;
			}
		}

		if (item != null) {
			final Composite c = (Composite) item.getControl();

			if (_compositeParameterStauGeschwindigkeit == null) {
				_compositeParameterStauGeschwindigkeit = new CompositeParameterStauGeschwindigkeit(c, SWT.NONE,
						resultDataAlgorithmus, resultDataBewertung);
				_compositeParameterStauGeschwindigkeit.layout(true);
				c.layout(true);
			} else {
				_compositeParameterStauGeschwindigkeit.update(resultDataAlgorithmus, resultDataBewertung);
				_compositeParameterStauGeschwindigkeit.layout(true);
				c.layout(true);
			}
		}
	}

	/**
	 * Update des Composite für den Algorithmus "Störfall"
	 *
	 * @param resultDataAlgorithmus übergebenen ResultData --- of type <code>ResultData</code>
	 * @param resultDataBewertung   übergebenen ResultData --- of type <code>ResultData</code>
	 */
	private void updateStauStoerfall(final ResultData resultDataAlgorithmus, final ResultData resultDataBewertung) {
		CTabItem item = null;
		for (final CTabItem cti : _tabFolder.getItems()) {
			if (cti.getText().equals(_textStau3)) {
				item = cti;
			}
		}

		if (item != null) {
			final Composite c = (Composite) item.getControl();

			if (_compositeParameterStauStoerfall == null) {
				_compositeParameterStauStoerfall = new CompositeParameterStauStoerfall(c, SWT.NONE,
						resultDataAlgorithmus, resultDataBewertung);
				_compositeParameterStauStoerfall.layout(true);
				c.layout(true);
			} else {
				_compositeParameterStauStoerfall.update(resultDataAlgorithmus, resultDataBewertung);
				_compositeParameterStauStoerfall.layout(true);
				c.layout(true);
			}
		}

	}

	/**
	 * Hilfsmethode, um ein Composite mit Tabs zu erzeugen.
	 *
	 * Es werden folgende Composite erzeugt:
	 * <ul>
	 * <li> {@link CompositeParameterGesamt#_groupParameter}</li>
	 * <li> {@link CompositeParameterGesamt#_tabFolder}</li>
	 *
	 * </ul>
	 *
	 */
	private void createCompositeTab() {

		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;

		final GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;

		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroup);

		_tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);

		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}

			@Override
			public void widgetSelected(final SelectionEvent e) {

				final CTabFolder folder = (CTabFolder) e.getSource();
				final CTabItem itemSel = folder.getSelection();

				// A tab's content composite has children only after its criterion composite was
				// created. Until then there is nothing to refresh.
				final Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
				// Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
				cSel.addListener(SWT.Paint, new Listener() {
					public void handleEvent(Event ev) {
						cSel.removeListener(SWT.Paint, this);
						cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
					}
				});
				// Tabellen nur auffrischen, wenn der Tab bereits Inhalt hat
				if (cSel.getChildren().length > 0) {

					// Only criteria 1 to 3 have tables that are refreshed when their tab is
					// selected. Criteria 4 and 5 and the MQ tab are not refreshed here.
					if (itemSel.getText().equals(_textStau1)) {
						if (_compositeParameterStauBelegung != null) {
							_compositeParameterStauBelegung.refreshTabelle();
						}
					}

					if (itemSel.getText().equals(_textStau2)) {
						if (_compositeParameterStauGeschwindigkeit != null) {
							_compositeParameterStauGeschwindigkeit.refreshTabelle();
						}
					}
					if (itemSel.getText().equals(_textStau3)) {
						if (_compositeParameterStauStoerfall != null) {
							_compositeParameterStauStoerfall.refreshTabelle();
						}
					}
				}
			}
		});
	}

	/**
	 * Methode zur Erzeugung und Konfiguration der Tab-Items
	 *
	 * @param list Array von Strings (die Tabs) auf denen ein Tab-Item gelegt werden soll
	 *
	 */
	public void erzeugeTabItems(final List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			final String s = list.get(i);
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			final String tabName = s;
			tabItem.setText(tabName);
			// The tab text is stored under itself as key, so it can be read back with
			// getData(text).
			tabItem.setData(tabName, s);

			final GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;

			// The content composite must be a child of the tab folder for setControl() to accept
			// it.
			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			tabItem.setControl(c1);
		}
	}

	/**
	 * Getter-Methode für die Variable <code>_compositeAlg</code>
	 *
	 * @return compositeAlg Composite des Algorithmus --- of type
	 * <code>CompositeParameterStauBelegProFahrstreifen[]</code>
	 */
	public CompositeParameterStauBelegProFahrstreifen[] getCompositeAlg() {
		return _compositeAlg;
	}

	/**
	 * getter-Methode für die Variable <code>_compositeParameterMQ</code>
	 *
	 * @return Composite der Messquerschnitte
	 */
	public CompositeParameterMessQuerschnitte getCompositeMessQuerschnitte() {
		return _compositeParameterMQ;
	}

	public CompositeParameterStauBelegung getCompositeParameterStauBelegung() {
		return _compositeParameterStauBelegung;
	}

	public CompositeParameterStauGeschwindigkeit getCompositeParameterStauGeschwindigkeit() {
		return _compositeParameterStauGeschwindigkeit;
	}

	public CompositeParameterStauStoerfall getCompositeParameterStauStoerfall() {
		return _compositeParameterStauStoerfall;
	}

	/**
	 * Erzeugt die AttributGruppe mit Parametern für Alle Staukriterien aus den eingestellten Tabellen
	 */
	public void erzeugeAttributGruppeBewertung(final Data data) {

		// Attributgruppe für Kriterium 1
		final Data d1 = data.getItem("Staukriterium1");
		// Precondition: all five criterion composites must exist, which happens only after index 4
		// of the data array was non-null once. The item names must match those of the attribute
		// group in data.
		_compositeParameterStauBelegung.getBewertung().erzeugeAttributGruppe(d1);

		// Attributgruppe für Kriterium 2
		final Data d2 = data.getItem("Staukriterium2");
		_compositeParameterStauGeschwindigkeit.getBewertung().erzeugeAttributGruppe(d2);

		// Attributgruppe für Kriterium 3
		final Data d3 = data.getItem("Staukriterium3");
		_compositeParameterStauStoerfall.getBewertung().erzeugeAttributGruppe(d3);

		// Attributgruppe für Kriterium 4
		final Data d4 = data.getItem("Staukriterium4");

		// Criterion 4 has two sub-items, filled from two separate panels.
		final Data d4Stau = d4.getItem("Staukriterium");
		final Data d4VS = d4.getItem("Verkehrsstufe");

		_compositeParameterStauMARZ.getBewertung().erzeugeAttributGruppe(d4Stau);
		_compositeParameterStauMARZ.getVerkehrsstufen().erzeugeAttributGruppe(d4VS);

		// Attributgruppe für Kriterium 5
		final Data d5 = data.getItem("Staukriterium5");
		_compositeParameterStauASDA.getBewertung().erzeugeAttributGruppe(d5);

	}

	/**
	 * Methode zur Beendigung der Composite. Alle noch nicht freigegebenen Composite der
	 * Staukriterien werden freigegeben, anschließend dieses Composite selbst.
	 *
	 */
	@Override
	public void dispose() {
		// Each child is disposed only if it exists and is not yet disposed, so calling this again,
		// or after a child was disposed elsewhere, does no harm.
		if (_compositeParameterStauBelegung != null && !_compositeParameterStauBelegung.isDisposed()) {
			_compositeParameterStauBelegung.dispose();
		}

		if (_compositeParameterStauGeschwindigkeit != null && !_compositeParameterStauGeschwindigkeit.isDisposed()) {
			_compositeParameterStauGeschwindigkeit.dispose();
		}

		if (_compositeParameterStauStoerfall != null && !_compositeParameterStauStoerfall.isDisposed()) {
			_compositeParameterStauStoerfall.dispose();
		}

		if (_compositeParameterStauASDA != null && !_compositeParameterStauASDA.isDisposed()) {
			_compositeParameterStauASDA.dispose();
		}

		if (_compositeParameterStauMARZ != null && !_compositeParameterStauMARZ.isDisposed()) {
			_compositeParameterStauMARZ.dispose();
		}

		// This comes last; it also disposes all remaining children, including the tab folder.
		super.dispose();
	}

}
