package de.aldenor.buv.plugin.parameter.ufd.common;

import de.aldenor.buv.plugin.parameter.ufd.dav.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.parameter.ufd.dav.DaVDataUpdateListener;
import de.aldenor.buv.plugin.parameter.ufd.dav.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.ufd.dav.IDaVDataUpdateListener;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Eine Abstrakte Funktionalität für Sichten, in der Parameterdaten für jeweils ein
 * Objekt verändert werden können.
 */
public abstract class AbstractViewParameter extends ViewPart
		implements IDaVDataUpdateListener
{
	/**
	 * Anzahl der empfangenen Datensätze je Attributgruppe
	 */
	private int[] _tabCnt = new int[getParameterAtgPids().size()];

	/**
	 * Die Registerkarten für die Objekte.
	 */
	private CTabFolder _tabFolder = null;

	private Composite _composite = null;
	
	/**
	 * Buttons of the bottom row; buttonEinfuegen and buttonAlle must exist before erzeugeTabItems
	 * runs, because it enables or disables them.
	 */
	private Button buttonAlle, buttonOk, buttonUebernehemen, buttonAbbrechen, buttonHilfe;

	/**
	 * Speicherobjekt zur Wiederherstellung des Zustands.
	 */
	private IMemento _memento = null;

	/**
	 * Sekundär-ID der View; enthält die PIDs der Objekte, durch ';' getrennt.
	 */
	private String _secondViewId;
	
	/**
	 * {@link ClientDavInterface}
	 */
	private ClientDavInterface _connection;

	/**
	 * Copy/paste buttons; buttonEinfuegen stays disabled until a copy has captured at least one
	 * container.
	 */
	private Button buttonKopieren, buttonEinfuegen;
	
	/**
	 * Die zuletzt kopierten Datensätze
	 */
	private Data[] _copyData = new Data[0];
	/**
	 * Die Registerkarte, aus der zuletzt kopiert wurde
	 */
	private CTabItem _copyTabItem = null;
	/**
	 * Zeigt am Kopieren-Button an, was kopiert wurde
	 */
	private ControlDecoration _copyDecor;


	/**
	 * Erzeugt die Inhalte einer Registerkarte für ein Objekt.
	 * 
	 * @param parent
	 *            Das übergeordnete Composite der Registerkarte.
	 */
	protected abstract void createLayoutAndChildren(Composite parent);
	/**
	 * Liefert die PIDs der Parameter-Attributgruppen dieser View.
	 * 
	 * @return die PIDs der Attributgruppen
	 */
	protected abstract List<String> getParameterAtgPids();
	
	/**
	 * Liefert die Klasse des Datencontainers für die übergebene Attributgruppe.
	 * 
	 * @param pid
	 *            PID der Attributgruppe
	 * @return die Klasse des Datencontainers
	 */
	protected abstract Class<? extends AbstractDataContainerComposite> getDataContainerComposite(String pid);

	/**
	 * Gibt die Hilfe-Id an
	 * 
	 * @return die Hilfe-ID (plugin-id/context-id)
	 */
	protected abstract String getHelpId();
	
	/**
	 * Erzeugt die UI für diese View: je Objekt der Sekundär-ID eine Registerkarte, deren Inhalt über
	 * createLayoutAndChildren erzeugt wird, sowie den unteren Bereich mit den Buttons.
	 * 
	 * Schließlich wird auf die Ereignisse des Datenverteilers angemeldet, neue Daten werden durch die erbende
	 * implementierte Methode verarbeitet.
	 * 
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, getHelpId());
		
		/* Tabs erzeugen */
		createCompositeTab();

		/* unterer Bereich */
		createCompositeBottom();

		/* Vorbelegung oder Wiederherstellung */
		restoreState();

		// The connection is fetched only after restoreState, so the object PIDs read below already
		// reflect a restored secondary ID.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

    List<SystemObject> list = new ArrayList<SystemObject>();

		// The secondary ID is either one PID or several joined by ';'; each PID yields one tab, in
		// the order given.
		if (_secondViewId.contains(";"))
		{
			String[] split = _secondViewId.split(";");
			for(String s : split) {
				// getObject may return null for an unknown PID; erzeugeTabItems then fails on
				// so.getName().
				SystemObject so = _connection.getDataModel().getObject(s);
				list.add(so);
			}
		}
		else
		{
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
		}
		
		/* Baut Tabs auf */
    erzeugeTabItems(list);

		/*
		 * Listener für neue Daten anmelden
		 */
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
    
		/*
		 * Parameterdaten anmelden
		 */
		for (String atgPid : getParameterAtgPids())
		{
			// Subscribes every object for each parameter attribute group under the target aspect;
			// sending in schaltenUndParametrieren uses the preset aspect instead.
			DaVKommunikation.getInstanz().anmeldeDaten(list, atgPid, "asp.parameterSoll");
		}
	}

	@Override
	public void setFocus()
	{
		if (_composite != null)
		{
			_composite.setFocus();
		}
	}

	/**
	 * Erzeugt die Registerkarten für die Objekte
	 */
	private void createCompositeTab()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);
	}

	/**
	 * Erzeugt für alle übergebenen Systemobjekte TabItem
	 */
	public void erzeugeTabItems(List<SystemObject> list)
	{
		// Each tab stores its PID under the object's name as key; lookups later read it back with
		// item.getText(), so name and text must stay equal.
		for(SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			tabItem.setData(so.getName(), so.getPid());

			Composite composite = new Composite(_tabFolder, SWT.NONE);
			tabItem.setControl(composite);

			createLayoutAndChildren(composite);
		}
		// setSelection(0) assumes at least one object; with an empty list no tab exists.
		_tabFolder.setSelection(0);
		buttonEinfuegen.setEnabled(false);
		// "Alle setzen" only makes sense with at least two tabs, one source and one target.
		buttonAlle.setEnabled(_tabFolder.getItemCount() > 1);
	}
	
	/**
	 * Erzeugt den unteren Bereich mit Kopieren/Einfügen und den Buttons
	 */
	private void createCompositeBottom()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;

		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;

		Composite compositeBottom = new Composite(_composite, SWT.NONE);
		compositeBottom.setLayout(gridLayout);
		compositeBottom.setLayoutData(gridData);

		/* Kopieren/Einfügen */
		createCompositeCopyPaste(compositeBottom);

		/* Button-Bereich */
		createCompositeButton(compositeBottom);
	}

	/**
	 * Buttons der unteren Zeile
	 * 
	 * @param compositeBottom
	 *            übergeordnetes UI-Objekt
	 */
	private void createCompositeButton(Composite compositeBottom)
	{
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;

		Composite composite = new Composite(compositeBottom, SWT.NONE);
		composite.setLayoutData(gridData);
		composite.setLayout(rowLayout);

		buttonAlle = new Button(composite, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen Messstellen"
		    + " setzen");
		buttonAlle.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				aktionAlle();
			}
		});
		
		buttonOk = new Button(composite, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				aktionSchalten();
			}
		});
		
		buttonUebernehemen = new Button(composite, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				aktionUebernehmen();
			}
		});
		buttonAbbrechen = new Button(composite, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				dispose();
			}
		});
		buttonHilfe = new Button(composite, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				aktionHilfe();
			}
		});
	}

	/**
	 * Buttons Kopieren/Einfügen
	 * 
	 * @param compositeBottom
	 *            übergeordnetes UI-Objekt
	 */
	private void createCompositeCopyPaste(Composite compositeBottom)
	{
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;

		Composite composite = new Composite(compositeBottom, SWT.NONE);
		composite.setLayoutData(gridData);
		composite.setLayout(rowLayout);

		buttonKopieren = new Button(composite, SWT.NONE);
		buttonKopieren.setText("Kopieren");
		buttonKopieren.setToolTipText("Kopieren der Einstellungen für die aktuelle Messstelle");
		buttonKopieren.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				aktionKopieren();
			}
		});
		_copyDecor = new ControlDecoration(buttonKopieren, SWT.TOP | SWT.LEFT);
		Image image = FieldDecorationRegistry.getDefault().getFieldDecoration(
				FieldDecorationRegistry.DEC_INFORMATION).getImage();
		_copyDecor.setImage(image);
		_copyDecor.hide();
		// Shifts the row right by the decoration image width (minus 2) so the icon drawn top-left
		// of Kopieren is not clipped by the composite edge.
		rowLayout.marginLeft = image.getBounds().width - 2;
		
		buttonEinfuegen = new Button(composite, SWT.NONE);
		buttonEinfuegen.setText("Einfügen");
		buttonEinfuegen.setToolTipText("Einfügen der zuletzt kopierten Einstellungen in die aktuelle"
				+ " Messstelle");
		buttonEinfuegen.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				aktionEinfuegen();
			}
		});
	}

	/**
	 * Zeigt die Hilfe zu dieser View an
	 */
	protected void aktionHilfe()
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(getHelpId());
	}

	/**
	 * Kopiert die Daten aus dem aktuell selektierten Objekt in alle anderen Objekte der View.
	 * Vorher wird eine Sicherheitsabfrage gestellt.
	 */
	protected void aktionAlle()
	{
		CTabItem itemSel = _tabFolder.getSelection();
		if (itemSel == null)
		{
			// Falls back to the first tab when nothing is selected; throws if the folder has no
			// tabs.
			itemSel = _tabFolder.getItems()[0];
		}
		
		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.CANCEL
				| SWT.ICON_WARNING);
		mb.setText("Alle setzen");
		mb.setMessage("Die Einstellungen ALLER Objekte dieser Parameter-Ansicht werden auf die Daten des "
			+ "aktuellen Objekts \"" + itemSel.getText() + "\" gesetzt");
		if (mb.open() == SWT.CANCEL)
		{
			return;
		}
		
		/* Das TabItem und seine Attributlisten */
		Composite compSel = (Composite) itemSel.getControl();
		// Containers are matched by child position, so every tab must hold the same containers in
		// the same order as the source tab.
		Control[] source = compSel.getChildren();
		
		/*
		 * Daten kopieren
		 */
		for (CTabItem item : _tabFolder.getItems())
		{
			if (item.equals(itemSel))
				continue;
			
			/* Das TabItem und seine Attributlisten */
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();

			for (int j=0; j<children.length; j++)
			{
				Data data;
				
				// A container with no pending update leaves the target container unchanged.
				data = ((IDataContainer) source[j]).getUpdate();
				if (data != null)
					((IDataContainer) children[j]).setUpdate(data);
				else
					System.out.println("Data ist NULL!");
			}
		}
	}
	
	/**
	 * Ruft die Methode {@link #schaltenUndParametrieren()} auf und schließt bei Erfolg diese
	 * View
	 */
	protected void aktionSchalten()
	{
		if (schaltenUndParametrieren())
			dispose();
	}

	/**
	 * Ruft die Methode {@link #schaltenUndParametrieren()} auf.
	 */
	protected void aktionUebernehmen()
	{
		schaltenUndParametrieren();
	}
	
	/**
	 * Kopiert die Datensätze aus dem aktuellen Objekt
	 */
	protected void aktionKopieren()
	{
		CTabItem sel = _tabFolder.getSelection();
		if (sel != null)
		{
			/* Das TabItem und seine Attributlisten */
			Composite composite = (Composite) sel.getControl();
			Control[] control = composite.getChildren();
			// Snapshot of every container's pending update on the selected tab; entries may be
			// null and are still pasted as null.
			_copyData = new Data[control.length];
			
			for(int i=0; i<_copyData.length; i++)
			{
				_copyData[i] = ((IDataContainer) control[i]).getUpdate();
			}
				
			// Remembered only for the dialog text; pasting uses whatever tab is selected at that
			// moment.
			_copyTabItem = sel;

			/* Dekoration */
			if (_copyData.length > 0)
			{
				buttonEinfuegen.setEnabled(true);
				String text = "Objekt: " + _copyTabItem.getText();
				// Exactly one data set gets a single-line label; zero, two or more list each name
				// on its own line.
				if (_copyData.length != 1)
				{
					/* Mehrere Datensätze */
					text+= "\nDatensätze:";
					for(int i=0; i<_copyData.length; i++)
					{
						if (_copyData[i] != null)
						{
							text+= "\n\t" + _copyData[i].getName();
						}
						else
						{
							text+= "\n\t" + "null";
						}
					}
				}
				else
				{
					/* Ein Datensatz */
					text += "\nDatensatz: ";
					if (_copyData[0] != null)
					{
						text+= _copyData[0].getName();
					}
					else
					{
						text+= "null";
					}
				}
				
				_copyDecor.setDescriptionText(text);
				_copyDecor.show();
			}
			else
			{
				buttonEinfuegen.setEnabled(false);
				_copyDecor.hashCode();
				_copyDecor.setDescriptionText("");
			}
		}
	}

	/**
	 * Fügt die zuletzt kopierten Datensätze in das aktuelle Objekt ein
	 */
	protected void aktionEinfuegen()
	{
		if (_copyTabItem != null)
		{
			CTabItem sel = _tabFolder.getSelection();
			if (sel == null)
			{
				sel = _tabFolder.getItems()[0];
			}
			
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.CANCEL
					| SWT.ICON_WARNING);
			mb.setText("Daten Einfügen");
			mb.setMessage("Die kopierten Daten des Objekts \"" + _copyTabItem.getText()
				+ "\" werden in die Einstellungen des aktuellen Objekts eingefügt");
			// Anything other than OK, including closing the box, cancels the paste.
			if (mb.open() != SWT.OK)
			{
				return;
			}

			/* Das TabItem und seine Attributlisten */
			Composite composite = (Composite) sel.getControl();
			Control[] control = composite.getChildren();

			// Paste relies on the same container count and order in source and target tabs; index
			// i of _copyData goes into child i.
			Assert.isTrue(control.length == _copyData.length);
			for(int i=0; i<control.length; i++)
			{
				((IDataContainer) control[i]).setUpdate(_copyData[i]);
			}
		}
	}
	
	/**
	 * Initialisiert die View und merkt sich Speicherobjekt und Sekundär-ID.
	 * 
	 * @param site
	 *            Auf der anzuzeigenden View.
	 * @param memento
	 *            Speicherobjekt für den Zustand der View.
	 * @exception PartInitException
	 *                Wird geworfen falls die View nicht wiederhergestellt werden kann.
	 */
	@Override
  public void init(IViewSite site, IMemento memento) throws PartInitException
	{
		_memento = memento;
		_secondViewId = site.getSecondaryId();

		super.init(site, memento);
	}

	/**
	 * Nutzt das übergebene Speicherobjekt, mit dem die UI-Komponenten in den zuvor gespeicherten Zustand versetzt
	 * werden. Der Zustand wird durch die Methode saveState gespeichert.
	 */ 
	private void restoreState()
	{
		if (_memento == null)
		{
			return;
		}
		_secondViewId = _memento.getString(this.getClass().getName() + ".secondViewId");
	}

	/**
	 * Speichert den aktuellen Zustand der Sichtkomponenten in ein übergebenes Speicherobjekt. Dieses Speicherobjekt
	 * wird in der Methode restoreState verwendet.
	 * 
	 * @param memento
	 *            Speicherobjekt für den Zustand der View.
	 */
	@Override
  public void saveState(IMemento memento)
	{
		memento.putString(this.getClass().getName() + ".secondViewId", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Methode schaltet Daten am Datenverteiler.
	 * 
	 * @return die Aktion wurde ordnungsgemäß durchgeführt
	 */
	private Boolean schaltenUndParametrieren()
	{
		List<ResultData> resultDataList = new ArrayList<ResultData>();
		List<IDataContainer> containerList = new ArrayList<IDataContainer>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		
		for (CTabItem item : _tabFolder.getItems())
		{
			// Resolves the object from the PID stored under the tab's text in erzeugeTabItems.
			SystemObject so = dataModel.getObject((String) item.getData(item.getText()));

			/* Das TabItem und seine Attributlisten */
			Composite c = (Composite) item.getControl();
			for (Control child : c.getChildren())
			{
				/* Attributgruppe für das Control ermitteln */
				AttributeGroup atg = null;
				for (String atgPid : getParameterAtgPids())
				{
					// Exact class match, not instanceof: a subclass of the registered container
					// class gets no attribute group and is not sent.
					if (child.getClass().equals(getDataContainerComposite(atgPid)))
					{
						atg = dataModel.getAttributeGroup(atgPid);
						break;
					}
				}
				
				if (atg != null)
				{
					Data data = ((IDataContainer) child).getUpdate();
					if (data != null)
					{
						resultDataList.add(new ResultData(so, new DataDescription(atg, asp), _connection.getTime(), data));
						// containerList and resultDataList grow together, so index i in both
						// refers to the same container.
						containerList.add((IDataContainer) child);
					}
				}
			}
		}
		
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// Only containers with a pending update are offered to the dialog; an empty list is still
		// passed.
		UrlasserDialog.UrlasserDialogInfo info = urlasserDialog.anzeigen(resultDataList);
		if (info.getFehlerInfo() != null)
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage(info.getFehlerInfo());
			mb.open();
		}
		else if (info.getEingabeOk())
		{
			for(int i=0; i<containerList.size(); i++)
			{
				// After a confirmed send, each container takes over the sent data as its own
				// update.
				containerList.get(i).setUpdate(resultDataList.get(i).getData());
			}
		}
	
		// Ok closes the view only when this is true; an error message also ends with the value
		// returned by getEingabeOk.
		return info.getEingabeOk();
	}
	
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e)
	{
		// Events without a source carry no data set and are ignored.
		if ((e == null) || (e.getResult().getDataState() == DataState.NO_SOURCE))
		{
			return;
		}
		
		/*
		 * Prüfen ob die gelieferten Daten zu dieser View gehören
		 */
		String atgPid = e.getResult().getDataDescription().getAttributeGroup().getPid();
		boolean erlaubteDaten = false;
		for (String atg : getParameterAtgPids())
		{
			if (atg.equals(atgPid))
			{
				erlaubteDaten = true;
				break;
			}
		}
			
		if (erlaubteDaten)
		{
			// Once every tab has received one data set for this attribute group, further updates
			// for it are dropped and no longer overwrite edits.
			if (!sperreFuerNeueDaten(atgPid))
			{
				/* aus dem Model der View Daten suchen */
				verarbeiteDavDaten(e);
			}
		}
	}

	/**
	 * Verarbeite neue Daten
	 */
	private void verarbeiteDavDaten(DaVDataUpdateEvent e)
	{
		/*
		 * Tab für das passende Objekt ermitteln
		 */
		SystemObject so = e.getResult().getObject();
		CTabItem item = null;
		for (CTabItem ti : _tabFolder.getItems())
		{
			String pid = (String) ti.getData(ti.getText());
			// Covers both PIDs being null as well as equal strings.
			if (pid == so.getPid() || (pid != null && pid.equals(so.getPid())))
			{
				item = ti;
				break;
			}
		}
		
		/*
		 * Daten setzen
		 */
		if (item != null)
		{
			Class type = getDataContainerComposite(e.getResult().getDataDescription().getAttributeGroup().getPid());
			if (type != null)
			{
				Composite c = (Composite) item.getControl();
				for (Control child : c.getChildren())
				{
					if (type.isInstance(child))
					{
						/* Empfangene Datensätze je Attributgruppe zählen */
						int atgIndex = getAtgIndex(e.getResult().getDataDescription().getAttributeGroup().getPid());
						// One count per tab; sperreFuerNeueDaten compares this count against the
						// number of tabs.
						_tabCnt[atgIndex]++;
						((IDataContainer) child).initialize();
						
						Data data = e.getResult().getData();
						if (data == null)
						{
							AttributeGroup atg = e.getResult().getDataDescription().getAttributeGroup();
							// An empty data set from the connection replaces missing data so the
							// container always gets a Data object.
							data = _connection.createData(atg);
						}
						((IDataContainer) child).setData(data);
						
						((Composite) child).layout(true);
						c.layout(true);
						sperreFuerNeueDaten(e.getResult().getDataDescription().getAttributeGroup().getPid());
						// Only the first container of the matching class in the tab receives the
						// data.
						return;
					}
				}
			}
		}
	}

	@Override
	public void dispose()
	{
		super.dispose();
		// Deregisters after super.dispose so no further updates reach the disposed widgets.
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page != null)
		{
			// Also used by Abbrechen and Ok to close the view from within.
			page.hideView(this);
		}
	}
	
	/**
	 * Ermittelt den Index der übergebenen Atg-PID
	 * 
	 * @param atgPid
	 *            PID der Attributgruppe
	 * 
	 * @return den Index oder -1
	 */
	protected int getAtgIndex(String atgPid)
	{
		int atgIndex = -1;
		for (String atg : getParameterAtgPids())
		{
			// Index counts positions in getParameterAtgPids, matching the _tabCnt layout: the
			// second PID yields 1.
			atgIndex++;
			if (atg.equals(atgPid))
			{
				return atgIndex;
			}
		}

		return -1;
	}
	
	/**
	 * Prüft, ob für die übergebene AtgPid alle oder noch nicht alle Daten angekommen sind
	 * 
	 * @param atgPid
	 *            PID der Attributgruppe
	 * @return true, wenn keine weiteren Daten verarbeitet werden sollen
	 */
	private boolean sperreFuerNeueDaten(String atgPid)
	{
		int atgIndex = getAtgIndex(atgPid);
		// getAtgIndex returns -1 for unknown PIDs, which would throw here; callers only pass
		// listed PIDs. Example: 3 tabs and a count of 3 locks that group.
		if ((_tabFolder == null) || (_tabCnt[atgIndex] >= _tabFolder.getItemCount()))
		{
			return true;
		}

		return false;
	}
}
