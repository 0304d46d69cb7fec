package de.elbeto.buv.plugin.lib.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Das Protokollfenster nimmt Meldungen auf. Läuft unter X (Xvfb).
 */
public class ProtokollGUITest {

	/** Eine MultiMeldung hat ihr gleichlautendes Kind: sie wird als eine Meldung aufgenommen. */
	@Test
	public void multiMeldungWirdAufgenommen() {
		final Shell shell = new Shell(Display.getDefault());
		final ProtokollGUI gui = new ProtokollGUI(shell, new HashMap<IStatus, Long>());
		// The status carries its own message again as a child; without merging, the tree would
		// show it twice.
		gui.getGuiVew().hinzufuegenMeldung(new MultiMeldung("de.elbeto.buv.plugin.lib", IStatus.WARNING, "Datei fehlt", null), 1000L);
		final String text = gui.getGuiVew().ermittleTextAllerMeldungen();
		// The message must appear, but never indented: an indented copy would be the child listed
		// under its parent.
		assertTrue(text, text.contains("Datei fehlt") && !text.contains("    Datei fehlt"));
		// Dispatches until readAndDispatch returns false, so every pending runnable has run before
		// the tree is counted.
		while (shell.getDisplay().readAndDispatch()) {
			// der Baum wird im UI-Thread gefüllt
		}
		// One top-level item for parent and child together.
		assertEquals(1, gui.getTreeViewerMeldungen().getTree().getItemCount());
		shell.dispose();
	}
}
