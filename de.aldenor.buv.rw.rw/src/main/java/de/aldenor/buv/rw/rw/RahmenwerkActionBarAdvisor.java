package de.aldenor.buv.rw.rw;

import de.aldenor.buv.rw.basislib.menu.generatoren.MenuGenerator;
import de.aldenor.buv.rw.basislib.menu.generatoren.SymbolleisteGenerator;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.MenuSymbolLeisteDaten;
import de.aldenor.buv.rw.rw.statusleiste.StatusLeisteZugriff;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.StatusLineContributionItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.handlers.IHandlerService;
import org.osgi.framework.FrameworkUtil;

/**
 * Baut Menüleiste und Symbolleiste des Rahmenwerks aus den Strukturdateien <code>data/menuleiste.xml</code> und
 * <code>data/symbolleiste.xml</code>: ein "item" ist die unter seiner Id bei der {@link ElementRegistrierung}
 * registrierte Aktion, ein "submenu" ein Menü mit seinem Namen, ein "separator" eine Trennlinie. Die Statuszeile zeigt
 * die DaV-Verbindung; sie ist über die {@link StatusLeisteZugriff} angemeldet.
 */
public class RahmenwerkActionBarAdvisor extends ActionBarAdvisor {

	private IMenuManager _menuLeiste;

	private ICoolBarManager _symbolLeiste;

	public RahmenwerkActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	/**
	 * Rückgängig und Wiederholen der Workbench: über sie erreichen Menü und Tastenkürzel die gleichnamigen globalen
	 * Aktionen des aktiven Teils (etwa des Menüleisteneditors); unter ihren Ids "undo" und "redo" stehen sie der
	 * Menüdatei zur Verfügung, ebenso unter "preferences" der Dialog mit den Einstellungsseiten der Plug-ins und unter
	 * "showView" der Dialog der Workbench, der die von den Plug-ins angemeldeten Sichten öffnet.
	 */
	@Override
	protected void makeActions(final IWorkbenchWindow window) {
		// register keeps the workbench actions for key bindings and disposal. registriere makes
		// them available to the menu file under their Ids.
		for(ActionFactory fabrik : new ActionFactory[] {ActionFactory.UNDO, ActionFactory.REDO, ActionFactory.PREFERENCES}) {
			IWorkbenchAction aktion = fabrik.create(window);
			register(aktion);
			registriere(aktion);
		}
		Action sichten = new Action("Sicht anzeigen...") {
			@Override
			public void run() {
				try {
					window.getService(IHandlerService.class).executeCommand(IWorkbenchCommandConstants.VIEWS_SHOW_VIEW, null);
				}
				catch(Exception e) {
					ILog.of(getClass()).error("Der Dialog der Sichten lässt sich nicht öffnen", e);
				}
			}
		};
		// The Id has to be set before registriere, because registration is keyed by it.
		sichten.setId("showView");
		registriere(sichten);
	}

	/**
	 * The first registration under an Id wins. A second window adds no further descriptor.
	 */
	private static void registriere(IAction aktion) {
		if(ElementRegistrierung.getInstanz().getDeskriptorAktion(aktion.getId()) == null) {
			ElementRegistrierung.getInstanz().registriereDeskriptorAktion(new DeskriptorAktion(Activator.PLUGIN_ID, aktion, false));
		}
	}

	@Override
	protected void fillMenuBar(IMenuManager menuBar) {
		_menuLeiste = menuBar;
		ElementRegistrierung.getInstanz().setMenuManager(menuBar);
	}

	@Override
	protected void fillCoolBar(ICoolBarManager coolBar) {
		// The cool bar goes to the registration as its status bar manager under that name.
		_symbolLeiste = coolBar;
		ElementRegistrierung.getInstanz().setStatusLeisteManager(coolBar);
	}

	@Override
	protected void fillStatusLine(IStatusLineManager statusLine) {
		// 70 is the width in characters. The Id is the same key under which the item is registered
		// below.
		final StatusLineContributionItem anzeige = new StatusLineContributionItem("de.aldenor.buv.rw.rw.davVerbindung", 70);
		final DaVVerbindung verbindung = DaVVerbindung.getInstanz();
		anzeige.setText(verbindungsText(verbindung));
		StatusLeisteZugriff.getInstanz().setStatusLeistenManager(statusLine);
		StatusLeisteZugriff.getInstanz().registriereStatusZeilenElement("de.aldenor.buv.rw.rw.davVerbindung", "DaV-Verbindung", anzeige);
		// Taken on the UI thread. The listener can be called from other threads and passes the
		// change back with asyncExec.
		final Display display = Display.getCurrent();
		verbindung.hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer() {
			// Setting up and dropping the connection both only refresh the text.
			public void verbindungAufgebaut(DaVVerbindungEreignis ereignis) {
				verbindungAbgebaut(ereignis);
			}

			public void verbindungAbgebaut(DaVVerbindungEreignis ereignis) {
				// After the display is closed, no more updates are sent.
				if(!display.isDisposed()) {
					display.asyncExec(() -> anzeige.setText(verbindungsText(verbindung)));
				}
			}
		});
	}

	private static String verbindungsText(DaVVerbindung verbindung) {
		return verbindung.istDaVVerbindungAktiv() ? "DaV " + verbindung.getDaVIp() + ":" + verbindung.getDaVPort()
				+ ", Benutzer " + verbindung.getDaVBenutzer() : "Offline: keine Verbindung zum DaV";
	}

	/**
	 * Liest die registrierten Aktionen und füllt die Leisten (über die Generatoren, die den Ladelisteners melden); braucht
	 * das aktive Fenster.
	 */
	void baueLeisten() {
		// The action sets must be read first so that the Ids in the XML files resolve to actions.
		// fillMenuBar and fillCoolBar must have run, otherwise the bars are null.
		ElementRegistrierung.getInstanz().leseActionSets();
		MenuSymbolLeisteDaten menu = lese("data/menuleiste.xml", MenuSymbolLeisteDaten.enumLeistenArt.menue);
		if(menu != null) {
			new MenuGenerator(_menuLeiste, menu).generiereMenu();
		}
		MenuSymbolLeisteDaten symbole = lese("data/symbolleiste.xml", MenuSymbolLeisteDaten.enumLeistenArt.symbol);
		if(symbole != null) {
			new SymbolleisteGenerator(_symbolLeiste, symbole).generiereSymbolLeiste();
		}
	}

	/**
	 * @return die Struktur aus der Datei des Plug-ins, oder <code>null</code>
	 */
	private MenuSymbolLeisteDaten lese(String pfad, MenuSymbolLeisteDaten.enumLeistenArt art) {
		// A missing file is logged as a warning. Only that bar is then left out.
		URL url = FileLocator.find(FrameworkUtil.getBundle(getClass()), new Path(pfad), null);
		if(url == null) {
			ILog.of(getClass()).warn("Die Datei " + pfad + " fehlt.");
			return null;
		}
		try(InputStream ein = url.openStream()) {
			MenuSymbolLeisteDaten daten = new MenuSymbolLeisteDaten();
			daten.setzeLeistenArt(art);
			// The structure file is read as UTF-8.
			daten.einlesenXmlAusString(new String(ein.readAllBytes(), StandardCharsets.UTF_8));
			return daten;
		}
		catch(IOException e) {
			ILog.of(getClass()).error("Die Datei " + pfad + " ist nicht lesbar.", e);
			return null;
		}
	}
}
