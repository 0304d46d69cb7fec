/*
 * Shows diagnosis data for one TSF section in an Eclipse workbench view; the section's PID is the
 * view's secondary id. createPartControl builds a group of read-only text fields and a ten-column
 * table, then registers the view as a listener on the shared model of
 * DaVKomTSFAbschnittDiagnoseDaten. Each INIT or ADD event is passed to pruefeUndSetzeDaten, which
 * keeps only data whose object PID equals this view's PID and queues setDaten on the UI thread.
 * setDaten fills the fields and gives the data object to the TableViewer, where CP supplies the
 * rows and LP renders each cell, with "-" for any missing value. dispose removes the listener
 * again.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFAbschnittDiagnoseDaten;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFAbschnittDiagnoseDaten;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnittDiagnoseDaten;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFMQDiagnoseDaten;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFMQDiagnoseParameter;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFMQDiagnoseWerte;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Sicht zur Anzeige von {@link M_TSFAbschnittDiagnoseDaten}
 */
public class ViewTsfAbschnittDiagnoseDaten extends ViewPart implements PropertyChangeListener
{
	/**
	 * ID dieser Sicht
	 */
	public static final String ID = "de.galvedex.buv.plugin.workflow.tsf.dlg.ViewTsfAbschnittDiagnoseDaten";
	
	/**
	 * PID des TSF Abschnitts
	 */
	private String _pidTsfAbschnitt;
	
	/**
	 * TSF Abschnitt: 
	 * dessen Diagnosedaten angezeigt werden
	 */
	private Text _tAbschnitt;
	
	/**
	 * {@link M_TSFAbschnittDiagnoseDaten}
	 */
	private M_TSFAbschnittDiagnoseDaten _tsfAbschnittDiagnoseDaten = null;
	
	/**
	 * ZeitbereichKeineFreigabe:
	 * Wert: Boolean, ob der Zeitbereich keiner Freigabe vorliegt
	 */
	private Text _tZeitbereichKeineFreigabe;
	
	/**
	 * PrioZeitbereichKeineFreigabe:
	 * Wert: Priorität zum Zeitbereich keiner Freigabe
	 */
	private Text _tPrioZeitbereichKeineFreigabe;
	
	/**
	 * ZeitbereichFreigabe:
	 * Wert: Boolean, ob der Zeitbereich einer Freigabe vorliegt
	 */
	private Text _tZeitbereichFreigabe;
	
	/**
	 * PrioZeitbereichFreigabe
	 * Wert: Priorität zum Zeitbereich einer Freigabe
	 */
	private Text _tPrioZeitbereichFreigabe;
	
	/**
	 * ZeitbereichFreigabeDurchAutomatik
	 * Wert: Boolean, ob der Zeitbereich einer automatischen Freigabe vorliegt
	 */
	private Text _tZeitbereichFreigabeDurchAutomatik;
	
	/**
	 * PrioZeitbereichFreigabeDurchAutomatik
	 * Wert: Priorität zum Zeitbereich einer automatischen Freigabe
	 */
	private Text _tPrioZeitbereichFreigabeDurchAutomatik;
	
	/**
	 * TSFSollZustand des Abschnitts
	 */
	private Text _tTSFSollZustand;
	
	/**
	 * TSFIstZustand des Abschnitts
	 */
	private Text _tTSFIstZustand;
	
	/**
	 * Spalten der Tabelle
	 */
	private static final String[] COL_NAMES = {
	    	 "MQ",
	    	 "Empfehlung",
	    	 "QBEin",
	    	 "VKfzEin",
	    	 "AnzahlMessZyklenEin",
	    	 "AnzahlMessZyklenAus",
	    	 "QB",
	    	 "V",
	    	 "AnzahlMessZyklenEin",
	    	 "AnzahlMessZyklenAus"
	    	};
	
	/**
	 * Viewer over the table. It is created in addTable and stays null until createPartControl has
	 * run, which is why setDaten checks it before calling setInput.
	 */
	private TableViewer _tv;
	
	/**
	 * Root composite of the view. setFocus uses it, and setDaten checks isDisposed on it because a
	 * queued update can run after the view has been closed.
	 */
	private Composite _top;
	
	/**
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		// The secondary id may be null when the view is opened without one. Then the PID stays
		// null, String.equals(null) is false in pruefeUndSetzeDaten, and no data is ever shown.
		_pidTsfAbschnitt = getViewSite().getSecondaryId();
		
		// View- und Tabname bereits hier setzen
		if(_pidTsfAbschnitt != null)
		{
			// The title is first set from the raw PID, so the view still has a usable name if the
			// connection, the data model or the object cannot be resolved below.
			setPartName("Diagnose TSF Abschnitt " + _pidTsfAbschnitt);
			
			//Name des TSF Abschnitts
			ClientDavInterface con = DaVVerbindung.getInstanz().getDaVVerbindung();
			// Each lookup step is guarded. If any step yields null, the PID-based title set above
			// is kept.
			if(con != null)
			{
				DataModel dataModel = con.getDataModel();
				if(dataModel != null)
				{
					SystemObject soTsfAbs = dataModel.getObject(_pidTsfAbschnitt);
					if(soTsfAbs != null)
					{
						// Replaces the PID with the object's readable name; getNameOrPidOrId falls
						// back to the PID or id if there is no name.
						setPartName("Diagnose TSF Abschnitt " + soTsfAbs.getNameOrPidOrId());
					}
				}
			}
		}
		else
		{
			// Without a secondary id there is no section to look up, so the title ends with a
			// plain dash.
			setPartName("Diagnose TSF Abschnitt -");
		}
		
		
		_top = new Composite(parent,SWT.BORDER);
		// Links the root composite to a help context id so that context help for this view can be
		// found.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_top,"de.galvedex.buv.plugin.workflow.tsf.tsfDiagnoseAbschnitt");
		
		//Einspaltiges Layout
		_top.setLayout(new GridLayout(1,false));
		
		// In the single-column grid the children stack in creation order, so the overview group
		// sits above the table. Both are built before the view registers with the model, so an
		// update never meets unset text fields or an unset viewer.
		addGrpOverview(_top);
		addTable(_top);
		
		//Am Model mit den Daten anmelden
		DaVKomTSFAbschnittDiagnoseDaten.getInstance().getModel().addListener(this);
	}

	
	
	
	/**
	 * Creates one label and one read-only text field per header value. The group's two-column
	 * GridLayout places children in creation order, so each label lands directly to the left of
	 * its own field. The label/field pairs must therefore stay adjacent and in step.
	 */
	private void addGrpOverview(Composite parent)
	{
		Group grpOverview = new Group(parent,SWT.NONE);
		grpOverview.setText("Übersicht");
		
		Label lAbschnit = new Label(grpOverview, SWT.NONE);
		lAbschnit.setText("Abschnitt: ");
		_tAbschnitt = new Text(grpOverview,SWT.BORDER);
		_tAbschnitt.setEditable(false);
		
		Label lZeitbereichKeineFreigabe = new Label(grpOverview, SWT.NONE);
		lZeitbereichKeineFreigabe.setText("ZeitbereichKeineFreigabe: ");
		_tZeitbereichKeineFreigabe = new Text(grpOverview,SWT.BORDER);
		_tZeitbereichKeineFreigabe.setEditable(false);
		
		Label lPrioZeitbereichKeineFreigabe = new Label(grpOverview, SWT.NONE);
		lPrioZeitbereichKeineFreigabe.setText("PrioZeitbereichKeineFreigabe: ");
		_tPrioZeitbereichKeineFreigabe = new Text(grpOverview,SWT.BORDER);
		_tPrioZeitbereichKeineFreigabe.setEditable(false);
		
		Label lZeitbereichFreigabe = new Label(grpOverview, SWT.NONE);
		lZeitbereichFreigabe.setText("ZeitbereichFreigabe: ");
		_tZeitbereichFreigabe = new Text(grpOverview,SWT.BORDER);
		_tZeitbereichFreigabe.setEditable(false);
		
		Label lPrioZeitbereichFreigabe = new Label(grpOverview, SWT.NONE);
		lPrioZeitbereichFreigabe.setText("PrioZeitbereichFreigabe: ");
		_tPrioZeitbereichFreigabe = new Text(grpOverview,SWT.BORDER);
		_tPrioZeitbereichFreigabe.setEditable(false);
		
		Label lZeitbereichFreigabeDurchAutomatik = new Label(grpOverview, SWT.NONE);
		lZeitbereichFreigabeDurchAutomatik.setText("ZeitbereichFreigabeDurchAutomatik: ");
		_tZeitbereichFreigabeDurchAutomatik = new Text(grpOverview,SWT.BORDER);
		_tZeitbereichFreigabeDurchAutomatik.setEditable(false);
		
		Label lPrioZeitbereichFreigabeDurchAutomatik = new Label(grpOverview, SWT.NONE);
		lPrioZeitbereichFreigabeDurchAutomatik.setText("PrioZeitbereichFreigabeDurchAutomatik: ");
		_tPrioZeitbereichFreigabeDurchAutomatik = new Text(grpOverview,SWT.BORDER);
		_tPrioZeitbereichFreigabeDurchAutomatik.setEditable(false);
		
		Label lTSFSollZustand = new Label(grpOverview, SWT.NONE);
		lTSFSollZustand.setText("TSFSollZustand: ");
		_tTSFSollZustand = new Text(grpOverview,SWT.BORDER);
		_tTSFSollZustand.setEditable(false);
		
		Label lTSFIstZustand = new Label(grpOverview, SWT.NONE);
		lTSFIstZustand.setText("TSFIstZustand: ");
		_tTSFIstZustand = new Text(grpOverview,SWT.BORDER);
		_tTSFIstZustand.setEditable(false);
		
		
		
		// The layout is set after the children exist; GridLayout reads the children only when it
		// lays them out. The group fills the width but not the height, which leaves the spare
		// vertical space for the table group.
		grpOverview.setLayout(new GridLayout(2,false));
		GridData gdGrpOverview = new GridData();
		gdGrpOverview.grabExcessHorizontalSpace = true;
		gdGrpOverview.horizontalAlignment = SWT.FILL;
		grpOverview.setLayoutData(gdGrpOverview);
		
		// Each value field grabs the extra horizontal space, so the second column stretches while
		// the label column keeps its natural width.
		GridData gdTAbschnitt = new GridData();
		gdTAbschnitt.grabExcessHorizontalSpace = true;
		gdTAbschnitt.horizontalAlignment = SWT.FILL;
		_tAbschnitt.setLayoutData(gdTAbschnitt);
		
		GridData gdTZeitbereichKeineFreigabe = new GridData();
		gdTZeitbereichKeineFreigabe.grabExcessHorizontalSpace = true;
		gdTZeitbereichKeineFreigabe.horizontalAlignment = SWT.FILL;
		_tZeitbereichKeineFreigabe.setLayoutData(gdTZeitbereichKeineFreigabe);
		
		GridData gdTPrioZeitbereichKeineFreigabe = new GridData();
		gdTPrioZeitbereichKeineFreigabe.grabExcessHorizontalSpace = true;
		gdTPrioZeitbereichKeineFreigabe.horizontalAlignment = SWT.FILL;
		_tPrioZeitbereichKeineFreigabe.setLayoutData(gdTPrioZeitbereichKeineFreigabe);
		
		GridData gdTZeitbereichFreigabe = new GridData();
		gdTZeitbereichFreigabe.grabExcessHorizontalSpace = true;
		gdTZeitbereichFreigabe.horizontalAlignment = SWT.FILL;
		_tZeitbereichFreigabe.setLayoutData(gdTZeitbereichFreigabe);
		
		GridData gdTPrioZeitbereichFreigabe = new GridData();
		gdTPrioZeitbereichFreigabe.grabExcessHorizontalSpace = true;
		gdTPrioZeitbereichFreigabe.horizontalAlignment = SWT.FILL;
		_tPrioZeitbereichFreigabe.setLayoutData(gdTPrioZeitbereichFreigabe);
		
		GridData gdTZeitbereichFreigabeDurchAutomatik = new GridData();
		gdTZeitbereichFreigabeDurchAutomatik.grabExcessHorizontalSpace = true;
		gdTZeitbereichFreigabeDurchAutomatik.horizontalAlignment = SWT.FILL;
		_tZeitbereichFreigabeDurchAutomatik.setLayoutData(gdTZeitbereichFreigabeDurchAutomatik);
		
		GridData gdTPrioZeitbereichFreigabeDurchAutomatik = new GridData();
		gdTPrioZeitbereichFreigabeDurchAutomatik.grabExcessHorizontalSpace = true;
		gdTPrioZeitbereichFreigabeDurchAutomatik.horizontalAlignment = SWT.FILL;
		_tPrioZeitbereichFreigabeDurchAutomatik.setLayoutData(gdTPrioZeitbereichFreigabeDurchAutomatik);
		
		GridData gdTTSFSollZustand = new GridData();
		gdTTSFSollZustand.grabExcessHorizontalSpace = true;
		gdTTSFSollZustand.horizontalAlignment = SWT.FILL;
		_tTSFSollZustand.setLayoutData(gdTTSFSollZustand);
		
		GridData gdTTSFIstZustand = new GridData();
		gdTTSFIstZustand.grabExcessHorizontalSpace = true;
		gdTTSFIstZustand.horizontalAlignment = SWT.FILL;
		_tTSFIstZustand.setLayoutData(gdTTSFIstZustand);
	}
	
	/**
	 * Builds the table group, wires CP and LP into a TableViewer, then adds ten columns. The order
	 * in which columns are created defines the column indices, and these must match the cases 0 to
	 * 9 in LP.getColumnText.
	 */
	private void addTable(Composite parent)
	{
		Group grpMq = new Group(parent,SWT.NONE);
		grpMq.setText("Messquerschnitte");
		
		 // SWT.SINGLE allows one selected row, FULL_SELECTION highlights the whole row, and the
		 // scroll styles let wide or long tables scroll inside the group.
		 Table table = new Table(grpMq,SWT.SINGLE|
										SWT.H_SCROLL|
										SWT.V_SCROLL|
										SWT.FULL_SELECTION);
         table.setHeaderVisible(true);
         table.setLinesVisible(true);

         // The viewer wraps the existing table instead of creating its own, so the columns below
         // must be added to _tv.getTable(), which is this same table.
         _tv = new TableViewer(table);
         
         CP cp = new CP();
         _tv.setContentProvider(cp);

         LP lp = new LP();
         _tv.setLabelProvider(lp);
         
         // Columns 0 and 1 hold the cross-section and its recommendation, columns 2 to 5 come from
         // the parameter object and columns 6 to 9 from the values object.
         TableColumn tcMQ = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcMQ.setText(COL_NAMES[0]);
         tcMQ.setWidth(100);
         	
         TableColumn tcEmpfehlung = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcEmpfehlung.setText(COL_NAMES[1]);
         tcEmpfehlung.setWidth(75);
         
         TableColumn tcParaQbEin = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcParaQbEin.setText(COL_NAMES[2]);
         tcParaQbEin.setWidth(50);
         
         TableColumn tcParaVKfzEin = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcParaVKfzEin.setText(COL_NAMES[3]);
         tcParaVKfzEin.setWidth(50);
         
         TableColumn tcParaAnzMessZykEin = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcParaAnzMessZykEin.setText(COL_NAMES[4]);
         tcParaAnzMessZykEin.setWidth(100);
         
         TableColumn tcParaAnzMessZykAus = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcParaAnzMessZykAus.setText(COL_NAMES[5]);
         tcParaAnzMessZykAus.setWidth(100);
         
         TableColumn tcWerteQb = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcWerteQb.setText(COL_NAMES[6]);
         tcWerteQb.setWidth(50);
         
         TableColumn tcWerteV = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcWerteV.setText(COL_NAMES[7]);
         tcWerteV.setWidth(50);
         
         // COL_NAMES[8] and COL_NAMES[9] repeat the texts of indices 4 and 5. Only the column
         // position tells whether a cell shows a parameter or a measured value.
         TableColumn tcWerteAnzMessZykEin = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcWerteAnzMessZykEin.setText(COL_NAMES[8]);
         tcWerteAnzMessZykEin.setWidth(100);
         
         TableColumn tcWerteAnzMessZykAus = new TableColumn(_tv.getTable(),SWT.LEFT);
         tcWerteAnzMessZykAus.setText(COL_NAMES[9]);
         tcWerteAnzMessZykAus.setWidth(100);
         
         // FillLayout makes the table fill the group. The group grabs space in both directions, so
         // the table takes all the height left below the overview.
         grpMq.setLayout(new FillLayout());
         GridData gdGrpMq = new GridData();
         gdGrpMq.grabExcessHorizontalSpace = true;
         gdGrpMq.grabExcessVerticalSpace = true;
         gdGrpMq.horizontalAlignment = SWT.FILL;
         gdGrpMq.verticalAlignment = SWT.FILL;
         grpMq.setLayoutData(gdGrpMq);
	}

	/**
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus()
	{
		// setFocus can be called before createPartControl has created _top, so the null check
		// prevents an exception.
		if(_top != null)
		{
			_top.setFocus();
		}
	}

	/**
	 * Reacts only to events from GUIModelTSFAbschnittDiagnoseDaten that carry a new value. INIT
	 * carries an array and the loop stops at the first entry for this section; ADD carries a
	 * single object. Events with a null new value, including removals, leave the view showing the
	 * last data it received.
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent evt)
	{
		// Es muss ein Event vorliegen
		if((evt != null) && (evt.getSource() != null))
		{
			// besteht dieses das GUI-Model?
			if(evt.getSource() instanceof GUIModelTSFAbschnittDiagnoseDaten)
			{
				//Es muss ein neuer WErt da sein
				if(evt.getNewValue() != null)
				{
					//Liegt ein Init-Event vor?
					if(evt.getPropertyName().equals("INIT"))
					{
						// An INIT value of any other type is ignored silently.
						if(evt.getNewValue() instanceof M_TSFAbschnittDiagnoseDaten[])
						{
							//Wenn eines der Daten dieses Objekt betrifft, dann die entsprechenden Schritte einleiten und beenden
							M_TSFAbschnittDiagnoseDaten[] aTsfAbsDiagnoseDaten = (M_TSFAbschnittDiagnoseDaten[]) evt.getNewValue();

							// Because of the break, if the array holds two entries with this PID,
							// only the first one is shown.
							for(M_TSFAbschnittDiagnoseDaten tsfAbschnittDiagnoseDaten : aTsfAbsDiagnoseDaten)
							{
								if(pruefeUndSetzeDaten(tsfAbschnittDiagnoseDaten))
								{
									//Zutreffende Daten gefunden
									break;
								}
							}
						}
					}
					//keine Init-Event -> steht der WErt auf das hinzufügen?
					//Wenn ja, dann bearbeiten..
					else if(evt.getPropertyName().equals("ADD"))
					{	
						// The return value is not needed here, because a single object either
						// matches this view or is ignored.
						if(evt.getNewValue() instanceof M_TSFAbschnittDiagnoseDaten)
						{
							//Wenn eines der Daten dieses Objekt betrifft, dann die entsprechenden Schritte einleiten und beenden
							M_TSFAbschnittDiagnoseDaten tsfAbschnittDiagnoseDaten = (M_TSFAbschnittDiagnoseDaten) evt.getNewValue();
							pruefeUndSetzeDaten(tsfAbschnittDiagnoseDaten);
						}
					}
				}
				else
				{
					//Es wurden keine neuen Daten übergeben
					if(evt.getOldValue() != null)
					{
						//Das Event "Element entfernt" wird hier nicht weiter behandelt
						if(evt.getPropertyName().equals("PROP_REMOVED"))
						{
						}
					}
				}
			}
		}
	}
	
	/**
	 * Prüft, ob die Daten diesen TSF Abschnitt betreffen, und setzt sie dann asynchron in der GUI
	 * @param tsfAbschnittDiagnoseDaten Diagnosedaten eines TSF Abschnitts
	 * @return true, wenn die Daten diesen TSF Abschnitt betreffen
	 */
	private boolean pruefeUndSetzeDaten(final M_TSFAbschnittDiagnoseDaten tsfAbschnittDiagnoseDaten)
	{
		// Returns true whenever the data belongs to this section, even if the workbench is closing
		// and no update was queued. The INIT loop only needs to know that a match was found.
		boolean datenGesetzt = false;
		
		// Matching is by PID only. Null data or data without an object is rejected before getPid
		// is called.
		if((tsfAbschnittDiagnoseDaten != null) 
			&& (tsfAbschnittDiagnoseDaten.getSo() != null)
			&& (tsfAbschnittDiagnoseDaten.getSo().getPid().equals(_pidTsfAbschnitt)))
		{
			// The runnable captures the final parameter, so each queued update shows the data of
			// the event that created it.
			Runnable run = new Runnable() {
				@Override
				public void run()
				{
					setDaten(tsfAbschnittDiagnoseDaten);
				}};

			// PlatformUI.getWorkbench throws IllegalStateException when no workbench is running,
			// so isWorkbenchRunning has to be checked first. The closing and disposed checks keep
			// asyncExec away from a display that is shutting down. If any check fails, the update
			// is dropped.
			if(PlatformUI.isWorkbenchRunning() && 
					(PlatformUI.getWorkbench() != null) && 
					(!PlatformUI.getWorkbench().isClosing()) && 
					(PlatformUI.getWorkbench().getDisplay() != null) &&
					(!PlatformUI.getWorkbench().getDisplay().isDisposed()))
			{
				// SWT widgets may be touched only on the UI thread, and model events may arrive on
				// other threads. asyncExec queues the runnable and returns at once.
				PlatformUI.getWorkbench().getDisplay().asyncExec(run);
			}
			
			// Set outside the display check, so a match counts as found even when nothing was
			// queued.
			datenGesetzt = true;
		}

		return datenGesetzt;
	}
	
	/**
	 * Runs on the UI thread through asyncExec. It stores the data first and then writes it into
	 * the widgets, unless the view was disposed while the runnable was waiting in the queue.
	 */
	private void setDaten(final M_TSFAbschnittDiagnoseDaten tsfAbschnittDiagnoseDaten)
	{
		_tsfAbschnittDiagnoseDaten = tsfAbschnittDiagnoseDaten;
		
		
		//Wenn das GUI nicht zerstört wurde:
		if(!_top.isDisposed())
		{
			if(_tsfAbschnittDiagnoseDaten != null)
			{
				SystemObject so = _tsfAbschnittDiagnoseDaten.getSo();
				if(so != null)
				{
					_tAbschnitt.setText(so.getNameOrPidOrId());
				}
				else
				{
					_tAbschnitt.setText("-");
				}
				
				
				// Boolean values appear as "Ja" or "Nein" and Long values as decimal text. In both
				// cases null becomes "-", so a partial data set still shows every field.
				setzeBooleanTextFeld(_tZeitbereichKeineFreigabe, _tsfAbschnittDiagnoseDaten.getZeitbereichKeineFreigabe());
				setzeLongTextFeld(_tPrioZeitbereichKeineFreigabe, _tsfAbschnittDiagnoseDaten.getPrioZeitbereichKeineFreigabe());
				setzeBooleanTextFeld(_tZeitbereichFreigabe, _tsfAbschnittDiagnoseDaten.getZeitbereichFreigabe());
				setzeLongTextFeld(_tPrioZeitbereichFreigabe, _tsfAbschnittDiagnoseDaten.getPrioZeitbereichFreigabe());
				setzeBooleanTextFeld(_tZeitbereichFreigabeDurchAutomatik, _tsfAbschnittDiagnoseDaten.getZeitbereichFreigabeDurchAutomatik());
				setzeLongTextFeld(_tPrioZeitbereichFreigabeDurchAutomatik, _tsfAbschnittDiagnoseDaten.getPrioZeitbereichFreigabeDurchAutomatik());
				
				// Soll and Ist states are shown through their toString, and a missing state
				// appears as "-".
				if(_tsfAbschnittDiagnoseDaten.getTsfSollZustand() != null)
				{
					_tTSFSollZustand.setText(_tsfAbschnittDiagnoseDaten.getTsfSollZustand().toString());
				}
				else
				{
					_tTSFSollZustand.setText("-");
				}
				
				if(_tsfAbschnittDiagnoseDaten.getTsfIstZustand() != null)
				{
					_tTSFIstZustand.setText(_tsfAbschnittDiagnoseDaten.getTsfIstZustand().toString());
				}
				else
				{
					_tTSFIstZustand.setText("-");
				}
			}
			
			if(_tv != null)
			{
				// setInput makes the viewer ask CP again for the elements and LP for every cell,
				// so the table is rebuilt from the new data object.
				_tv.setInput(_tsfAbschnittDiagnoseDaten);
			}
		}
	}
	
	
	
	/**
	 * Zeigt einen Boolean-Wert als "Ja", "Nein" oder "-" an
	 * @param text Erwartetes Textfeld
	 * @param bool anzuzeigender Wert
	 */
	private static void setzeBooleanTextFeld(final Text text, final Boolean bool)
	{
		// A null field is skipped. Otherwise Boolean.TRUE gives "Ja", Boolean.FALSE gives "Nein"
		// and null gives "-".
		if(text != null)
		{
			if(bool != null)
			{
				// Unboxing here is reached only after the null check above, so it cannot throw.
				if(bool)
				{
					text.setText("Ja");
				}
				else
				{
					text.setText("Nein");
				}
			}
			else
			{
				text.setText("-");
			}
		}
	}
	
	/**
	 * Zeigt einen Long-Wert oder "-" an
	 * @param text Erwartetes Textfeld
	 * @param wert anzuzeigender Wert
	 */
	private static void setzeLongTextFeld(final Text text, final Long wert)
	{
		// A null field is skipped. Otherwise a value of 42 gives "42" and null gives "-".
		if(text != null)
		{
			if(wert != null)
			{
				text.setText(wert.toString());
			}
			else
			{
				text.setText("-");
			}
		}
	}

	/**
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#dispose()
	 */
	@Override
	public void dispose()
	{
		// Unregistering before super.dispose stops further model callbacks to this view. An update
		// already queued with asyncExec can still run afterwards, which is what the isDisposed
		// check in setDaten handles.
		DaVKomTSFAbschnittDiagnoseDaten.getInstance().getModel().removeListener(this);
		
		super.dispose();
	}
	
	/**
	 * Turns the viewer input into table rows: the diagnose data array of an
	 * M_TSFAbschnittDiagnoseDaten. For null or any other input it returns null.
	 */
	private class CP implements IStructuredContentProvider
    {
        public Object[] getElements(Object inputElement) 
        {
        	Object[] re = null;
        	if(inputElement != null)
        	{
        		if(inputElement instanceof M_TSFAbschnittDiagnoseDaten)
        		{
        			M_TSFAbschnittDiagnoseDaten tsfAbschnittDiagnoseDaten = (M_TSFAbschnittDiagnoseDaten) inputElement;
        			re = tsfAbschnittDiagnoseDaten.getDiagnoseDaten();
        		}
        	}
        	return re;
        }

		/**
		 * Holds no resources and keeps no reference to the input, so dispose and inputChanged have
		 * nothing to do.
		 */
		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
    }
    
    /**
     * Renders each row by column index. No images are used, and LP keeps no listeners or
     * resources.
     */
    private class LP implements ITableLabelProvider
    {
    	public Image getColumnImage(Object element, int columnIndex) 
        {

            return null;
        }

        /**
         * Starts from null and falls back to "-" at the end, so any missing link shows a dash. For
         * example, if getParameter returns null, columns 2 to 5 show "-" while columns 6 to 9
         * still show the values. An element that is not M_TSFMQDiagnoseDaten shows "-" in every
         * column.
         */
        public String getColumnText(Object element, int columnIndex) 
        {
        	// Default, wenn keine Daten vorliegen
        	String re = null;
        	if(element instanceof M_TSFMQDiagnoseDaten)
        	{
        		M_TSFMQDiagnoseDaten tsfMqDiagnoseDaten = (M_TSFMQDiagnoseDaten) element;
        		M_TSFMQDiagnoseParameter parameter = tsfMqDiagnoseDaten.getParameter();
        		M_TSFMQDiagnoseWerte werte = tsfMqDiagnoseDaten.getWerte();
        		
        		// An index outside 0 to 9 matches no case and also ends as "-".
        		switch (columnIndex)
        		{
        			// MessQuerschnitt
	               case 0:
	            	   if(tsfMqDiagnoseDaten.getMessQuerschnitt() != null)
	            	   {
	            		   // The cross-section column uses the object's name, or its PID or id
	            		   // when there is no name.
	            		   re = tsfMqDiagnoseDaten.getMessQuerschnitt().getNameOrPidOrId();
	            	   }
	               break;
	               
	               //Empfehlungen
	               case 1:
	            	   if(tsfMqDiagnoseDaten.getEmpfehlung() != null)
	            	   {
	            		   re = tsfMqDiagnoseDaten.getEmpfehlung().toString();
	            	   }
	               break;
	               
	               //Parameter
	               //QbEin
	               case 2:
	            	   // Parameter columns check both the parameter object and the single value
	            	   // for null before calling toString.
	            	   if((parameter != null) && 
	            		  (parameter.getQbEin() != null))
	            	   {
	            		   re = parameter.getQbEin().toString();
	            	   }
	               break;
	               //VKzfEin
	               case 3:
	            	   if((parameter != null) && 
	            			   (parameter.getvKfzEin() != null))
		            	   {
		            		   re = parameter.getvKfzEin().toString();
		            	   }
	               break;
	               
	               //AnzahlMessZyklenEin
	               case 4:
	            	   if((parameter != null) && 
			            	(parameter.getAnzahlMessZyklenEin() != null))
				            	   {
				            		  re = parameter.getAnzahlMessZyklenEin().toString();
				            	   }
	               break;
	               //AnzahlMessZyklenAus
	               case 5:
	            	   if((parameter != null) && 
				            	(parameter.getAnzahlMessZyklenAus() != null))
					            	   {
					            		  re = parameter.getAnzahlMessZyklenAus().toString();
					            	   }
	               break;
	            
	               //Werte
	               //QB 
	               case 6:
	            	   // Value columns follow the same pattern on the values object from getWerte.
	            	   if((werte != null) && 
				            	(werte.getQb() != null))
					            	   {
					            		  re = werte.getQb().toString();
					            	   }
	               break;
	               
	               //V
	               case 7:
	            	   if((werte != null) && 
					        (werte.getV() != null))
						        {
							        re = werte.getV().toString();
							    }
	            	   
	               break;
	               
	               //AnzahlMessZyklenEin
	               case 8:
	            	   if((werte != null) && 
						        (werte.getAnzahlMessZyklenEin() != null))
							        {
								        re = werte.getAnzahlMessZyklenEin().toString();
								    }
		               break;
		               //AnzahlMessZyklenAus
	               case 9:
	            	   if((werte != null) && 
	            			   (werte.getAnzahlMessZyklenAus() != null))
	            	   {
	            		   re = werte.getAnzahlMessZyklenAus().toString();
	            	   }
	               break;
        		}
        	}
        	// This single fallback covers every path that leaves the result unset.
        	if(re == null)
        	{
        		re = "-";
        	}
        	
          return re;
        }

		/**
		 * No listeners are kept, because the labels never change on their own. New labels come
		 * only through setInput.
		 */
		public void addListener(ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(Object element, String property)
		{
			// Returning false tells the viewer that no property change needs a relabel. The table
			// is refreshed only through setInput in setDaten.
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
		}
    }
}
