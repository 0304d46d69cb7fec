package de.aldenor.buv.plugin.anlagendarstellung.semi;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.SonderProgramm;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Visualisierung der SemiAutomatischen Anforderung der Maßnahme  
 *
 */
public class DialogSemiGuiManager implements IDaVDataUpdateListener
{
	/** Instanz der Klasse */
	private static DialogSemiGuiManager _instance = null;
	
	/** Dialog für die Anzeige der Semi Anfrage*/
	private DialogSemi _dialog = null;
	
	/** Liste der Aspekte*/
	private List<String> _listAspekte = new ArrayList<String>();
	
	/** Aspekte angemeldet */
	private boolean _aspekteAngemeldet = false; 
	
	/** Daten für die Anzeige in der Tabelle */
	private Map<String, MassnahmenAnfrageGuiData> _mapData = new HashMap<String, MassnahmenAnfrageGuiData>();

	/**
	 * Privater Konstruktor
	 */
	private DialogSemiGuiManager()
	{
		// Because only one instance is ever created, this registers a single listener for the
		// whole plug-in.
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
	}
	
	/**
	 * Liefert die Instanz der Klasse 
	 */
	public static DialogSemiGuiManager getInstance()
	{
		// The instance is created lazily on the first call.
		if (_instance == null)
		{
			synchronized (DialogSemiGuiManager.class) 
			{
		        // This is checked again inside the lock so that two threads racing past the first
		        // check still create only one instance.
		        if (_instance == null)
		        {
		            _instance = new DialogSemiGuiManager();
		        }
		    }
		}
		return _instance;
	}

	/**
	 * Entfernt die referenz auf den Dialog
	 */
	public void removeDialogSchalten()
	{
		// After this, the next openDialogSchalten call builds and opens a new dialog instead of
		// refreshing the old one.
		_dialog = null;
	}

	/**
	 * Anzeigen der aktuellen Schaltungen
	 * @param map
	 */
	public void openDialogSchalten(final Map<String, MassnahmenAnfrageGuiData> map)
	{
		// A null map does nothing. An empty map still opens or refreshes the dialog.
		if (map != null)
		{
			
			// Dialog für die Anzeig der aktuellen Schaltungen
			DialogSemi dialogSchalten = null;
			
			if(_dialog != null)
			{
				dialogSchalten = _dialog;
			}
			
			/**
			 * Falls noch kein Dialog vorhanden ist, den Dialog neu erstellen
			 * und öffnen.
			 */
			if(dialogSchalten == null)				
			{

				// _dialog is set before the asynchronous open runs, so a second request arriving
				// in between only refreshes the table and does not create a second dialog.
				dialogSchalten = createNewDialogWeiterschalten();
				_dialog = dialogSchalten;
				final DialogSemi fDialogSchalten = dialogSchalten;

				Runnable runNeuenDlgOeffnen = new Runnable()
				{
					public void run()
					{
						fDialogSchalten.oeffne(map);
					}
				};			
				
				// Neues Fenster öffnen
				PlatformUI.getWorkbench().getDisplay().asyncExec(runNeuenDlgOeffnen);
					
			}
			else
			{
				/**
				 * Den Dialog auf die Daten setzen und in den Vordergrund bringen
				 */
				dialogSchalten.setTableInput(map);
			
				final DialogSemi fDialogSchalten = dialogSchalten;

				Runnable runExistierendenDlgInVordergrundBringen = new Runnable()
				{
					public void run()
					{
						// SWT widgets may only be touched on the UI thread, hence asyncExec here
						// and below.
						fDialogSchalten.getParent().forceActive();
					}
				};			
				
				// Vordergrund
				PlatformUI.getWorkbench().getDisplay().asyncExec(runExistierendenDlgInVordergrundBringen);
			}
			
		}
	}


	/**
	 * Erstellt ein neues Dialog Fenster
	 */
	private DialogSemi createNewDialogWeiterschalten()
	{

		/**
		 * Neuen Dialog zur Anzeige der Sonderprogramm Daten
		 */
		Runnable run = new Runnable()
		{
			public void run()
			{
				Shell shell = null;
	
				shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				DialogSemi dlgNeu = new DialogSemi(shell, DialogSemiGuiManager.this);
				_dialog = dlgNeu;
				
			}
		};

		// Synchron im UI-Thread ausführen
		PlatformUI.getWorkbench().getDisplay().syncExec(run);

		// syncExec returns only after the runnable has finished, so _dialog already holds the new
		// dialog here.
		return _dialog;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e)
	{
		ResultData rd = e.getResult();
		if (rd != null)
		{
			// A result without data is ignored and leaves the table and the subscriptions as they
			// are.
			if (rd.hasData())
			{
				// Prozessieren der Daten
				processDaVData(rd);
			}
		}
	}

	/**
	 * Prozessierung der Daten vom Datenverteiler
	 * @param rd
	 */
	private void processDaVData(ResultData rd)
	{
		//Die Daten aus dem ResultData auslesen
		DataDescription dd = rd.getDataDescription();
		Data data = rd.getData();
		
		AttributeGroup atg = dd.getAttributeGroup();
		Aspect asp = dd.getAspect();
		
		/**
		 * Prüfen der Zuordnungen der Aspekte
		 */
		if (atg.getPid().equals("atg.sswSbaZuBearbeitendeAspekte"))
		{
			Data.Array array = data.getItem("Zuordnungen").asArray();

			// The list is rebuilt from each new datum. It is the same list object that was passed
			// on subscription and that abmeldenAufDaten unsubscribes.
			_listAspekte.clear();
			
    		for(int i = 0; i < array.getLength(); i++)
    		{
    			Data item = array.getItem(i);
    			Data.Array array3 = item.getItem("AspekteEingang").asArray();
    			
    			for(int j = 0; j < array3.getLength(); j++)
    			{
    				Data item3 = array3.getItem(j);
    				SystemObject so = item3.asReferenceValue().getSystemObject();
    				
    				// Null references are skipped.
    				if(so != null)
    				{
    					// Duplicates are kept once. For example, entries [A,B] and [B,C] give
    					// [A,B,C].
    					if(!_listAspekte.contains(so.getPid()))
    					{
    						_listAspekte.add(so.getPid());
    					}
    				}
    			}
    		}

    		// Subscription happens only for the first non-empty list. An empty list leaves the
    		// flag false, so a later non-empty one still subscribes.
    		if(_listAspekte.size() > 0 && !_aspekteAngemeldet)
    		{
	    		DaVKommunikationDobj.getInstanz().anmeldenAufDatenSemi(_listAspekte);
	    		_aspekteAngemeldet = true;
	    	}
			
		}
		else if (atg.getPid().equals("atg.sswSbaMassnahmenAnfrageGUI"))
		{
			
			SystemObject ursachenEinheit = data.getItem("Ursacheneinheit").asReferenceValue().getSystemObject();
			// Only the exact text "Ja" counts as true. Any other text means false.
			boolean spontan = data.getItem("spontan").asTextValue().getValueText().equals("Ja");
			boolean loeschen = data.getItem("löschen").asTextValue().getValueText().equals("Ja");
			long nummer = data.getItem("BenutzerInfo").getItem("nummer").asUnscaledValue().longValue();
			String absenderAlgorithmus = data.getItem("BenutzerInfo").getItem("absenderAlgorithmus").asTextValue().getValueText();
			SystemObject absenderApplikation = data.getItem("BenutzerInfo").getItem("absenderApplikation").asReferenceValue().getSystemObject();
			SystemObject empfaenger = data.getItem("BenutzerInfo").getItem("empfänger").asReferenceValue().getSystemObject();
			int alternative = data.getItem("Alternative").asUnscaledValue().intValue();
			
			
			/** 
			 * Schaltbilder auslesen
			 * */
			
			Data.Array array = data.getItem("EinzelMassnahmeAlternative").asArray();
			
			List<SonderProgramm> listeSchaltbilder = new ArrayList<SonderProgramm>();
			
    		for(int i = 0; i < array.getLength(); i++)
    		{
    			
    			Data item = array.getItem(i);
    			
    			SonderProgramm sonderProgramm = new SonderProgramm();

    			ZustandsDarstellungSonderProgramm.schreibeDataSchaltbild(sonderProgramm, item);
    			
    			listeSchaltbilder.add(sonderProgramm);
    			
    		}
    		
    		// The array is sized to the list, so it can have length 0.
    		SonderProgramm[] schaltBilder = listeSchaltbilder.toArray(new SonderProgramm[listeSchaltbilder.size()]); 
			
			
			
			
			MassnahmenAnfrageGuiData daten = new MassnahmenAnfrageGuiData(ursachenEinheit, spontan, loeschen, nummer, absenderAlgorithmus, 
							absenderApplikation, empfaenger, alternative, asp, schaltBilder);
			
			boolean entfernt = false;

			/**
			 * Anfrage übernehmen
			 */
			/**
			 * Falls noch eine Anfage gespeichert ist, diese löschen
			 */
			if(_mapData.containsKey(ursachenEinheit.getPid()))
			{
				entfernt = true;
				_mapData.remove(ursachenEinheit.getPid());
			}

			boolean geloescht = false;

			// A request without switching images counts as a deletion: the old entry is removed
			// and nothing is added.
			if(schaltBilder.length > 0)
			{
				/**
				 * Anfrage in die Map einfügen
				 */
				_mapData.put(ursachenEinheit.getPid(), daten);
			}
			else
			{
				/**
				 * Keine Schaltbilder: Anfrage gilt als gelöscht
				 */
				geloescht = true;
			}
			
			/**
			 * Dialog Öffnen
			 */
			if((_mapData != null && !geloescht) || (geloescht && entfernt))
			{
				// The manager's own map is passed on, not a copy.
				openDialogSchalten(_mapData);
			}
		}		
    }


	/**
	 * Anmelden auf die Daten
	 */
	public void anmeldenAufDaten()
	{
		/**
		 * Für die semiautomatische Schaltung anmelden
		 */
		DaVKommunikationDobj.getInstanz().anmeldenAufDatenSemiAspekt();
	}
	
	/**
	 * Abmeldung von den Daten
	 */
	public void abmeldenAufDaten()
	{
		/**
		 * Von der semiautomatischen Schaltung abmelden
		 */
		DaVKommunikationDobj.getInstanz().abmeldenAufDatenSemiAspekt();

		// Only the aspects collected from the last assignment datum are unsubscribed.
		if(_listAspekte != null && _listAspekte.size() > 0)
		{
			DaVKommunikationDobj.getInstanz().abmeldenAufDatenSemi(_listAspekte);
		}		
	}
	
}
