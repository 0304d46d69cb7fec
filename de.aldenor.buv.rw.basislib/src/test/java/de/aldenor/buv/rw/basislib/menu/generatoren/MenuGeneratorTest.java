/*
 * These tests drive MenuSymbolLeisteDaten over one small XML menu bar. They move items, check the
 * dirty flag and the undo stack, write and re-read the XML as a string and as a file, and build a
 * JFace menu from it with MenuGenerator. Only the first test registers actions, in the
 * ElementRegistrierung singleton. That registration stays for the rest of the JVM run. The other
 * tests never generate a menu, so they do not depend on it.
 */
package de.aldenor.buv.rw.basislib.menu.generatoren;

import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.MenuSymbolLeisteDaten;

import java.io.File;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.jdom.Element;
import org.junit.Assert;
import org.junit.Test;

/**
 * Menüdaten des Editors: gelesen, geändert, rückgängig gemacht, zurückgeschrieben und als Menüleiste erzeugt.
 */
public class MenuGeneratorTest {

	/**
	 * Top-level menu 1 holds the submenu "Datei", whose inner menu holds item a, a separator and
	 * item b, in that order. It is followed by a top-level item whose id no test ever registers.
	 */
	private static final String XML = "<menuleiste><menu id=\"1\"><submenu id=\"2\" name=\"Datei\"><menu id=\"3\">"
			+ "<item id=\"test.menu.a\" name=\"A\"/><separator id=\"4\"/><item id=\"test.menu.b\" name=\"B\"/>"
			+ "</menu></submenu><item id=\"test.menu.unbekannt\" name=\"X\"/></menu></menuleiste>";

	@Test
	public void lesenAendernRueckgaengigSchreibenErzeugen() {
		// Only a and b get actions, so test.menu.unbekannt stays unknown to the registry, which
		// the count check further down relies on.
		for(String id : new String[] {"test.menu.a", "test.menu.b"}) {
			// The action text is the last character of the id, so "a" and "b".
			Action a = new Action(id.substring(id.length() - 1)) {
			};
			a.setId(id);
			ElementRegistrierung.getInstanz().registriereDeskriptorAktion(new DeskriptorAktion("test", a, false));
		}
		MenuSymbolLeisteDaten daten = new MenuSymbolLeisteDaten();
		daten.einlesenXmlAusString(XML);
		Element hauptmenu = daten.getWurzel().getChild("menu");
		Element untermenu = hauptmenu.getChild("submenu").getChild("menu");
		Element a = (Element) untermenu.getChildren("item").get(0);

		// With no position given, the test expects a to end up last in its menu: a, separator, b
		// becomes separator, b, a.
		daten.verschiebeItem(a, untermenu);
		Assert.assertEquals("test.menu.a", ((Element) untermenu.getChildren().get(2)).getAttributeValue("id"));
		Assert.assertTrue(daten.istSchmutzig());
		// pop hands back the state before the move as a separate data object, where a is at index
		// 0 again.
		MenuSymbolLeisteDaten vorher = daten.getUndoStack().pop(daten);
		Element untermenuVorher = vorher.getWurzel().getChild("menu").getChild("submenu").getChild("menu");
		Assert.assertEquals("test.menu.a", ((Element) untermenuVorher.getChildren().get(0)).getAttributeValue("id"));

		MenuSymbolLeisteDaten zurueck = new MenuSymbolLeisteDaten();
		// The earlier state goes through formatted output and a fresh parse, so the generator
		// works on XML that was written and read back.
		zurueck.einlesenXmlAusString(vorher.ausgabeXmlFormatiert());
		IMenuManager leiste = new MenuManager();
		new MenuGenerator(leiste, zurueck).generiereMenu();
		IContributionItem[] oben = leiste.getItems();
		// One top-level entry means only the submenu became a contribution, and the unregistered
		// top-level item was dropped.
		Assert.assertEquals("unbekannte Ids werden übergangen", 1, oben.length);
		IContributionItem[] datei = ((MenuManager) oben[0]).getItems();
		Assert.assertEquals("Datei", ((MenuManager) oben[0]).getMenuText());
		// The three entries keep the XML order a, separator, b.
		Assert.assertEquals(3, datei.length);
		Assert.assertEquals("test.menu.a", datei[0].getId());
		Assert.assertTrue(datei[1].isSeparator());
		Assert.assertEquals("test.menu.b", datei[2].getId());
	}

	/** Verschieben an eine Position ist ein Schritt: einmal rückgängig gibt den ganzen Zustand davor */
	@Test
	public void verschiebenAnPositionEinRueckgaengigSchritt() {
		MenuSymbolLeisteDaten daten = new MenuSymbolLeisteDaten();
		daten.einlesenXmlAusString(XML);
		Element untermenu = daten.getWurzel().getChild("menu").getChild("submenu").getChild("menu");
		// A text snapshot from before the move, compared later with the state that undo restores.
		String vorher = daten.ausgabeXmlFormatiertNoDirty();
		// Moves b from index 2 to index 0, giving b, a, separator.
		daten.verschiebeItem((Element) untermenu.getChildren("item").get(1), untermenu, 0);
		Assert.assertEquals("test.menu.b", ((Element) untermenu.getChildren().get(0)).getAttributeValue("id"));
		Assert.assertEquals(vorher, daten.getUndoStack().pop(daten).ausgabeXmlFormatiertNoDirty());
		// A second pop giving null shows that the positioned move pushed exactly one undo entry.
		Assert.assertNull(daten.getUndoStack().pop(daten));
	}

	/** Ein Trenner, vor ein tiefer stehendes Element desselben Menüs gezogen, steht danach direkt vor ihm */
	@Test
	public void trennerVorEinElementDesselbenMenues() {
		MenuSymbolLeisteDaten daten = new MenuSymbolLeisteDaten();
		daten.einlesenXmlAusString("<menuleiste><menu id=\"1\"><separator id=\"4\"/><item id=\"a\"/><item id=\"b\"/></menu></menuleiste>");
		Element menu = daten.getWurzel().getChild("menu");
		// Starting from separator, a, b and dropping the separator before b gives a, separator, b.
		daten.hinzufuegenSeparatorInMenu(menu.getChild("separator"), (Element) menu.getChildren("item").get(1));
		Assert.assertEquals("separator", ((Element) menu.getChildren().get(1)).getName());
		Assert.assertEquals("b", ((Element) menu.getChildren().get(2)).getAttributeValue("id"));
	}

	/** Die Menüdatei erklärt ISO-8859-1: Umlaute kommen aus der geschriebenen Datei unverändert zurück */
	@Test
	public void umlauteUeberstehenSchreibenUndLesen() throws Exception {
		MenuSymbolLeisteDaten daten = new MenuSymbolLeisteDaten();
		// The replacement puts non-ASCII characters into the submenu's name attribute.
		daten.einlesenXmlAusString(XML.replace("Datei", "Überwachung"));
		File datei = File.createTempFile("menuleiste", ".xml");
		datei.deleteOnExit();
		daten.schreibeString(datei.getPath(), daten.ausgabeXmlFormatiert(), true);
		MenuSymbolLeisteDaten gelesen = new MenuSymbolLeisteDaten();
		gelesen.einlesenXmlAusDatei(datei.getPath());
		Assert.assertEquals("Überwachung", gelesen.getWurzel().getChild("menu").getChild("submenu").getAttributeValue("name"));
	}

	/** Speichern unter einem Pfad, der sich nicht anlegen lässt: der Aufrufer erfährt es, die Änderung bleibt ungespeichert */
	@Test
	public void nichtGeschriebeneDateiWirdGemeldet() throws Exception {
		MenuSymbolLeisteDaten daten = new MenuSymbolLeisteDaten();
		daten.einlesenXmlAusString(XML);
		Element untermenu = daten.getWurzel().getChild("menu").getChild("submenu").getChild("menu");
		daten.verschiebeItem((Element) untermenu.getChildren("item").get(1), untermenu, 0);
		// createTempFile creates a regular file, so a path beneath it cannot be created and the
		// write must fail.
		File keinOrdner = File.createTempFile("menuleiste", ".xml");
		keinOrdner.deleteOnExit();
		Assert.assertFalse(daten.schreibeString(new File(keinOrdner, "menu.xml").getPath(), daten.ausgabeXmlFormatiert(), true));
		// After the failed write the moved item still counts as unsaved.
		Assert.assertTrue(daten.istSchmutzig());
	}
}
