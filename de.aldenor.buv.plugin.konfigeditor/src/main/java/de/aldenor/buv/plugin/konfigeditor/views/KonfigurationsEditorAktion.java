package de.aldenor.buv.plugin.konfigeditor.views;

import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEditorInput;
import de.aldenor.buv.plugin.konfigeditor.editors.KonfigurationsBereichEditor;
import de.aldenor.dav.daf.main.config.ConfigurationArea;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Aktion um einen Konfigurationsbereich zur Bearbeitung in einem Editor zu öffnen. Wenn der Editor zum Konfigurationsbereich bereits
 * existiert, wird dieser aktiviert.
 */
public class KonfigurationsEditorAktion extends Action {

	/** Konfigurationsbereiche zum öffnen. */
	private final Collection<ConfigurationArea> kbListe = new ArrayList<ConfigurationArea>();

	/**
	 * Erzeugt eine neue Aktion für die Objekt Liste.
	 * 
	 * @param kbListe
	 *            Liste der zu bearbeitenden Konfigurationsbereiche
	 */
	public KonfigurationsEditorAktion(final List<?> kbListe) {
		super("Konfigurationsbereiche bearbeiten", KonfigEditor.getDefault().getImageDescriptor("IMG_OBJ_FILE"));
		// Elements that are not configuration areas are dropped; if none remain, the action is
		// disabled.
		for(Object obj : kbListe) {
			if(obj instanceof ConfigurationArea) {
				this.kbListe.add((ConfigurationArea)obj);
			}
		}
	}

	@Override
	public boolean isEnabled() {
		return !kbListe.isEmpty();
	}

	@Override
	public void run() {
		IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// A failure to open one editor is reported, and the remaining areas are still opened.
		for(ConfigurationArea kb : kbListe) {
			try {
				activePage.openEditor(new KonfigurationsBereichsEditorInput(kb), KonfigurationsBereichEditor.EDITOR_ID);
			}
			catch(PartInitException e) {
				KonfigEditor.zeigeFehler(e);
			}
		}
	}
}
