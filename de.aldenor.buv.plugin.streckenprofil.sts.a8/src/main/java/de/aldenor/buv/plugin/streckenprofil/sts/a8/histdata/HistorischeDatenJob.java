package de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilUIProvider;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.Dataset;
import de.aldenor.dav.daf.main.archive.ArchiveData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.part.WorkbenchPart;

/**
 * Eclipse job that replays archived data from start to ende on a clock scaled by
 * simulationsGeschwindigkeit. Each state change is fired as PROP_ZUSTAND.
 */
public class HistorischeDatenJob extends Job
{

	public static final String PROP_ZUSTAND = "HistorischeDaten.Zustand"; //$NON-NLS-1$
	public static final String ZUSTAND_ARCHIVE_REQUEST = "Archivanfrage"; //$NON-NLS-1$
	public static final String ZUSTAND_DATA_PROCESSING = "Verarbeitung"; //$NON-NLS-1$
	public static final String ZUSTAND_PAUSE_STATE = "Pause"; //$NON-NLS-1$
	public static final String ZUSTAND_IDLE_STATE = "Beendet"; //$NON-NLS-1$
	/**
	 * Pause in milliseconds between two passes of the replay loop. It sets how often simulated
	 * time advances and data is handed out.
	 */
	protected static final long TAKT = 100;
	protected static final long IDLE = 500;
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);	
	private Date start;
	private Date ende;
	private IDatenZusammenstellung datenZusammenstellung;
	private SystemObject archiveKonfigObj;
	private boolean paused = false;
	private double simulationsGeschwindigkeit = 1.0;
	private long elapsedTime;
	private long simuBaseTime;
	private long startTime;
	private WorkbenchPart context;
	
	
	protected static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yy HH:mm:ss"); //$NON-NLS-1$



	public HistorischeDatenJob(final Date start, final Date ende, final IDatenZusammenstellung datenZusammenstellung, 
							   final WorkbenchPart context, final SystemObject archiveKonfigObj ) {
		super("Historische Daten"); //$NON-NLS-1$

		
		Assert.isNotNull(start, "Startzeit darf nicht null sein");
		Assert.isNotNull(ende, "Endezeit darf nicht null sein");
		// Start must be strictly before ende, so the progress divisor ende - start in run is never
		// zero.
		Assert.isTrue(start.before(ende),"Startzeit muss kleiner als Endezeit sein");
		Assert.isNotNull(datenZusammenstellung, "Datenzusammenstellung darf nicht null sein");
		Assert.isTrue((datenZusammenstellung.getDaten() != null && !datenZusammenstellung.getDaten().isEmpty()), "Es müssen Daten in der Datenzusammenstellung vorhanden sein");
				
		this.start = start;
		this.ende = ende;
		this.datenZusammenstellung = datenZusammenstellung;
		
		this.context = context;
		this.archiveKonfigObj = archiveKonfigObj;
	}

	
	@Override
	protected IStatus run(final IProgressMonitor monitor) {
		 IStatus status = Status.OK_STATUS;		 
		 IArchivAnfrage archivAnfrage = null;

		 // The 1000 work units are per mille: 10 for the archive request, the rest in proportion
		 // to simulated time.
		 monitor.beginTask("Simulation mit historischen Daten", 1000);
		 try {
			 
			 // Archivanfrage erzeugen
			 monitor.subTask("Archivanfrage für historische Daten");
			 this.propertyChangeSupport.firePropertyChange(PROP_ZUSTAND, null, ZUSTAND_ARCHIVE_REQUEST);			 
			 
			 archivAnfrage = new ArchivAnfrage(this.start, this.ende, this.datenZusammenstellung, this.archiveKonfigObj);
			 
			 final ArchivDatenPuffer archivDatenPuffer = new ArchivDatenPuffer(archivAnfrage);
			 
			 int workDone = 10;
			 monitor.worked(workDone);
				 			 
			// Anfrage verarbeiten
			 monitor.subTask("Verarbeite historische Daten");
			 this.propertyChangeSupport.firePropertyChange(PROP_ZUSTAND, ZUSTAND_ARCHIVE_REQUEST, ZUSTAND_DATA_PROCESSING);
			
			// Variablen für die Konvertierung zwischen Realtime- und Simulations-Zeit
			elapsedTime = 0;
			// Simulated time starts at start. setPaused later moves this base forward whenever a
			// pause begins, setSimulationsGeschwindigkeit whenever the factor changes.
			simuBaseTime =  this.start.getTime();
			
			// Basis für die seit dem Start abgelaufene Zeit
			startTime = System.currentTimeMillis();
			 
			 // aktuelle abgelaufene Simulations-Zeit ermitteln
			 String simulationsZeit = DATE_FORMAT.format(new Date(this.simuBaseTime));
			 
			 // Main Schleife zum Verarbeiten der Daten
			 while(!monitor.isCanceled()) {

				// warte bis naechste Zeiteinheit vorbei ist
				Thread.sleep(TAKT);
				
				// While paused, startTime keeps moving to now, so after resuming the elapsed time
				// counts from zero on top of the base frozen in setPaused.
				if(isPaused()){
					// Falls paused: nur die Start-Realtime aktualisieren, fuer die Zeitberechnung
					//               nach dem Ende von paused (callback methode setPause,
					//               danach muss die absolute Sim-Zeit (simuBaseTime)
					//               aktualisiert werden,
					startTime = System.currentTimeMillis();
					continue;
				}

				// Zeit die laut System-Uhr vergangen ist
				this.elapsedTime = System.currentTimeMillis() - startTime;				
				
				// Zeit die in der Simulation vergangen ist ermitteln
				final long simuTime = this.simuBaseTime + Math.round(this.simulationsGeschwindigkeit*elapsedTime);
				
				// Example: ende - start = 60000 ms and simuTime - start = 3000 ms give 3000 * 1000
				// / 60000 = 50 per mille. Only growth is reported, so the monitor never goes
				// backwards.
				int wd = Math.round(((simuTime - this.start.getTime())*1000L) /
						(this.ende.getTime() - this.start.getTime()));				
				if (wd > workDone){					
					monitor.worked(wd - workDone);
					workDone = wd;
				}
				
				// Wenn sich aktuell simulierte Zeit geändert hat Pufferelemente aussortieren bis die simulierte Zeit erreicht ist.
				
				// Hole aktuelle Simulationszeit
				final String sz = DATE_FORMAT.format(new Date(simuTime));
				if(!sz.equals(simulationsZeit)){
					simulationsZeit = sz;
				}
				
				// Entries are always taken oldest first, and draining stops at the first one newer
				// than simuTime. A negative index ends the loop.
				int index = archivDatenPuffer.getIndexMinimalerArchivZeitstempel();
				List<Dataset> archiveList = null;
				while (index >= 0) {
					final ArchiveData archiveData = archivDatenPuffer.get(index);
					
					final long timeStamp = archiveData.getArchiveTime();
					if (timeStamp <= simuTime) {
						// Entries of any other data state are removed from the buffer but never
						// forwarded.
						if (archiveData.getDataType().equals(DataState.DATA) || archiveData.getDataType().equals(DataState.NO_DATA)
								|| archiveData.getDataType().equals(DataState.POSSIBLE_GAP)) {
							if (archiveList == null) {
								archiveList = new ArrayList<Dataset>();
							}
							if (archiveData.getDataDescription().getAttributeGroup().getPid().equals("atg.anzeigeEigenschaftIst")) { //$NON-NLS-1$
								@SuppressWarnings("unused")
								String time = DATE_FORMAT.format(new Date(archiveData.getArchiveTime()));
							}
							archiveList.add(archiveData);
						}
						archivDatenPuffer.take(index);
					} else {
						// Puffer Elemente mit grösserer Archivzeit werden erst später benötigt
						break;
					}
					index = archivDatenPuffer.getIndexMinimalerArchivZeitstempel();
				}
				

				// Listeners are notified only when this pass collected at least one dataset.
				if (archiveList != null && !archiveList.isEmpty()) {
					StreckenProfilUIProvider.getInstanz().notifyStreckenProfilUIProviderUpdate(this.context, archiveList);
				}
				
				// The loop ends once simulated time is strictly past ende, or when the job is
				// cancelled.
				if(simuTime > this.ende.getTime())
				{
					break;
				}
			 }
			 // Setting the reference to null stops the finally block from closing the request a
			 // second time.
			 if (archivAnfrage != null) {
				 archivAnfrage.close();
				 archivAnfrage = null;
			 }						
			return status;
		} 
		catch (final IOException e) {
			final String msg = "Verarbeitung historischer Daten ist fehlgeschlagen";
			status = new Status(IStatus.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8", msg, e);
		} 
		catch (final InterruptedException e) {
			final String msg = "Verarbeitung historischer Daten ist fehlgeschlagen";
			status = new Status(IStatus.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8", msg, e);
		}		
		catch (final RuntimeException e) {
			final String msg = "Verarbeitung historischer Daten ist fehlgeschlagen";
			status = new Status(IStatus.ERROR, "de.aldenor.buv.plugin.streckenprofil.sts.a8", msg, e);
		}			
		finally {
			if (archivAnfrage != null) {
				archivAnfrage.close();
			}			
			// Runs on every exit path, including the early return after the loop.
			monitor.done();
		}
		return status;
	}

	
	public synchronized void addPropertyChangeListener (final PropertyChangeListener listener) {
		this.propertyChangeSupport.addPropertyChangeListener (listener);
	}
	
	public synchronized void removePropertyChangeListener (final PropertyChangeListener listener) {
		this.propertyChangeSupport.removePropertyChangeListener (listener);
	}
	
	/**
	 * Liefert, ob verarbeitung der Daten unterbrochen ist.
	 * @return true, falls die Verarbeitung unterbrochen ist
	 */
	public synchronized boolean isPaused() {
		return this.paused;
	}

	
	/**
	 * Unterbrechen/fortsetzen der Verarbeitung der Daten.
	 * @param paused true zum Unterbrechen, false zum Fortsetzen
	 */
	public synchronized void setPaused(final boolean paused) {
		// Only real transitions change state and fire events, so repeated calls with the same
		// value do nothing.
		if(paused)
		{
			if(this.paused == false)
			{
				// Falls nicht paused bisher:
				// Curr Sim-Zeit ermitteln und setzen als Start-Sim-Zeit fuer danach,
				// da waehrend paused die Zeit stehen bleibt.
				this.simuBaseTime += Math.round(this.simulationsGeschwindigkeit*this.elapsedTime);
				this.elapsedTime = 0;
				this.paused = true;
				this.propertyChangeSupport.firePropertyChange(PROP_ZUSTAND, ZUSTAND_DATA_PROCESSING, ZUSTAND_PAUSE_STATE);
			}
		}
		else
		{			
			if(this.paused == true)
			{
				// Setze paused = false
				// Danach wird elapsedTime in run()
				// neu berechnet
				this.paused = false;
				this.propertyChangeSupport.firePropertyChange(PROP_ZUSTAND, ZUSTAND_PAUSE_STATE, ZUSTAND_DATA_PROCESSING);
			}
		}
	}
	
	
	
	public final synchronized double getSimulationsGeschwindigkeit() {
		return this.simulationsGeschwindigkeit;
	}


	/**
	 * Ändert Faktor der Simulationsgeschwindigkeit (auf realer Zeit bezogen).
	 * @param simulationsGeschwindigkeit neuer Faktor
	 */
	public final synchronized void setSimulationsGeschwindigkeit(	
			final double simulationsGeschwindigkeit) {
		// Wie beim Pausieren: die bisher abgelaufene Zeit mit dem alten Faktor in die Sim-Zeit
		// uebernehmen, der neue Faktor gilt erst fuer die danach ablaufende Zeit.
		if(this.paused == false)
		{
			this.simuBaseTime += Math.round(this.simulationsGeschwindigkeit*this.elapsedTime);
			this.startTime += this.elapsedTime;
			this.elapsedTime = 0;
		}
		this.simulationsGeschwindigkeit = simulationsGeschwindigkeit;
	}

	
}
