package de.aldenor.puk.config.configFile.datamodel;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Map;

import org.junit.Test;

import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ConfigurationObjectType;
import de.aldenor.dav.daf.main.config.SystemObject;

/** The offline configuration as the configuration editor and the TKA plug-ins use it. */
public class ConfigDataModelTest {
	private final ConfigDataModel _m;

	public ConfigDataModelTest() throws Exception {
		_m = new ConfigDataModel(new File("../de.aldenor.dav.daf/data/dav-standin.txt"));
	}

	@Test
	public void objekteSindConfigObjekte() {
		Map<String, ConfigurationArea> bereiche = _m.getAllConfigurationAreas();
		assertTrue(bereiche.get("kb.standIn") instanceof ConfigConfigurationArea);
		SystemObject mq = _m.getObject("mq.a8.1");
		assertTrue(mq instanceof ConfigConfigurationObject);
		assertSame(_m, mq.getDataModel());
		assertSame(mq, _m.getType("typ.messQuerschnitt").getObjects().stream().filter(o -> o.getPid().equals("mq.a8.1")).findFirst().get());
		assertTrue(_m.getAttributeGroup("atg.punktLiegtAufLinienObjekt") instanceof ConfigAttributeGroup);
		// the sets of an object are Config objects too
		assertTrue(((ConfigurationObject)mq).getObjectSet("FahrStreifen").getElements().get(0) instanceof ConfigSystemObject);
	}

	@Test
	public void aenderungenOhneDatenverteiler() throws ConfigurationChangeException {
		ConfigurationArea kb = _m.getConfigurationArea("kb.standIn");
		ConfigurationObject neu = kb.createConfigurationObject((ConfigurationObjectType)_m.getType("typ.messQuerschnitt"), "mq.neu", "Neuer MQ", null);
		assertSame(neu, _m.getObject("mq.neu"));
		assertNotNull(((ConfigurationObject)neu).getObjectSet("FahrStreifen"));
		try {
			kb.createConfigurationObject((ConfigurationObjectType)_m.getType("typ.messQuerschnitt"), "mq.neu", "Zweiter", null);
			fail("Eine vergebene Pid wird abgelehnt");
		}
		catch(ConfigurationChangeException e) {
			assertTrue(e.getMessage().contains("mq.neu"));
		}
		// a copy that takes over the pid replaces the original
		SystemObject kopie = ((ConfigConfigurationObject)neu).duplicate(Map.of("mq.neu", "mq.neu"));
		assertFalse(neu.isValid());
		assertSame(kopie, _m.getObject("mq.neu"));
		assertEquals("Neuer MQ", kopie.getName());
		assertEquals("Keine Fehler", _m.checkConsistency(java.util.List.of(new de.aldenor.dav.daf.main.config.management.ConfigAreaAndVersion(kb, kb.getModifiableVersion()))).toString());
	}
}
