/*
 * Base for views that show data from the RDS message cache and follow the online state of the
 * framework service. createPartControl is final: it builds the widgets through erzeugePartControl,
 * registers the view for service events and then brings the view online or offline. Online, the
 * view gets preInitInUIThread while the cache still loads and initInUIThread once it is ready,
 * either directly or through a CacheListener on the cache's state property. switchOnline later
 * moves changes onto the display thread.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import de.aldenor.buv.plugin.rdseditor.RdsEditorEventListener;
import de.aldenor.buv.plugin.rdseditor.internal.RahmenwerkService;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.RdsMeldungenCache;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;

/**
 * Basisklasse für alle ViewParts des Editors
 */
public abstract class AbstractViewPart extends ViewPart implements IViewPartWithCache, RdsEditorEventListener {

    private CacheListener cacheListener;
    private RdsMeldungenCache rdsMeldungenCache;

    /**
     * Fetches the cache lazily and only while the service is online. Before the first online call
     * it returns null; once fetched, the reference is kept even if the service later reports
     * offline.
     */
    protected RdsMeldungenCache getCache() {
        if (RahmenwerkService.getService().istOnline() && rdsMeldungenCache == null) {
            rdsMeldungenCache = RahmenwerkService.getService().getRdsMeldungenCache();
        }
        return rdsMeldungenCache;
    }

    protected abstract void erzeugePartControl(final Composite parent);

    @Override
    public final void createPartControl(final Composite parent) {
        erzeugePartControl(parent);
        RahmenwerkService.getService().addEventListener(this);
        if (RahmenwerkService.getService().istOnline()) {
            goOnline();
        } else {
            goOffline();
        }
    }

    private void goOnline() {
        if (RahmenwerkService.getService().isAusfuehrbar()) {
            // Without a cache nothing is initialised and no listener is registered.
            if (getCache() != null) {
                if (!getCache().isInitialisiert()) {
                    setContentDescription("Lade RDS-Meldungen...");
                    preInitInUIThread();
                } else {
                    initInUIThread();
                    if (!RahmenwerkService.getService().isAusfuehrbar()) {
                        this.setEnablement(false);
                    }
                }
                // Prevents a second listener when goOnline runs again after switching back online.
                // The listener is added in both branches so that later state changes still reach
                // the view.
                if (cacheListener == null) {
                    cacheListener = new CacheListener(this);
                    getCache().addPropertyChangeListener("state", cacheListener);
                }
            }
        } else {
            setContentDescription("Die RDS-Meldungsverwaltung kann nicht ausgeführt werden, da keine Landesmeldestelle definiert wurde.");
        }
    }

    private void goOffline() {
        clearViewer();
        setEnablement(false);
        // The message tells a missing ObjektFactory apart from plain offline mode. After it is
        // set, the menu and toolbar contributions are removed.
        String fehlerMeldung = RahmenwerkService.getService().getObjektFactory() == null
                ? "Diese Ansicht kann nicht angezeigt werden (ObjektFactory fehlt)!"
                : "Diese Ansicht ist im Offline-Modus nicht verfügbar!";
        setContentDescription(fehlerMeldung);
        final IActionBars actionBars = getViewSite().getActionBars();
        actionBars.getMenuManager().removeAll();
        actionBars.getToolBarManager().removeAll();
        actionBars.updateActionBars();
    }

    protected void clearViewer() {
    }

    protected abstract void setEnablement(final boolean aktivieren);

    @Override
    public void dispose() {
        RahmenwerkService.getService().removeEventListener(this);
        // getCache may fetch the cache here for the first time. The listener is removed only if
        // one was registered.
        if (getCache() != null && cacheListener != null) {
            getCache().removePropertyChangeListener("state", cacheListener);
        }
        cacheListener = null;
        super.dispose();
    }

    private static class CacheListener implements PropertyChangeListener {
        final IViewPartWithCache viewPart;

        public CacheListener(final IViewPartWithCache viewPart) {
            Assert.isNotNull(viewPart);
            this.viewPart = viewPart;
        }

        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            // Only the state values "started" and "initialized" trigger work: started leads to
            // preInitInUIThread, initialized to initInUIThread, and any other value is ignored.
            // The UIJob runs the call in the UI thread, as IViewPartWithCache requires.
            final boolean initialisiert = "initialized".equals(evt.getNewValue());
            final boolean started = "started".equals(evt.getNewValue());
            if (initialisiert || started) {
                final UIJob uiJob = new UIJob("") {
                    @Override
                    public IStatus runInUIThread(final IProgressMonitor monitor) {
                        if (started) {
                            viewPart.preInitInUIThread();
                        } else if (initialisiert) {
                            viewPart.initInUIThread();
                        }
                        return Status.OK_STATUS;
                    }
                };
                uiJob.schedule();
            }
        }
    }

    @Override
    public void switchOnline(final boolean online) {
        // asyncExec runs the switch later on the display thread, so the calling thread never
        // touches the widgets.
        getViewSite().getShell().getDisplay().asyncExec(() -> {
            if (online) {
                goOnline();
            } else {
                goOffline();
            }
        });
    }

}
