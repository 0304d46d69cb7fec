/*
 * Starts an embedded OSGi framework and runs the TMC editor activator through start and stop. It
 * checks that getDefault returns the instance only while the plug-in is started, and that an
 * unknown image path yields null.
 */
package de.aldenor.buv.plugin.tmceditor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.swt.widgets.Display;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Der Aktivator des TMC-Editors: Instanz während er läuft, ein unbekanntes Bild ergibt null.
 */
public class TMCEditorPluginTest {

	@Test
	public void startenBildUndStoppen() throws Exception {
		// Creates or fetches the SWT display on this thread before the plug-in is started.
		Display.getDefault();
		// Uses the first FrameworkFactory found on the classpath. A fresh temporary storage
		// directory keeps each run apart from earlier ones.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString()));
		framework.start();
		TMCEditorPlugin plugin = new TMCEditorPlugin();
		plugin.start(framework.getBundleContext());
		assertSame(plugin, TMCEditorPlugin.getDefault());
		// The path names an image that is expected not to exist.
		assertNull(plugin.getImage("icons/unbekannt.png"));
		plugin.stop(framework.getBundleContext());
		assertNull(TMCEditorPlugin.getDefault());
		framework.stop();
	}
}
