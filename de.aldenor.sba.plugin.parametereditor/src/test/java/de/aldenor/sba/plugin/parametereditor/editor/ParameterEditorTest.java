/*
 * Drives the parameter editor end to end against a DavStandIn data distributor that the framework
 * connection logs into once per class. The first test builds a capsule from its id and shows it in
 * a CompositeTabbedParameterEditor. It then edits the value cell of the tree through synthetic SWT
 * events and checks that the capsule is marked for saving. Finally it sends the capsule with
 * DaVKommunikation and reads the value back through a capsule rebuilt from the same id. The second
 * test checks which capsules the parameter action builds for given objects, with and without a
 * fixed attribute group.
 */
package de.aldenor.sba.plugin.parametereditor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sba.plugin.actions.parameter.DefaultParameter;
import de.aldenor.sba.plugin.actions.parameter.DefaultParameterIds;
import de.aldenor.sba.plugin.actions.parameter.IParameter;
import de.aldenor.sba.plugin.actions.parameter.ParameterRegistry;

import java.util.Arrays;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Der Parametereditor gegen den DaV-Stand-in: ein Reiter je Kapsel zeigt die Parameter, ein geänderter Wert macht die
 * Kapsel zu sichern, und gesendet kommt er als Soll zurück.
 */
public class ParameterEditorTest {

	private static DavStandIn _standIn;

	private static Shell _shell;

	@BeforeClass
	public static void starte() throws Exception {
		// The listening port is read back with getPort, so the login below targets whatever port
		// this instance actually uses.
		_standIn = DavStandIn.start(0);
		// The user is registered with the framework's login singleton first; the two following
		// steps use it to create and open the shared connection that every test reaches through
		// DaVVerbindung.getInstanz().
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_shell = new Shell(Display.getDefault());
		_shell.setSize(600, 400);
	}

	@AfterClass
	public static void beende() {
		// Torn down in reverse order: the shell, then the client connection, then the server it
		// was connected to.
		_shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void parameterBearbeitenUndSenden() {
		// The id has five '|'-separated parts: object, attribute group, receive aspect, send
		// aspect and simulation variant 0.
		ParameterEditorKapsel kapsel = ParameterEditorKapsel.baueKapselAusId(
				"ske.Fussballspiel|atg.systemKalenderEintrag|asp.parameterSoll|asp.parameterVorgabe|0");
		CompositeTabbedParameterEditor editor = new CompositeTabbedParameterEditor(_shell, SWT.NONE, DaVVerbindung.getInstanz().getDaVVerbindung());
		editor.setSize(600, 400);
		editor.erzeugeEditor(kapsel);
		_shell.open();
		// The editor's first child is its tab folder; tab 0 belongs to this single capsule, and
		// its control is the parameter tree.
		Tree baum = (Tree) ((CTabFolder) editor.getChildren()[0]).getItem(0).getControl();
		TreeItem zeile = baum.getItem(0);
		assertEquals("Definition", zeile.getText(0));
		assertTrue(zeile.getText(1).startsWith("Fussballspiel:="));
		// Before any edit, no capsule needs saving.
		assertTrue(editor.getKapselnZumSichern().isEmpty());

		// Doppelklick auf den Wert, neuer Text, Eingabe
		Rectangle r = zeile.getBounds(1);
		Event klick = new Event();
		// The click lands two pixels inside the value cell (column 1) of the first row, so the
		// double click hits that cell and not its border.
		klick.x = r.x + 2;
		klick.y = r.y + 2;
		baum.notifyListeners(SWT.MouseDoubleClick, klick);
		// The double click is expected to put an inline Text in as the tree's first child; the
		// DefaultSelection event below stands for pressing Enter to commit it.
		Text text = (Text) baum.getChildren()[0];
		text.setText("Fussballspiel:=({01.04.2027,18:00:00,000-01.04.2027,22:00:00,000})");
		text.notifyListeners(SWT.DefaultSelection, new Event());
		// Committing a changed value marks exactly this one capsule for saving.
		assertEquals(1, editor.getKapselnZumSichern().size());

		assertTrue(new DaVKommunikation((ClientDavConnection) DaVVerbindung.getInstanz().getDaVVerbindung()).sendeDaten(kapsel));
		// A capsule rebuilt from the id carries no pending send data, so the value read next comes
		// from the data distributor; this also checks that getId and baueKapselAusId round-trip.
		ParameterEditorKapsel neu = ParameterEditorKapsel.baueKapselAusId(kapsel.getId());
		String gelesen = new DaVKommunikation((ClientDavConnection) DaVVerbindung.getInstanz().getDaVVerbindung()).empfangeDaten(neu)
				.getTextValue("Definition").getText();
		assertEquals("Fussballspiel:=({01.04.2027,18:00:00,000-01.04.2027,22:00:00,000})", gelesen);
	}

	@Test
	public void parameterAktionBautEineKapselJeParameterAtg() {
		LinkedList<IParameter> parameter = new LinkedList<IParameter>();
		// Only system objects are given, so one capsule is expected per parameter attribute group
		// of each object.
		parameter.add(new DefaultParameter(DefaultParameterIds.pidSystemObjects, new LinkedList<String>(Arrays.asList("fs.a8.1.hfs", "ue.stau.a8.1")), null));
		LinkedList<ParameterEditorKapsel> kapseln = ParameterActionParameterEditor.baueKapseln(new ParameterRegistry(parameter),
				DaVVerbindung.getInstanz().getDaVVerbindung().getDataModel());
		assertEquals("fs.a8.1.hfs|atg.verkehrsLageVerfahren1|asp.parameterSoll|asp.parameterVorgabe|0", kapseln.getFirst().getId());
		LinkedList<String> ids = new LinkedList<String>();
		for (ParameterEditorKapsel kapsel : kapseln) {
			ids.add(kapsel.getId());
			// Every capsule built must refer to an attribute group that the data model reports as
			// a parameter group; the pid serves as the failure message.
			assertTrue(kapsel.getPidAtg(), DaVVerbindung.getInstanz().getDaVVerbindung().getDataModel().getAttributeGroup(kapsel.getPidAtg()).isParameter());
		}
		assertTrue(ids.toString(), ids.contains("ue.stau.a8.1|atg.sswSbaUeStau|asp.parameterSoll|asp.parameterVorgabe|0"));

		// Replacing the object list and adding a fixed attribute group narrows the result to
		// exactly one capsule for that object and group.
		parameter.set(0, new DefaultParameter(DefaultParameterIds.pidSystemObjects, new LinkedList<String>(Arrays.asList("ue.stau.a8.1")), null));
		parameter.add(new DefaultParameter(DefaultParameterIds.pidAtg, "atg.sswSbaUeStau", null));
		kapseln = ParameterActionParameterEditor.baueKapseln(new ParameterRegistry(parameter), DaVVerbindung.getInstanz().getDaVVerbindung().getDataModel());
		assertEquals(1, kapseln.size());
		assertEquals("ue.stau.a8.1|atg.sswSbaUeStau|asp.parameterSoll|asp.parameterVorgabe|0", kapseln.getFirst().getId());
	}
}
