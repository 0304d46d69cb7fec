/*
 * Boots an Equinox framework in its own storage and installs every jar from rw.dir/plugins except
 * the framework and launcher jars. It resolves them as one batch and tries to start each bundle
 * that stayed unresolved, to get its error. All problems are gathered into one string, so a single
 * failure lists every broken bundle.
 */
package de.aldenor.buv.rw.rw;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.launch.EquinoxFactory;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.wiring.FrameworkWiring;

/** Installiert alle Bundles des zusammengebauten Programms in ein Equinox und prüft, dass jedes aufgelöst wird. */
public class BundleAufloesungIT {

	@Test
	public void alleBundlesWerdenAufgeloest() throws Exception {
		Map<String, String> konfiguration = new HashMap<>();
		konfiguration.put("org.osgi.framework.storage", System.getProperty("rw.dir") + "-aufloesung");
		// Cleaning the storage on first init keeps bundles installed by earlier runs from taking
		// part in resolution.
		konfiguration.put("org.osgi.framework.storage.clean", "onFirstInit");
		Framework framework = new EquinoxFactory().newFramework(konfiguration);
		framework.start();
		try {
			List<Bundle> bundles = new ArrayList<>();
			StringBuilder fehler = new StringBuilder();
			for(File jar : new File(System.getProperty("rw.dir"), "plugins").listFiles()) {
				// The framework jar runs the framework itself and the launcher only boots it, so
				// neither is installed as a bundle.
				if(!jar.getName().startsWith("org.eclipse.osgi_") && !jar.getName().startsWith("org.eclipse.equinox.launcher-")) {
					Bundle bundle = framework.getBundleContext().installBundle("reference:file:" + jar.getAbsolutePath());
					bundles.add(bundle);
					// A jar without a symbolic name has no OSGi manifest headers.
					if(bundle.getSymbolicName() == null) {
						fehler.append("Kein OSGi-Bundle: ").append(jar.getName()).append('\n');
					}
				}
			}
			framework.adapt(FrameworkWiring.class).resolveBundles(bundles);
			for(Bundle bundle : bundles) {
				// A bundle still INSTALLED after resolveBundles did not resolve, and starting it
				// throws a BundleException whose message gives the reason; START_TRANSIENT keeps
				// that start from being persisted.
				if(bundle.getState() == Bundle.INSTALLED) {
					try {
						bundle.start(Bundle.START_TRANSIENT);
					}
					catch(BundleException e) {
						fehler.append(e.getMessage()).append('\n');
					}
				}
			}
			// Comparing against "" puts every collected error into the failure message.
			assertEquals("", fehler.toString());
		}
		finally {
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
