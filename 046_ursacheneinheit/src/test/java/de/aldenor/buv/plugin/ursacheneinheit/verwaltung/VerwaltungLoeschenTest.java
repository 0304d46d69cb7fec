package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.junit.Test;

/**
 * "Löschen" der Verwaltungssicht: die Ursacheneinheit (ein dynamisches Objekt) verlässt die Menge UrsachenEinheiten der
 * SBA und wird ungültig.
 */
public class VerwaltungLoeschenTest extends StandInTestBasis {

	@Test
	public void loeschenEntferntDieUrsacheneinheitAusDerMenge() throws Exception {
		// die Instanz haelt die Verbindung, mit der sie erzeugt wurde: hier die zum Stand-in dieser Klasse
		final Field instanz = DaVKommunikation.class.getDeclaredField("_instanz");
		instanz.setAccessible(true);
		instanz.set(null, null);
		final ConfigurationObject sba = (ConfigurationObject) dav.getDataModel().getObject("sba.a8");
		final SystemObject ue = dav.getDataModel().getObject("ue.tempo.a8.2");
		assertTrue(sba.getObjectSet("UrsachenEinheiten").getElements().contains(ue));
		final DaVKommunikation kommunikation = DaVKommunikation.getInstanz();
		kommunikation.anmeldenNeu(sba);
		kommunikation.loescheUrsachenEinheitEintrag("ue.tempo.a8.2");
		assertFalse(sba.getObjectSet("UrsachenEinheiten").getElements().contains(ue));
		assertFalse(ue.isValid());
	}
}
