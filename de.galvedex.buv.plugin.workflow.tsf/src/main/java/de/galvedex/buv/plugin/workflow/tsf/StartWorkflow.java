/*
 * At workbench early startup, schedules a one-shot timer task that, after 5000 ms on a named
 * background thread, obtains the singleton instances of the three DaV communication classes. This
 * defers their creation away from the startup call itself.
 */
package de.galvedex.buv.plugin.workflow.tsf;

import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFWeiterSchalten;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFWorkflow;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.ui.IStartup;

public class StartWorkflow implements IStartup {

    @Override
    public void earlyStartup() {

        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // Only the side effect of getInstance matters here; the instances are created in
                // this order and the returned references are discarded.
                DaVKomTSFSteuerung.getInstance();
                DaVKomTSFWorkflow.getInstance();
                DaVKomTSFWeiterSchalten.getInstance();
            }
        };
        Timer timer = new Timer("Workflow Startup"); //$NON-NLS-1$

        // Start Timer verzögert
        long delay = 5000L; // Millisekunden
        timer.schedule(task, delay);
    }

}
