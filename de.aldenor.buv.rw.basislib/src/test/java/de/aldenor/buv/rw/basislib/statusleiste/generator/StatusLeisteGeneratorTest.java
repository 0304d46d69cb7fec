/*
 * Checks the status line chain end to end: two items registered through the shared access
 * singleton appear as id-carrying children of the management root, can be reordered, undone and
 * redone, written to and read back from XML, and the generator then places them into the manager
 * in that order. Both singletons are shared state, so the first assertion only holds when nothing
 * else is registered beforehand.
 */
package de.aldenor.buv.rw.basislib.statusleiste.generator;

import de.aldenor.buv.rw.rw.statusleiste.StatusLeisteZugriff;
import de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur.StatusLeisteVerwaltung;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.StatusLineContributionItem;
import org.eclipse.jface.action.StatusLineManager;
import org.jdom.Element;
import org.junit.Assert;
import org.junit.Test;

/**
 * Statusleiste: angemeldete Elemente erscheinen in der Struktur, werden umsortiert, rückgängig gemacht, wiederholt, als
 * XML geschrieben und gelesen und in dieser Reihenfolge in die Statusleiste gesetzt.
 */
public class StatusLeisteGeneratorTest {

	@Test
	public void sortierenRueckgaengigUndErzeugen() {
		StatusLineManager manager = new StatusLineManager();
		StatusLeisteZugriff zugriff = StatusLeisteZugriff.getInstanz();
		zugriff.setStatusLeistenManager(manager);
		zugriff.registriereStatusZeilenElement("test.a", "A", new StatusLineContributionItem("test.a"));
		zugriff.registriereStatusZeilenElement("test.b", "B", new StatusLineContributionItem("test.b"));
		StatusLeisteVerwaltung verwaltung = StatusLeisteVerwaltung.getInstanz();
		Assert.assertEquals("test.a,test.b", ids(verwaltung));

		// Child 1 is test.b; moving it to index 0 yields the order test.b,test.a.
		verwaltung.verschiebeXmlElement((Element) verwaltung.getWurzel().getChildren().get(1), 0);
		Assert.assertEquals("test.b,test.a", ids(verwaltung));
		// The XML is taken after the move, so reading it back at the end restores test.b,test.a.
		String xml = verwaltung.schreibeSortierungInXmlString();
		Assert.assertTrue(verwaltung.aktionUndo());
		Assert.assertEquals("test.a,test.b", ids(verwaltung));
		Assert.assertTrue(verwaltung.aktionRedo());
		Assert.assertEquals("test.b,test.a", ids(verwaltung));
		// The single redo before this one emptied the redo history.
		Assert.assertFalse("nichts mehr zu wiederholen", verwaltung.aktionRedo());
		Assert.assertFalse("unlesbarer Text ändert nichts", verwaltung.leseSortierungAusXmlString("<menu/>"));
		Assert.assertTrue(verwaltung.leseSortierungAusXmlString(xml));

		StatusLeisteGenerator.getInstanz().generiereStatusLeiste();
		StringBuilder sb = new StringBuilder();
		for(IContributionItem item : manager.getItems()) {
			// Group markers are skipped so only the registered items are compared.
			if(!item.isGroupMarker()) {
				sb.append(sb.length() > 0 ? "," : "").append(item.getId());
			}
		}
		Assert.assertEquals("test.b,test.a", sb.toString());
		zugriff.entferneAlleStatusZeilenElemente();
		Assert.assertNull(manager.find("test.a"));
	}

	/**
	 * Joins the id attributes of the root's children with commas, e.g. test.a,test.b.
	 */
	private static String ids(StatusLeisteVerwaltung verwaltung) {
		StringBuilder sb = new StringBuilder();
		for(Object kind : verwaltung.getWurzel().getChildren()) {
			sb.append(sb.length() > 0 ? "," : "").append(((Element) kind).getAttributeValue("id"));
		}
		return sb.toString();
	}
}
