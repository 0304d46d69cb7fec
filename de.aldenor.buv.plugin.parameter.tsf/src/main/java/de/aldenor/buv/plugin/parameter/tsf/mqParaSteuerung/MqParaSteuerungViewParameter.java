/*
 * Eclipse view that shows one tab per data object named in the view's secondary id (PIDs joined by
 * ";") and lets the user edit and send their parameters. init keeps the secondary id and memento,
 * and createPartControl builds the tabs and buttons, resolves the objects, registers for updates
 * and subscribes their data. Each tab starts empty and gets its MqParaSteuerungCompositeParameter
 * when the first update for its object arrives. Once every tab is filled, or after "Alle setzen",
 * a lock flag makes later updates be ignored. Ok and Übernehmen collect the edited values per tab
 * and send only those differing from the last received data, through the UrlasserDialog.
 */
package de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerung;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.tsf.common.DataHelper;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.IDaVDataUpdateListener;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class MqParaSteuerungViewParameter extends ViewPart implements IDaVDataUpdateListener {

	/**
	 * Zentrales Debug-Objekt für Debug-Meldungen
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * CTabFolder, welches Reiter für markierte DAV-Objekte anzeigt
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Composite, auf dem alle Steuerelemente platziert sind
	 */
	private Composite _composite = null;

	/**
	 * Composite mit Schaltflächen
	 */
	private Composite _compositeBottom;

	private Button buttonAlle;

	private Button buttonOk;
	private Button buttonUebernehemen;
	private Button buttonAbbrechen;
	private Button buttonHilfe;

	private IMemento _memento = null;

	public static final String ID = "de.aldenor.buv.plugin.parameter.tsf.mqZuordnung.viewParameter";

	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Attribute group used both for the subscription in createPartControl and for building the
	 * outgoing Data in schaltenUndParametrieren.
	 */
	private static final String _attributGruppe = "atg.sswSbaUeMqZuordnungBereich";

	/**
	 * Set to true once all tabs are filled (verarbeiteDavDaten) or after aktionAlle; while true,
	 * daVDataUpdate drops events, so incoming data no longer replace what the tabs show. Only true
	 * is assigned in this class.
	 */
	private boolean _sperreFürNeueDaten = false;

	/**
	 * Number of tabs that have received their composite; it rises only when an empty tab is
	 * filled, so repeated data for one object does not count twice.
	 */
	private int _tabCnt = 0;

	@Override
	public void createPartControl(Composite parent) {

		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerung");

		createCompositeTab();
		createCompositeBottom();
		// restoreState must run before the split below: if a memento exists, its stored id
		// replaces the secondary id set in init.
		restoreState();
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> list = new ArrayList<SystemObject>();

		// Example: "a;b" resolves two objects and later gives two tabs; an id without ";" gives
		// exactly one.
		if (_secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");

			for (String s : split) {
				SystemObject so = _connection.getDataModel().getObject(s);
				list.add(so);
			}
		}
		else {
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
		}

		// Tabs are created before registering and subscribing, so verarbeiteDavDaten can find a
		// tab for the object of every update it handles.
		erzeugeTabItems(list);
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);

		// Results for these objects under asp.parameterSoll arrive through daVDataUpdate and fill
		// the tabs; sending in schaltenUndParametrieren uses asp.parameterVorgabe instead.
		DaVKommunikation.getInstanz().anmeldeDaten(list, _attributGruppe, "asp.parameterSoll");

	}

	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	private void createCompositeTab() {

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		/***** Tab - Ereignis *********************************************************/
		_tabFolder.addSelectionListener(new SelectionAdapter() {
			// On tab change the table of the selected tab is refreshed, but only when that tab has
			// already been filled; an empty tab is left alone.
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();

				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();

				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					MqParaSteuerungCompositeParameter compParSel = (MqParaSteuerungCompositeParameter) cSel.getChildren()[0];

					TableViewer[] tvParameter = new TableViewer[1];

					for (int i = 0; i < 1; i++) {
						tvParameter[i] = compParSel.getTvAnzeige();
						tvParameter[i].refresh();
					}

				}
			}
		});

	}

	/**
	 * Each tab gets the object's name as text and stores the PID under the key of that same name,
	 * so lookups elsewhere read it back with getData(getText()). The content is an empty
	 * composite, filled later by verarbeiteDavDaten.
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// Changing a tab's text after this point would break the PID lookup in
			// verarbeiteDavDaten and schaltenUndParametrieren, as both use the text as the key.
			tabItem.setData(so.getName(), so.getPid());
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);

			tabItem.setControl(c1);
		}

		_tabFolder.setSelection(0);
	}

	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// The actions hang on mouseDown, so they run when the button is pressed; they are not
		// triggered by keyboard activation, which SWT reports as a selection, not a mouse event.
		buttonAlle.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}

		});

		/***** Button Übernehmen ********************************************************************************/
		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Cancel closes the view without sending anything.
				dispose();
			}
		});

		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});

	}

	protected void aktionHilfe() {

		String contextId = "de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerung";

		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Copies the selected tab's table settings to every other filled tab, then sets the lock so
	 * incoming data no longer overwrite the copied values. With no selection the first tab is the
	 * source; since itemSel is then null, the equals check is false for all tabs and the source
	 * tab receives its own settings as well.
	 */
	protected void aktionAlle() {
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if (itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		}
		else {
			compSel = (Composite) itemSel.getControl();
		}

		if (compSel.getChildren() != null && compSel.getChildren().length > 0) {
			MqParaSteuerungCompositeParameter compParSel = (MqParaSteuerungCompositeParameter) compSel.getChildren()[0];
			for (CTabItem item : _tabFolder.getItems()) {
				if (!item.equals(itemSel) && ((Composite) item.getControl()).getChildren().length > 0) {
					Composite c = (Composite) item.getControl();
					MqParaSteuerungCompositeParameter compPar = (MqParaSteuerungCompositeParameter) c.getChildren()[0];

					compPar.setTvAnzeige(compParSel.getTvAnzeige());

				}
			}
			_sperreFürNeueDaten = true;
		}
		else
			System.out.println("Kein selektierter Tab!!!");
	}

	/**
	 * Aktion für das Schalten und danach schließen
	 *
	 */
	protected void aktionSchalten() {
		// The view closes only on success; on failure a message appears and the edits stay in
		// place.
		if (schaltenUndParametrieren()) {
			dispose();
		}
		else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * Aktion für das Schalten
	 *
	 */
	protected void aktionUebernehmen() {
		if (!schaltenUndParametrieren()) {

			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * Setzt die View ID und speichert das übergebene Memento, damit es danach in createPartControl wieder (in restoreState) ausgelesen werden kann.
	 *
	 * @param site
	 * @param memento
	 * @throws PartInitException
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// The memento is kept for restoreState, and the secondary id is read before super.init so
		// createPartControl has the PIDs.
		this._memento = memento;

		_secondViewId = site.getSecondaryId();

		super.init(site, memento);
	}

	/**
	 * Liest die über Memento gespeicherten Konfigurationen für das Fenster aus
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Speichert den Zustand des Views.
	 *
	 * @param memento
	 *            Hier wird die Secondary-ID (PIDs der angezeigten Objekte) gespeichert.
	 */
	@Override
	public void saveState(IMemento memento) {
		// Storing the id lets a restored view reopen the same objects.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Returns true when nothing differs (no dialog is shown) or when the dialog confirms without
	 * error information; returns false when the user cancels or an error is reported. Tabs that
	 * are still empty are skipped.
	 */
	private Boolean schaltenUndParametrieren() {

		DataModel dataModel = _connection.getDataModel();

		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_attributGruppe);

		// LinkedHashMap keeps tab order for the values handed to the dialog and for the updates
		// afterwards.
		Map<MqParaSteuerungCompositeParameter, ResultData> map = new LinkedHashMap<MqParaSteuerungCompositeParameter, ResultData>();

		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			if (c.getChildren().length == 0) {
				continue;
			}
			MqParaSteuerungCompositeParameter compPar = (MqParaSteuerungCompositeParameter) c.getChildren()[0];
			Data data = _connection.createData(atg);

			for (int i = 0; i < compPar.getAnzahlGruppen(); i++) {
				for (int j = 0; j < compPar.getAnzahlItems(i); j++) {
					String t1 = compPar.getItems(i)[j].getSelectedWert();

					// The label text in the attribute column serves as the item name in the
					// attribute group, so it must match that name exactly.
					Label lb = (Label) compPar.getItems(i)[j].getAttribut().getChildren()[0];
					data.getItem(lb.getText()).asTextValue().setText(t1);

				}
			}
			// A tab whose edited values equal its last received data is not sent; for example,
			// with three tabs and one edited, only that one goes to the dialog.
			if (!DataHelper.isEqual(data, compPar.getResultData().getData())) {
				SystemObject so = dataModel.getObject((String) item.getData(item.getText()));
				ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
				map.put(compPar, rd);
			}

		}

		if (!map.isEmpty()) {
			UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			UrlasserDialog.UrlasserDialogInfo anzeigen = uld.anzeigen(map.values());

			boolean eingabeOk = anzeigen.getEingabeOk();

			// prüfen, ob interner Fehler oder Fehler des Urlassers
			if (eingabeOk && (anzeigen.getFehlerInfo() == null)) {
				// passe Parametervorgabe an
				for (Map.Entry<MqParaSteuerungCompositeParameter, ResultData> entry : map.entrySet()) {
					// After success the sent data becomes the tab's new reference, so a second
					// Übernehmen without edits finds no difference and returns true.
					entry.getKey().setResultData(entry.getValue());
				}

			}
			else {
				return false;
			}
		}
		return true;
	}

	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e) {

		// Null events are ignored.
		if (e != null) {
			if (!_sperreFürNeueDaten) {
				verarbeiteDavDaten(e);
			}
			else
				System.out.println("Neue Daten -> kein Update, da Sperre für neue Daten aktiv");
		}
	}

	/**
	 * Finds the tab whose stored PID matches the updated object and fills it if it is still empty.
	 * Example: with three tabs, the lock is set after the first data for the third distinct
	 * object; further data for an already filled tab changes nothing. Updates for unknown objects
	 * are ignored.
	 */
	private void verarbeiteDavDaten(DaVDataUpdateEvent e) {
		System.out.println("Neue Daten -> Verarbeitung");

		SystemObject so = e.getResult().getObject();
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if (pid != null && pid.equals(so.getPid())) {
				item = ti;
				break;
			}
		}

		if (item != null) {

			Composite c = (Composite) item.getControl();

			Control[] children = c.getChildren();

			if (children.length == 0) {
				_tabCnt++;
				MqParaSteuerungCompositeParameter compPar = new MqParaSteuerungCompositeParameter(c, SWT.NONE, e.getResult());
				compPar.layout(true);
				c.layout(true);
			}
			if (_tabCnt == _tabFolder.getItemCount())
				_sperreFürNeueDaten = true;
		}

		// With one tab or fewer there is nothing to copy to, so "Alle setzen" is disabled.
		if (_tabFolder.getItemCount() <= 1) {
			buttonAlle.setEnabled(false);
		}

	}

	@Override
	public void dispose() {
		// Besides the part's own disposal, unregisters from the update source and hides the view
		// when an active page exists.
		super.dispose();
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

		if (page != null) {
			page.hideView(this);
		}
	}

}
