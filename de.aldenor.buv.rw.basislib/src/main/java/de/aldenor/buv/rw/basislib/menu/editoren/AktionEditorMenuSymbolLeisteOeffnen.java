/*
 * Opens the menu and toolbar editor from a workbench action. run picks toolbar or menu mode from
 * the action id and reads the matching XML resource from the bundle de.aldenor.buv.rw.rw into a
 * new MenuSymbolLeisteDaten. It then sets the data's bar kind and passes the data to the editor
 * through an EditorMenuSymbolLeisterInput. init must have stored the window before run uses its
 * active page. A missing bundle, a missing file or a read error only leaves the data without
 * parsed XML, and the editor still opens.
 */
package de.aldenor.buv.rw.basislib.menu.editoren;

import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.MenuSymbolLeisteDaten;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.osgi.framework.Bundle;

/**
 * Öffnet den {@link EditorMenuSymbolLeiste} mit der Menüstruktur des Rahmenwerks (Datei <code>data/menuleiste.xml</code>
 * des Plug-ins <code>de.aldenor.buv.rw.rw</code>); endet die Id der Aktion auf "symbolleiste", mit dessen
 * Symbolleistenstruktur.
 */
public class AktionEditorMenuSymbolLeisteOeffnen implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow _fenster;

	public void init(IWorkbenchWindow window) {
		_fenster = window;
	}

	public void run(IAction action) {
		// A null id counts as the menu bar. An id ending in "symbolleiste" selects
		// data/symbolleiste.xml and the symbol kind.
		boolean symbol = action.getId() != null && action.getId().endsWith("symbolleiste");
		MenuSymbolLeisteDaten daten = new MenuSymbolLeisteDaten();
		String xml = lese(symbol ? "data/symbolleiste.xml" : "data/menuleiste.xml");
		if(xml != null) {
			daten.einlesenXmlAusString(xml);
		}
		// The kind is set after the reading step, so it is set whether or not any XML was found.
		daten.setzeLeistenArt(symbol ? MenuSymbolLeisteDaten.enumLeistenArt.symbol : MenuSymbolLeisteDaten.enumLeistenArt.menue);
		try {
			_fenster.getActivePage().openEditor(new EditorMenuSymbolLeisterInput(daten), EditorMenuSymbolLeiste.ID);
		}
		catch(PartInitException e) {
			// A failed editor opening is only logged; the action itself does not fail.
			ILog.of(getClass()).error("Der Menüleisteneditor kann nicht geöffnet werden.", e);
		}
	}

	private String lese(String pfad) {
		Bundle bundle = Platform.getBundle("de.aldenor.buv.rw.rw");
		// Null when the bundle is not installed or the path is not in it; both cases return null,
		// so run skips parsing.
		URL url = bundle == null ? null : FileLocator.find(bundle, new Path(pfad), null);
		if(url == null) {
			return null;
		}
		try(InputStream ein = url.openStream()) {
			// Reads the whole resource and decodes it as UTF-8; try-with-resources closes the
			// stream even when reading fails.
			return new String(ein.readAllBytes(), StandardCharsets.UTF_8);
		}
		catch(IOException e) {
			ILog.of(getClass()).error("Die Datei " + pfad + " ist nicht lesbar.", e);
			return null;
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}
}
