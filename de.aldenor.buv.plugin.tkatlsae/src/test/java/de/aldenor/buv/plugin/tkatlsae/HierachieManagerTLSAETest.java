/*
 * The first test builds a KBHierarchie from a file-based data model with HierachieManagerTLSAE. It
 * checks that the DE of one EAK appear below it with type DE, and that new DE are refused directly
 * under the area but allowed below an EAK. The second test starts an OSGi framework and the
 * activator so that HOT_TLSAE can reach the data model. It then checks that a DE subtype resolves
 * to the DE type information while EAK rejects it.
 */
package de.aldenor.buv.plugin.tkatlsae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.KBHierarchie;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Der Hierarchiemanager des TKA-TLSAE auf den TLS-Geräten des Stand-ins: EAK mit ihren DE, eine
 * unzulässige Neuanlage; die Typinformation eines Untertyps der DE.
 */
public class HierachieManagerTLSAETest {

	@Test
	public void eakMitDeUndNeuanlageNurUnterEak() throws Exception {
		final ConfigDataModel dataModel = new ConfigDataModel(new File("../stubs/de.aldenor.dav.daf/data/dav-standin.txt"));
		final HierachieManagerTLSAE manager = new HierachieManagerTLSAE();
		final KBHierarchie hierarchie = new KBHierarchie(dataModel, manager);
		final ConfigurationArea kb = dataModel.getConfigurationArea("kb.standIn");
		hierarchie.kbHinzufuegen(kb);

		final List<HierarchieObjekt> eaks = hierarchie.getUntergeordneteObjekte(kb);
		// get() throws if the data model holds no EAK with this PID, so the test fails there and
		// not at a later assertion.
		final HierarchieObjekt eak = eaks.stream().filter(ho -> ho.getSystemObjekt(0).getPid().equals("eak.aldenor.1")).findFirst().get();
		final List<HierarchieObjekt> des = hierarchie.getUntergeordneteObjekte(eak);
		assertEquals("de.aldenor.1.1", des.get(0).getSystemObjekt(0).getPid());
		assertEquals(HOT_TLSAE.DE, des.get(0).getHierarchieObjektTyp());

		// A DE may not be created directly in the configuration area, only below an EAK.
		assertTrue(manager.pruefeNeuanlageVerboten(kb, HOT_TLSAE.DE));
		assertTrue(!manager.pruefeNeuanlageVerboten(eak, HOT_TLSAE.DE));
	}

	@Test
	public void untertypDerDeHatDieTypinformationDerDe() throws Exception {
		// A real framework with a temporary storage directory supplies the BundleContext that the
		// activator's start expects.
		final Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString()));
		framework.start();
		final TkaTlsAeActivator plugin = new TkaTlsAeActivator();
		// start sets the static instance, which HOT_TLSAE.getTypInfo reads through getDefault.
		plugin.start(framework.getBundleContext());
		// The data model must be set before the lookup, otherwise getTypInfo finds no data model
		// and returns null.
		plugin.getDatenSpeicher().setConfigDataModel(new ConfigDataModel(new File("../stubs/de.aldenor.dav.daf/data/dav-standin.txt")));
		try {
			assertEquals("typ.de", HOT_TLSAE.DE.getTypInfo("typ.deVlt").getTyp());
			// typ.deVlt does not inherit from typ.eak, so EAK returns null.
			assertNull(HOT_TLSAE.EAK.getTypInfo("typ.deVlt"));
		} finally {
			// The framework is stopped even when an assertion fails, which leaves no running
			// framework behind.
			framework.stop();
		}
	}
}
