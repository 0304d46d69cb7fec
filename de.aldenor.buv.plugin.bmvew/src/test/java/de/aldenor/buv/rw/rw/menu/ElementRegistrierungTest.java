/*
 * Checks that descriptors registered with the ElementRegistrierung singleton can be found again
 * through its per-plugin lookup methods. Each test builds a descriptor under a common plugin ID,
 * registers it, scans the returned list for its own action ID and asserts that the found object
 * equals the one registered. All tests share the one registry instance fetched in setUp, and
 * nothing is removed afterwards, so each test uses its own action ID, since registering an ID a
 * second time throws IllegalArgumentException.
 */
package de.aldenor.buv.rw.rw.menu;

import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorElement;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class ElementRegistrierungTest {
	private ElementRegistrierung _elementRegistrierung = null;


	@Before
	public void setUp() throws Exception {
		//Instanz der Elementregistrierung holen
		_elementRegistrierung = ElementRegistrierung.getInstanz();
	}

	/**
	 * Registrations are not undone here, so they stay in the singleton for the rest of the run.
	 */
	@After
	public void tearDown() throws Exception {
		//Keine Aufgaben vorhanden
	}


	@Test
	public void testRegistriereDeskriptorElement() {
		//Inhaltsdaten für Element holen
		String pluginId 			 = "de.aldenor.buv.rw.rw";
		// Unique per test, because the element map rejects a second registration under the same
		// ID.
		String actionId 			 = "de.aldenor.buv.rw.rw.JUnit.ElementRegistrierungTest.registriereDeskriptorElement";
		String labelText 			 = "JUnit AktionElement für den Registrierungs Test";
		String toolTippText 		 = "Ein Tooltip";
		String actionDescription 	 = "Beschreibung der Action";
		String iconPfad 			 = "Ein beliebiger String für den IconPfad";
		String hoverIconPfad 		 = "Ein beliebiger String für den HoverIconPfad";
		String disabledIconPfad 	 = "Ein beliebiger String für den DisabledIconPfad";
		boolean ausklappbar 		 = false;
		
		//Element erzeugen
		DeskriptorElement deskriptorElement = new DeskriptorElement(pluginId, actionId, labelText, toolTippText, actionDescription, iconPfad, hoverIconPfad, disabledIconPfad, ausklappbar);
				
		//ElementDeskriptor Registrieren
		_elementRegistrierung.registriereDeskriptorElement(deskriptorElement);
		
		
		//Inhaltsverhalten testen
		List<DeskriptorElement> deskriptoren = _elementRegistrierung.getPluginElementDeskriptoren(pluginId);
		
		// Stays null when no entry matches, so the assertion then compares against null and fails.
		DeskriptorElement aktuell = null;
		Iterator<DeskriptorElement> it = deskriptoren.iterator();
		while(it.hasNext()) {
			DeskriptorElement element = it.next();
			if(element.getAktionID().equals(actionId)) {
				aktuell = element;
				break;
			} 
		}
		
		//Testeaaktion
		Assert.assertEquals(deskriptorElement, aktuell);
	}
	

	@Test
	public void testRegistriereDeskriptorAktion() {
		//Inhaltsdaten für Aktion holen
		String pluginId 			 = "de.aldenor.buv.rw.rw";
		String actionID 			 = "de.aldenor.buv.rw.rw.JUnit.ElementRegistrierungTest.registriereDeskriptorAktion";
		
		//Action erzeugen
		Action action = new Action() {
			// The message box is only built when the action is executed; this test only registers
			// the action and looks it up.
			@Override
			public void run() {
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OK|SWT.ICON_INFORMATION);
				mb.setText("Test ElementRegistrierung");
				mb.setMessage("Es wird die Methode registriereDeskriptorAktion getestet");
			}	
		};
		action.setId(actionID);
		action.setText("Test ElementRegistrierung - registriereDeskriptorAktion");
		
		
		// False marks a plain action, which is stored in the non-global map that
		// getPluginAktionDeskriptoren filters by plugin ID.
		DeskriptorAktion deskriptorAktion = new DeskriptorAktion(pluginId, action, false);

		
		//Deskriptor Aktion Registieren
		_elementRegistrierung.registriereDeskriptorAktion(deskriptorAktion);
		

		//Inhaltsverhalten testen
		List<DeskriptorAktion> deskriptoren = _elementRegistrierung.getPluginAktionDeskriptoren(pluginId);
		
		DeskriptorAktion aktuell = null;
		Iterator<DeskriptorAktion> it = deskriptoren.iterator();
		while(it.hasNext()) {
			DeskriptorAktion aktion = it.next();
			// Matches on the ID set on the wrapped action above rather than on the descriptor.
			if(aktion.getAktion().getId().equals(actionID)) {
				aktuell = aktion;
				break;
			} 
		}
		
		//Testeaaktion
		Assert.assertEquals(deskriptorAktion, aktuell);
	}
	
	
	@Test
	public void testRegistriereDeskriptorAktionGlobal() {
		//Inhaltsdaten für Aktion holen
		String pluginId 			 = "de.aldenor.buv.rw.rw";
		String actionID 			 = "de.aldenor.buv.rw.rw.JUnit.ElementRegistrierungTest.registriereDeskriptorAktionGlobal";
		
		//Action erzeugen
		Action action = new Action() {
			@Override
			public void run() {
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OK|SWT.ICON_INFORMATION);
				mb.setText("Test ElementRegistrierung");
				mb.setMessage("Es wird die Methode registriereDeskriptorAktionGlobal getestet");
			}	
		};
		action.setId(actionID);
		action.setText("Test ElementRegistrierung - registriereDeskriptorAktionGlobal");
		
		
		// Must be true, because registriereDeskriptorAktionGlobal throws IllegalArgumentException
		// for a descriptor that does not report itself as global.
		DeskriptorAktion deskriptorAktionGlobal = new DeskriptorAktion(pluginId, action, true);

		
		//Deskriptor Aktion Registieren
		_elementRegistrierung.registriereDeskriptorAktionGlobal(deskriptorAktionGlobal);
		

		//Inhaltsverhalten testen
		List<DeskriptorAktion> deskriptoren = _elementRegistrierung.getPluginAktionDeskriptorenGlobal(pluginId);
		
		DeskriptorAktion aktuell = null;
		Iterator<DeskriptorAktion> it = deskriptoren.iterator();
		// Unlike the other two tests this loop has no break, so the last matching entry is kept.
		while(it.hasNext()) {
			DeskriptorAktion aktion = it.next();
			if(aktion.getAktion().getId().equals(actionID)) {
				aktuell = aktion;
			} 
		}
		
		//Testeaaktion
		Assert.assertEquals(deskriptorAktionGlobal, aktuell);
	}
}
