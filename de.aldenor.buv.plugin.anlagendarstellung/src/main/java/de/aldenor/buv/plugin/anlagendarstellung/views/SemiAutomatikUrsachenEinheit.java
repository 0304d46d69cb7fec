/*
 * Shows pending measure requests, one row per cause unit, received from the data distributor, and
 * lets the operator answer them with "Schalten" or "Nicht schalten". createPartControl builds the
 * table and buttons, registers the view with the shared DaVDataUpdateListener and subscribes to
 * the semi aspect. processDaVData handles two attribute groups: one gives the list of aspects to
 * subscribe to, the other fills _map and refreshes the table. Checked rows are gathered in
 * _listSend, and aktionSchalten turns them into one batch of answer records for UrlasserDialog.
 * dispose unsubscribes and removes the listener.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.semi.MassnahmenAnfrageGuiData;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.SonderProgramm;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * View zum anzeigen von Daten von UrsachenEinheit
 * 
 *
 */
public class SemiAutomatikUrsachenEinheit extends ViewPart implements IDaVDataUpdateListener
{
	/** ID fuer das einblenden des Views */
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.semiAutomatikUrsachenEinheit";

	/** Das Parent der View */
	private Composite _parent;

	/** Composite Tabelle */
	private Composite _compTable;

	/** Composite Control */
	private Composite _compCtrl;

	/** Gruppe fuer Tabelle */
	private Group _gruppeTabelleAnzeigen;

	/** Konfigurierbare Tabelle zur Darstellung */
	private CheckboxTableViewer _tvAnzeigen;

	/** Menu-Manager */
	private MenuManager _menuMgr;

	/** Action um UrsachenEinheit zu schalten */
	private Action _actionSchalten;

	/** Action um UrsachenEinheit nicht zu schalten */
	private Action _actionNichtSchalten;

	/** Button Schalten */
	private Button _bSchalten;

	/** Button Nicht Schalten */
	private Button _bNichtSchalten;

	/** Liste mit UrsachenEinheiten die verschickt werden sollen */
	private List<MassnahmenAnfrageGuiData> _listSend = new ArrayList<MassnahmenAnfrageGuiData>();

	/** Liste der Aspekte die angemeldet werden sollen aus den Zuordnungen */
	private List<String> _listAspekte = new ArrayList<String>();

	/** Aspekte sind angemeldet */
	private boolean _aspekteAngemeldet = false;

	/** Map mit den UrsachenEinheiten */
	private Map<String, MassnahmenAnfrageGuiData> _map = new HashMap<String, MassnahmenAnfrageGuiData>();

	/**
	 * The order of the calls matters: initGui creates _tvAnzeigen, which createContextMenu
	 * attaches its menu to, and createContextMenu creates _menuMgr, which createActions adds to.
	 * The view registers as an update listener before it subscribes to the semi aspect.
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		_parent = parent;

		_parent.setLayout(new GridLayout());

		this.initGui(_parent);

		createContextMenu();

		createActions();

		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);

		DaVKommunikationDobj.getInstanz().anmeldenAufDatenSemiAspekt();

	}

	@Override
	public void setFocus()
	{
		// _parent stays null until createPartControl has run.
		if(_parent != null)
		{
			_parent.setFocus();
		}
	}

	@Override
	public void dispose()
	{
		super.dispose();

		// Unsubscribing needs a live connection; without one only the listener registration is
		// dropped.
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// Unsubscribing happens only while a connection exists. The listener is always removed.
		if(connection != null)
		{
			DaVKommunikationDobj.getInstanz().abmeldenAufDatenSemiAspekt();

			// _listAspekte is non-empty only after an aspect list has arrived; the list passed
			// here is its current contents.
			if(_listAspekte != null && _listAspekte.size() > 0)
			{
				DaVKommunikationDobj.getInstanz().abmeldenAufDatenSemi(_listAspekte);
			}
		}
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);

		// Hiding the view from dispose lets the "Schließen" button, which calls dispose directly,
		// close the view.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if(page != null)
		{
			page.hideView(this);
		}
	}

	/**
	 * Called by the shared DaVDataUpdateListener for each update it distributes; results without
	 * data are ignored.
	 */
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e)
	{
		final ResultData rd = e.getResult();

		if((rd != null) && (rd.hasData()))
		{
			this.processDaVData(rd);
		}

	}

	/**
	 * Dispatches on the attribute group pid; results of any other attribute group are ignored.
	 */
	private void processDaVData(ResultData rd)
	{
		final DataDescription dd = rd.getDataDescription();
		final Data data = rd.getData();
		final AttributeGroup atg = dd.getAttributeGroup();
		final Aspect asp = dd.getAspect();

		// Flattens the AspekteEingang references of all Zuordnungen into distinct pids, e.g.
		// Zuordnungen with [A, B] and [B, C] give [A, B, C].
		if(atg.getPid().equals("atg.sswSbaZuBearbeitendeAspekte"))
		{
			final Data.Array array = data.getItem("Zuordnungen").asArray();

			// Cleared first so the list mirrors only the latest aspect data.
			_listAspekte.clear();

			for(int i = 0; i < array.getLength(); i++)
			{
				final Data item = array.getItem(i);
				final Data.Array array3 = item.getItem("AspekteEingang").asArray();
				for(int j = 0; j < array3.getLength(); j++)
				{
					final Data item3 = array3.getItem(j);
					final SystemObject so = item3.asReferenceValue().getSystemObject();

					// Null references are skipped and do not enter the list.
					if(so != null)
					{
						if(!_listAspekte.contains(so.getPid()))
						{
							_listAspekte.add(so.getPid());
						}
					}
				}
			}

			// Subscription happens at most once per view instance; later aspect lists rebuild
			// _listAspekte but do not subscribe again.
			if(_listAspekte.size() > 0 && _aspekteAngemeldet == false)
			{
				DaVKommunikationDobj.getInstanz().anmeldenAufDatenSemi(_listAspekte);

				_aspekteAngemeldet = true;
			}

			return;
		}
		else if(atg.getPid().equals("atg.sswSbaMassnahmenAnfrageGUI"))
		{
			final SystemObject ursachenEinheit = data.getItem("Ursacheneinheit").asReferenceValue().getSystemObject();
			// Each flag is true only for the exact text "Ja"; any other value gives false.
			final boolean spontan = data.getItem("spontan").asTextValue().getValueText().equals("Ja");
			final boolean loeschen = data.getItem("löschen").asTextValue().getValueText().equals("Ja");

			// The BenutzerInfo values are kept so that aktionSchalten can copy nummer,
			// absenderAlgorithmus and absenderApplikation into the answer.
			final long nummer = data.getItem("BenutzerInfo").getItem("nummer").asUnscaledValue().longValue();
			final String absenderAlgorithmus = data.getItem("BenutzerInfo").getItem("absenderAlgorithmus").asTextValue().getValueText();
			final SystemObject absenderApplikation = data.getItem("BenutzerInfo").getItem("absenderApplikation").asReferenceValue().getSystemObject();
			final SystemObject empfaenger = data.getItem("BenutzerInfo").getItem("empfänger").asReferenceValue().getSystemObject();

			final int alternative = data.getItem("Alternative").asUnscaledValue().intValue();

			final Data.Array array = data.getItem("EinzelMassnahmeAlternative").asArray();

			final List<SonderProgramm> listeSchaltbilder = new ArrayList<SonderProgramm>();

			// Each EinzelMassnahmeAlternative entry is turned into a SonderProgramm filled by
			// ZustandsDarstellungSonderProgramm.schreibeDataSchaltbild.
			for(int i = 0; i < array.getLength(); i++)
			{
				final Data item = array.getItem(i);
				final SonderProgramm sonderProgramm = new SonderProgramm();
				ZustandsDarstellungSonderProgramm.schreibeDataSchaltbild(sonderProgramm, item);
				listeSchaltbilder.add(sonderProgramm);
			}

			final SonderProgramm[] schaltBilder = listeSchaltbilder.toArray(new SonderProgramm[listeSchaltbilder.size()]);

			// The aspect of the incoming result is stored so the answer can be sent under the same
			// aspect.
			MassnahmenAnfrageGuiData daten = new MassnahmenAnfrageGuiData(ursachenEinheit, spontan, loeschen, nummer, absenderAlgorithmus, absenderApplikation, empfaenger, alternative, asp, schaltBilder);

			// One row per cause unit pid: a new request replaces the earlier one, and a request
			// with no EinzelMassnahmeAlternative entries only removes it. Example: a unit with 2
			// entries gets a fresh row, the same unit then arriving with 0 entries disappears from
			// the table.
			if(_map.containsKey(ursachenEinheit.getPid()))
			{
				_map.remove(ursachenEinheit.getPid());
			}

			if(schaltBilder.length > 0)
			{
				_map.put(ursachenEinheit.getPid(), daten);
			}

			if(_map != null)
			{
				// The table is rebuilt for every request message, including pure removals.
				setTableInput(_map);
			}
			return;
		}
	}

	/**
	 * Erzeugt die GUI
	 * 
	 * @param parent
	 *            - the PArent
	 */
	public void initGui(Composite parent)
	{
		// Both getters create their composite on the first call only; the later calls in this
		// method get the same instances. Creating the table first places it above the buttons in
		// the single-column layout.
		this.getCompositeTable(parent);

		this.getCompButton(parent);

		// Replaces the parent layout with one column so table and button row are stacked.
		parent.setLayout(new GridLayout(1, false));

		final GridData gdCompInfoText = new GridData();
		gdCompInfoText.grabExcessHorizontalSpace = true;
		gdCompInfoText.grabExcessVerticalSpace = true;
		gdCompInfoText.horizontalAlignment = GridData.FILL;
		gdCompInfoText.verticalAlignment = GridData.FILL;
		this.getCompositeTable(parent).setLayoutData(gdCompInfoText);

		final GridData gdCompCtrl = new GridData();
		gdCompCtrl.grabExcessHorizontalSpace = true;
		gdCompCtrl.horizontalAlignment = GridData.CENTER;
		this.getCompButton(parent).setLayoutData(gdCompCtrl);
	}

	/**
	 * Erzeugt das Composite fuer die Tabelle
	 * 
	 * @param parent
	 *            - Das Parent
	 * @return Composite der Tabelle
	 */
	private Composite getCompositeTable(Composite parent)
	{
		// Lazy creation; on later calls the parent argument is ignored.
		if(_compTable == null)
		{
			_compTable = new Composite(parent, SWT.BORDER);

			final GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessVerticalSpace = true;
			gridData.grabExcessHorizontalSpace = true;
			gridData.verticalAlignment = GridData.FILL;

			_compTable.setLayout(new GridLayout());
			_compTable.setLayoutData(gridData);

			final GridData gridDataTabelle = new GridData();
			gridDataTabelle.horizontalAlignment = GridData.FILL;
			gridDataTabelle.grabExcessHorizontalSpace = true;
			gridDataTabelle.grabExcessVerticalSpace = true;
			gridDataTabelle.verticalAlignment = GridData.FILL;

			GridData gridDataGruppeAnzeigequerschnitte = new GridData();
			gridDataGruppeAnzeigequerschnitte.horizontalAlignment = GridData.FILL;
			gridDataGruppeAnzeigequerschnitte.grabExcessHorizontalSpace = true;
			gridDataGruppeAnzeigequerschnitte.grabExcessVerticalSpace = true;
			gridDataGruppeAnzeigequerschnitte.verticalAlignment = GridData.FILL;

			// Tabelle UrsachenEinheiten
			_gruppeTabelleAnzeigen = new Group(_compTable, SWT.NONE);

			_gruppeTabelleAnzeigen.setLayout(new GridLayout());
			_gruppeTabelleAnzeigen.setLayoutData(gridDataGruppeAnzeigequerschnitte);
			_gruppeTabelleAnzeigen.setText("UrsachenEinheiten");

			// SWT.CHECK gives each row a checkbox, which drives _listSend through the check
			// listener below.
			final Table table = new Table(_gruppeTabelleAnzeigen, SWT.CHECK | SWT.FULL_SELECTION);

			_tvAnzeigen = new CheckboxTableViewer(table);

			// The four columns match indices 0 to 3 in LabelProvider.getColumnText.
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setWidth(200);
			column1.setText("Name");

			TableColumn column2 = new TableColumn(table, SWT.LEFT);
			column2.setWidth(80);
			column2.setText("Applikation");
			
			TableColumn column3 = new TableColumn(table, SWT.LEFT);
			column3.setWidth(80);
			column3.setText("Algorithmus");
			
			TableColumn column4 = new TableColumn(table, SWT.LEFT);
			column4.setWidth(90);
			column4.setText("Alternative");

			// ArrayContentProvider accepts the collection passed in setTableInput, taken from
			// _map.values().
			_tvAnzeigen.setContentProvider(new ArrayContentProvider());
			_tvAnzeigen.setLabelProvider(new LabelProvider());

			_tvAnzeigen.getTable().setLayoutData(gridDataTabelle);
			_tvAnzeigen.getTable().setLinesVisible(true);
			_tvAnzeigen.getTable().setHeaderVisible(true);

			// Keeps _listSend equal to the set of checked rows without duplicates, and enables
			// both buttons only while it holds at least one entry.
			_tvAnzeigen.addCheckStateListener(new ICheckStateListener()
			{
				@Override
				public void checkStateChanged(CheckStateChangedEvent event)
				{
					if(event != null)
					{
						final Object element = event.getElement();

						if(element instanceof MassnahmenAnfrageGuiData)
						{
							final MassnahmenAnfrageGuiData data = (MassnahmenAnfrageGuiData)element;

							if(event.getChecked())
							{
								if(_listSend.contains(data) == false)
								{
									_listSend.add(data);
								}
							}
							else
							{
								if(_listSend.contains(data))
								{
									_listSend.remove(data);
								}
							}
						}
					}

					// Button state is recomputed even when the event is null or its element has
					// another type.
					if(_listSend.size() > 0)
					{
						_bSchalten.setEnabled(true);
						_bNichtSchalten.setEnabled(true);
					}
					else
					{
						_bSchalten.setEnabled(false);
						_bNichtSchalten.setEnabled(false);
					}
				}
			});
		}
		return _compTable;
	}

	private void createContextMenu()
	{
		// With remove-all-when-shown the menu is emptied before each display and refilled by
		// fillContextMenu, so the actions appear exactly once.
		_menuMgr = new MenuManager("#PopupMenu");
		_menuMgr.setRemoveAllWhenShown(true);
		_menuMgr.addMenuListener(new IMenuListener()
		{
			@Override
			public void menuAboutToShow(IMenuManager manager)
			{
				SemiAutomatikUrsachenEinheit.this.fillContextMenu(manager);
			}
		});

		final Menu menu = _menuMgr.createContextMenu(_tvAnzeigen.getControl());
		_tvAnzeigen.getControl().setMenu(menu);

	}

	/**
	 * Needs createActions to have run; both action fields are null before that.
	 */
	private void fillContextMenu(IMenuManager manager)
	{
		manager.add(_actionSchalten);
		manager.add(_actionNichtSchalten);
	}

	/**
	 * The null checks create each action only once, but each call still adds both actions to
	 * _menuMgr; those entries are removed when the menu is shown.
	 */
	private void createActions()
	{
		if(_actionSchalten == null)
		{
			_actionSchalten = new Action()
			{
				@Override
				public void run()
				{
					final ISelection selection = _tvAnzeigen.getSelection();

					if(selection instanceof StructuredSelection)
					{
						final StructuredSelection ss = (StructuredSelection)selection;

						final Object object = ss.getFirstElement();
						// Only the first selected element is type-checked; the loop casts the
						// others because the table input consists only of request objects.
						if(object instanceof MassnahmenAnfrageGuiData)
						{
							// Selected rows are added to _listSend on top of the checked ones. The
							// checkboxes are not updated to match.
							final Iterator it = ss.iterator();
							while(it.hasNext())
							{
								final MassnahmenAnfrageGuiData data = (MassnahmenAnfrageGuiData)it.next();
								if(_listSend.contains(data) == false)
								{
									_listSend.add(data);
								}
							}

							// Answers all of _listSend, so checked rows are included together with
							// the selected ones.
							SemiAutomatikUrsachenEinheit.this.aktionSchalten(true);
						}
					}
				}
			};

			_actionSchalten.setId(ID + ".actionSchalten");
			String ss = "UrsachenEinheit schalten";
			_actionSchalten.setText(ss);
			_actionSchalten.setToolTipText(ss);
		}

		if(_actionNichtSchalten == null)
		{
			_actionNichtSchalten = new Action()
			{
				@Override
				public void run()
				{
					// Uses only the checked rows in _listSend; the table selection is ignored, and
					// with nothing checked aktionSchalten does nothing.
					SemiAutomatikUrsachenEinheit.this.aktionSchalten(false);

				}
			};
			_actionNichtSchalten.setId(ID + ".actionNichtSchalten");
			String ss = "UrsachenEinheit nicht schalten";
			_actionNichtSchalten.setText(ss);
			_actionNichtSchalten.setToolTipText(ss);
		}

		_menuMgr.add(_actionSchalten);
		_menuMgr.add(_actionNichtSchalten);
	}

	/** Liefert die Map mit den UrsachenEinheiten */
	public Map<String, MassnahmenAnfrageGuiData> getMap()
	{
		return _map;
	}

	/**
	 * Liefert das Button Composite
	 * 
	 * @param parent
	 *            - the Parent
	 * @return org.eclipse.swt.widgets.Composite
	 */
	public Composite getCompButton(Composite parent)
	{
		// Created once; both answer buttons start disabled until a row is checked.
		if(_compCtrl == null)
		{
			_compCtrl = new Composite(parent, SWT.NONE);

			_bSchalten = new Button(_compCtrl, SWT.PUSH);
			_bSchalten.setText("Schalten");
			_bSchalten.setEnabled(false);
			_bSchalten.addSelectionListener(
					new SelectionAdapter()
					{
						@Override
						public void widgetSelected(SelectionEvent e)
						{
							SemiAutomatikUrsachenEinheit.this.aktionSchalten(true);
						}
					});

			_bNichtSchalten = new Button(_compCtrl, SWT.PUSH);
			_bNichtSchalten.setText("Nicht schalten");
			_bNichtSchalten.setEnabled(false);
			_bNichtSchalten.addSelectionListener(
					new SelectionAdapter()
					{
						@Override
						public void widgetSelected(SelectionEvent e)
						{
							SemiAutomatikUrsachenEinheit.this.aktionSchalten(false);
						}
					});

			final Button bSchliessen = new Button(_compCtrl, SWT.PUSH);
			bSchliessen.setText("Schließen");
			bSchliessen.addSelectionListener(
					new SelectionAdapter()
					{
						@Override
						public void widgetSelected(SelectionEvent e)
						{
							// Calls the view's own dispose, which unsubscribes and hides the view.
							dispose();
						}
					});

			
			_compCtrl.setLayout(new RowLayout());
		}

		return _compCtrl;
	}

	/**
	 * Schaltet ggf. die Ursacheneinheit
	 * 
	 * @param schalten
	 *            - true schalten, false nicht schalten
	 */
	private void aktionSchalten(boolean schalten)
	{
		// Does nothing when _listSend is empty, there is no connection, the preference is empty or
		// its object is unknown; in those cases _listSend and the checkboxes stay as they are.
		if(_listSend.size() > 0)
		{
			final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

			if(connection != null)
			{
				final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
				// The pid of the object the answers are addressed to comes from the plugin
				// preference "streckenBeeinflussungsAnlage".
				final String pidSba = store.getString("streckenBeeinflussungsAnlage");

				if(pidSba != null && pidSba.length() > 0)
				{
					final SystemObject object = connection.getDataModel().getObject(pidSba);

					if(object != null)
					{
						final AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.sswSbaMassnahmenAntwortGUI");

						final List<ResultData> listResultData = new ArrayList<ResultData>();

						// Builds one answer per entry, each under the aspect of its own request.
						for(MassnahmenAnfrageGuiData tmp : _listSend)
						{
							// eigenes Datum je Datensatz, da ResultData nur eine Referenz haelt
							final Data data = connection.createData(atg);

							data.getItem("BenutzerInfo").getItem("nummer").asUnscaledValue().set(tmp.getNummer());
							data.getItem("BenutzerInfo").getItem("absenderAlgorithmus").asTextValue().setText(tmp.getAbsenderAlgorithmus());
							data.getItem("BenutzerInfo").getItem("absenderApplikation").asReferenceValue().setSystemObject(tmp.getAbsenderApplikation());
							// true sends "Ja", false sends "Nein" as MassnahmeVersenden.
							String strSenden = "Ja";
							if(schalten == false)
							{
								strSenden = "Nein";
							}
							data.getItem("MassnahmeVersenden").asTextValue().setText(strSenden);

							// The record time is the current system time in milliseconds.
							final ResultData rd = new ResultData(object, new DataDescription(atg, tmp.getAspekt()), new Date().getTime(), data);
							listResultData.add(rd);
						}

						final UrlasserDialog urlasserDialog = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());

						// The dialog sends the whole batch. Its getEingabeOk result is not used.
						// Afterwards _listSend and the checks are cleared.
						urlasserDialog.anzeigen(listResultData).getEingabeOk();

						// Reset after the dialog returns, whatever its outcome, so both buttons
						// are disabled again.
						_listSend.clear();
						_tvAnzeigen.setAllChecked(false);
						_bSchalten.setEnabled(false);
						_bNichtSchalten.setEnabled(false);
					}
				}
			}
		}
	}

	/**
	 * Labelprovider fuer die Table
	 * 
	 */
	private static class LabelProvider implements ITableLabelProvider
	{
		/**
		 * Maps a request row to its four text columns; no images are provided.
		 */
		public LabelProvider()
		{
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex)
		{
			String result = null;

			// The cast assumes every table element is a MassnahmenAnfrageGuiData, as _map only
			// holds those.
			final MassnahmenAnfrageGuiData modelObject = (MassnahmenAnfrageGuiData)element;

			switch(columnIndex)
			{
				case 0: // Name
				{
					final String name = modelObject.getUrsachenEinheit().getName();
					result = (name != null) ? name : "";
					break;
				}

				case 1: // Applikation
				{
					final String applikation = modelObject.getAbsenderApplikation().getName();
					result = (applikation != null) ? applikation : "";
					break;
				}

				case 2: // Algorithmus
				{
					final String algorithmus = modelObject.getAbsenderAlgorithmus();
					result = (algorithmus != null) ? algorithmus : "";
					break;
				}

				case 3: // Alternative
				{
					// The number is shown as text, except -1, which becomes "keine Vorgabe"; e.g.
					// 2 shows "2".
					String alternative = modelObject.getAlternative()+"";
					if(alternative.equals("-1"))
					{
						alternative = "keine Vorgabe";
					}
					result = (alternative != null) ? alternative : "";
					break;
				}
				// Any column beyond the four defined ones gets an empty string.
				default:
					result = "";
					break;
			}

			return result;
		}

		/**
		 * Listeners are not kept, and isLabelProperty returns false, so labels change only through
		 * refresh.
		 */
		@Override
		public void addListener(ILabelProviderListener listener)
		{
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener)
		{
		}
	}

	/**
	 * Setzt das Tabelleninput
	 * 
	 * @param map
	 */
	public void setTableInput(Map<String, MassnahmenAnfrageGuiData> map)
	{
		// Before the GUI exists the call has no effect.
		if(_tvAnzeigen != null)
		{
			// The viewer gets the live values view of the map and is refreshed so replaced and
			// removed rows show at once.
			_tvAnzeigen.setInput(map.values());
			_tvAnzeigen.refresh();

			// Drops every _listSend entry the viewer no longer reports as checked, e.g. the object
			// of a request that was replaced or removed, then sets the buttons from the remaining
			// count.
			_listSend.retainAll(Arrays.asList(_tvAnzeigen.getCheckedElements()));
			_bSchalten.setEnabled(_listSend.size() > 0);
			_bNichtSchalten.setEnabled(_listSend.size() > 0);
		}
	}
}
