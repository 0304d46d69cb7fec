package de.aldenor.buv.plugin.konfigeditor;

import de.aldenor.buv.plugin.konfigass.IKonfigAssDatenModell;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.views.KonfigAssKonfigurationsAnsicht;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Teilkonfigurationsassistent des Konfigurationseditors: nimmt die in der Konfigurationsassistenz geladene
 * Konfiguration entgegen und meldet sie den {@link KonfigAssListener}n. Die Konfigurationsassistenz legt je Abfrage
 * neue Instanzen an, deshalb teilen alle Instanzen den Zustand.
 */
public class KonfigAssConnector implements IKonfigAssDatenModell {

	/**
	 * Static, as the assistance creates new instances per query. A listener registered on one
	 * instance sees models set through any other.
	 */
	private static final List<KonfigAssListener> LISTENER = new CopyOnWriteArrayList<KonfigAssListener>();

	private static ConfigDataModel modell;

	private static String pfad;

	/**
	 * Name, plugin ID and description are fixed texts of this assistant.
	 */
	public String holeName() {
		return "Konfigurationseditor";
	}

	public String holePluginId() {
		return KonfigEditor.PLUGIN_ID;
	}

	public String holeBeschreibung() {
		return "Bearbeitet die Konfigurationsbereiche der geladenen Konfiguration";
	}

	public void setzeKonfigDatenModell(final ConfigDataModel dataModel, final String dateiPfad) {
		// Reset first, before the new model and path are stored and the listeners are told.
		KonfigurationsBereichsHandler.reset();
		modell = dataModel;
		pfad = dateiPfad;
		// Listeners run on the caller's thread. A null model is passed on unchanged.
		for (final KonfigAssListener listener : LISTENER) {
			listener.konfigurationGesetzt(dataModel, dateiPfad);
		}
	}

	public void ladeKonfigDatenModell(final String dateiPfad) {
		try {
			setzeKonfigDatenModell(new ConfigDataModel(new File(dateiPfad)), dateiPfad);
		} catch (final IOException e) {
			KonfigEditor.zeigeFehler(e);
		}
	}

	/**
	 * Öffnet die Übersicht der Konfigurationsbereiche.
	 */
	public IAction holeAktion() {
		return new Action("Konfigurationseditor") {
			@Override
			public void run() {
				try {
					// Needs an active window and page, so this must run on the UI thread. Only
					// PartInitException is caught.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(KonfigAssKonfigurationsAnsicht.VIEW_ID);
				} catch (final PartInitException e) {
					KonfigEditor.zeigeFehler(e);
				}
			}
		};
	}

	/**
	 * @return die geladene Konfiguration oder <code>null</code>
	 */
	public ConfigDataModel getModell() {
		return modell;
	}

	/**
	 * @return der Pfad der geladenen Konfiguration oder <code>null</code>
	 */
	public String getPfad() {
		return pfad;
	}

	/**
	 * @return das Modell, in dem Objekte über ihre PID gesucht werden
	 */
	public ConfigDataModel getObjectSucher() {
		// Returns the same model as getModell.
		return modell;
	}

	public void addKonfigAssListener(final KonfigAssListener listener) {
		LISTENER.add(listener);
	}

	public void removeKonfigAssListener(final KonfigAssListener listener) {
		LISTENER.remove(listener);
	}
}
