package de.aldenor.buv.plugin.ursacheneinheit.luftschadstoffe;

import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Komposition fuer die Verwaltung der Prüfspezifikationen fuer die Algorithmen fuer Ursachen.
 * <p/>
 * Diese Komposition stellt eine Gruppe für die Verwaltung der Ergebnisdaten des angemeldeten
 * Algorithmus auf. Für jeden Algorithmus wird ein eigener Tab bereitgestellt.</p>
 *
 */
public class CompositeParameterGesamt
				extends Composite {

	/**
	 * Flag, das zur Ausgabe von Informationen auf der Standard-Debug-Konsole verwendet wird.
	 */
	@SuppressWarnings("unused")
	private static final boolean _isDebug = false;

	/**
	 * Die Ergebnisdaten des angemeldeten Algorithmus für die Anzeige in der GUI.
	 */
	private ResultData[] _resultDataAlg;

	/**
	 * Der Container fuer diese Komposition, in der alle Steuerelemente angeordnet sind.
	 */
	private Composite _composite;

	/**
	 * Referenz auf die Komposition, in der die Parameter der Luftschadstoffe angezeigt werden.
	 */
	private CompositeParameterLuftSchadstoffe _compositeParameterLuftSchadStoffe;

	/**
	 * Liste mit möglichen Umfelddatensensoren.
	 */

	private java.util.List<String> _listeMoeglicherUmfeldDatenSensoren;

	/**
	 * Liste mit möglichen Messquerschnitten.
	 */

	private java.util.List<String> _listeMoeglicherMessQuerschnitte;

	/**
	 * Liste mit möglichen Ereignistypen.
	 */

	private java.util.List<String> _listeMoeglicherEreignisTypen;


	/**
	 * Created in createCompositeTab; it must exist before erzeugeTabItems adds tabs or
	 * updateLuftSchadStoffe reads them.
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Namen der Tabs.
	 */
	private ArrayList<String> _list;
	/**
	 * Group titled "Parameter" that holds the tab folder; it is a child of _composite.
	 */
	private Group _groupParameter;

	/**
	 * Konstruktor.
	 *
	 * @param parent das uebergeordnete Eltern-Element.
	 * @param style  der Stil, der auf dieses Element angewendet wird.
	 */
	CompositeParameterGesamt(
					Composite parent,
					int style,
					ResultData[] resultDataAlg,
					java.util.List<String> listMoeglicheUmfeldDatenSensoren,
					java.util.List<String> listMoeglicheMessQuerschnitte,
					java.util.List<String> listMoeglicheEreignisTypen) {
		super(parent, style);

		_resultDataAlg = resultDataAlg;
		_listeMoeglicherUmfeldDatenSensoren = listMoeglicheUmfeldDatenSensoren;
		_listeMoeglicherMessQuerschnitte = listMoeglicheMessQuerschnitte;
		_listeMoeglicherEreignisTypen = listMoeglicheEreignisTypen;

		// The fields must be assigned before this call, because initialize ends with updateData,
		// which reads _resultDataAlg and passes the three lists on.
		initialize();
	}


	/**
	 * Erstellt das Komposite und alle Steuerelemente.
	 */
	private void initialize() {
		GridData gridDataThis;
		{ // erzeugt 'das Selbst-Layout'
			gridDataThis = new GridData();
			gridDataThis.horizontalAlignment = GridData.FILL;
			gridDataThis.grabExcessHorizontalSpace = true;
			gridDataThis.grabExcessVerticalSpace = true;
			gridDataThis.heightHint = SWT.DEFAULT;
			gridDataThis.widthHint = SWT.DEFAULT;
			gridDataThis.horizontalIndent = 0;
			gridDataThis.verticalAlignment = GridData.FILL;
			setLayout(new GridLayout(1, false));
			setLayoutData(gridDataThis);
		}

		GridLayout gridLayout;
		{ // erzeugt 'das Kontainer Layout', Layout des Composite, das alle Gruppen enthaelt
			gridLayout = new GridLayout();
			gridLayout.makeColumnsEqualWidth = false;
			gridLayout.numColumns = 1;
		}

		GridData gridDataComposite;
		{ // erzeugt 'das Kontainer Data Layout'
			gridDataComposite = new GridData();
			gridDataComposite.horizontalAlignment = GridData.FILL;
			gridDataComposite.grabExcessHorizontalSpace = true;
			gridDataComposite.grabExcessVerticalSpace = true;
			gridDataComposite.heightHint = SWT.DEFAULT;
			gridDataComposite.widthHint = SWT.DEFAULT;
			gridDataComposite.horizontalIndent = 0;
			gridDataComposite.verticalAlignment = GridData.FILL;
		}

		// Der Kontainer fuer alle Gruppen 'der Kontainer'
		{
			_composite = new Composite(this, SWT.NONE);
			_composite.setLayoutData(gridDataComposite);
			_composite.setLayout(gridLayout);
		}
		{ // erzeugt die Kinder des Kontainers.
			// The tab folder has to be built before erzeugeTabItems, since every tab item is added
			// to _tabFolder.
			createCompositeTab();
			_list = new ArrayList<String>();
			// This text becomes the title of tab 0. The selection listener compares titles with
			// _list.get(0), so both places depend on this entry.
			_list.add("Luftschadstoffe");
			erzeugeTabItems(_list);
		}

		updateData();
	}

	/**
	 * Aktualisiert die angezeigten Parameter.
	 *
	 * @param resultDataAlg Ergebnisdaten des ausgewählten Algorithmus.
	 */
	public synchronized void update(ResultData[] resultDataAlg) {
		_resultDataAlg = resultDataAlg;

		updateData();
	}

	/**
	 * Aktualisiert die angezeigten Daten. <br/> Die Komposition für die Luftschadstoffe
	 * wird aktualisiert oder erstellt.
	 */
	private void updateData() {
		// Only element 0 is shown, so the array must hold at least one element; an empty array
		// throws ArrayIndexOutOfBoundsException. A null element leaves the current display
		// unchanged.
		if (_resultDataAlg[0] != null) {

			updateLuftSchadStoffe(_resultDataAlg[0]);

		}
	}

	/**
	 * Aktualisiert die Parameter für den Algorithmus 'Luftschadstoffe'.
	 *
	 * @param resultDataAlgorithmus Ergebnisdaten des Algorithmus 'Luftschadstoffe'.
	 */
	private void updateLuftSchadStoffe(ResultData resultDataAlgorithmus) {

		CTabItem[] items = _tabFolder.getItems();
		// erzeugeTabItems created the "Luftschadstoffe" tab first, so index 0 is that tab.
		CTabItem item = items[0];

		if (item != null) {
			Composite tabControl = (Composite) item.getControl();
			// The inner composite is created lazily when the first non-null data arrives. Later
			// calls reuse it and only pass it the new data.
			if (_compositeParameterLuftSchadStoffe == null) {
				_compositeParameterLuftSchadStoffe = new CompositeParameterLuftSchadstoffe(tabControl, SWT.NONE, resultDataAlgorithmus,
						resultDataAlgorithmus.getData(), _listeMoeglicherUmfeldDatenSensoren, _listeMoeglicherMessQuerschnitte, _listeMoeglicherEreignisTypen);

				// layout(true) discards cached sizes, so the new or changed children are measured
				// again. The tab composite is laid out afterwards so that it takes the new size.
				_compositeParameterLuftSchadStoffe.layout(true);
				tabControl.layout(true);
			}
			else {

				_compositeParameterLuftSchadStoffe.update(resultDataAlgorithmus, resultDataAlgorithmus.getData());

				_compositeParameterLuftSchadStoffe.layout(true);
				tabControl.layout(true);

			}
		}
	}


	/**
	 * Erzeugt die Gruppe 'Parameter' mit dem Tab-Folder.
	 */
	private void createCompositeTab() {

		GridData gridDataGroupParameter = new GridData();
		gridDataGroupParameter.horizontalAlignment = GridData.FILL;
		gridDataGroupParameter.grabExcessHorizontalSpace = true;
		gridDataGroupParameter.grabExcessVerticalSpace = true;
		gridDataGroupParameter.verticalAlignment = GridData.FILL;

		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;

		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroupParameter);

		_tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);

		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				CTabFolder folder = (CTabFolder) event.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });

				// A tab without children has received no data yet, so there is nothing to refresh.
				if (cSel.getChildren().length > 0) {

					if (itemSel.getText().equals(_list.get(0))) {
						if (_compositeParameterLuftSchadStoffe != null) {
							_compositeParameterLuftSchadStoffe.refreshTabelle();
						}
					}
				}
			}
		});
	}

	/**
	 * Erstellt die Tabs für die Parametergruppen.
	 *
	 * @param list Liste mit den Daten für die Tabs
	 */
	public void erzeugeTabItems(java.util.List<String> list) {
		// Each entry gets its own tab with a fresh composite as its control. Calling this again
		// appends more tabs after the existing ones.
		for (int i = 0; i < list.size(); i++) {
			String eintrag = list.get(i);

			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = eintrag;

			tabItem.setText(tabName);
			// The entry is stored under a key equal to itself. For example, "Luftschadstoffe" maps
			// to "Luftschadstoffe".
			tabItem.setData(tabName, eintrag);

			GridData gridDataTab = new GridData();
			gridDataTab.horizontalAlignment = GridData.FILL;
			gridDataTab.grabExcessHorizontalSpace = true;
			gridDataTab.grabExcessVerticalSpace = true;
			gridDataTab.verticalAlignment = GridData.FILL;

			Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridDataTab);

			tabItem.setControl(tabComposite);
		}

		// Selects the first tab of the folder, even when tabs existed before this call.
		_tabFolder.setSelection(0);
	}

	/**
	 * Liefert die CompositeParameterLuftSchadStoffe. 
	 *
	 * @return
	 * 			die Composite.
	 */
	public CompositeParameterLuftSchadstoffe getCompositeParameterLuftSchadStoffe() {
		// Returns null until the first non-null data has arrived, because the composite is only
		// created then.
		return _compositeParameterLuftSchadStoffe;
	}
}
