/*
 * Builds the common part of the parameter-copy views: the subclass supplies a copy viewer, which
 * becomes the content viewer and selection provider and receives Parameter arrays through
 * setInput. createPartControl uses the given parent directly as panel, attaches the content
 * provider and registers the 'verbunden' and 'kurzinfo' listeners that the base dispose removes.
 * On reconnection the view reloads its current input behind a wait cursor instead of loading a new
 * root object.
 */
package de.aldenor.buv.plugin.param.views;

import de.aldenor.buv.plugin.param.internal.ParamPlugin;
import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginContentProvider;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginLabelProvider;
import de.aldenor.buv.plugin.param.provider.StandardParamPluginLabelProvider;
import de.aldenor.buv.plugin.param.viewer.AbstractParameterKopierenViewer;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.puk.param.lib.ParameterClientException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Abstrakte Basisklasse fuer Ansichten in denen Parameter kopiert werden koennen 
 */
public abstract class AbstractParameterKopierenView extends AbstractParamPluginView  {


	/**
	 * Joins one token per parameter with commas, each token being object pid, type pid,
	 * attribute-group pid and the getSim value separated by '-'. Example: two parameters give
	 * 'o1-t1-a1-0,o2-t1-a1-0', and an empty array gives ''. The array and its elements must not be
	 * null.
	 */
	public static String buildSecondaryId(final Parameter[] parameters) {
		StringBuilder b = new StringBuilder();
		for (int loop = 0; loop < parameters.length; loop ++) {
			Parameter parameter = parameters[loop];
			if (loop > 0) {
				b.append(',');
			}
			b.append(parameter.getObjekt().getPid()).append('-').append(parameter.getTyp().getPid()).append('-').append(parameter.getAtg().getPid()).append('-').append(parameter.getSim());
		}
		return b.toString();
	}
	
	/**
	 * Liefert den zu verwendenen Viewer
	 * 
	 * @param parent Parent-{@link Composite}
	 * @return Viewer zum Kopieren von Parametern
	 */
	protected abstract AbstractParameterKopierenViewer createParameterKopierenViewer(Composite parent);
	
	/**
    * {@inheritDoc}
    */
	public void createPartControl(final Composite parent) {
		setPanel(parent);
		setContentViewer(createParameterKopierenViewer(parent));

		// getContentProvider returns a new provider here because the viewer has none yet; from the
		// next call on it returns this attached instance, so the 'kurzinfo' listener below is
		// added to the same provider that dispose removes it from.
		getContentViewer().setContentProvider(getContentProvider());
		
		// The initial state reflects the current connection; later changes arrive through the
		// 'verbunden' listener.
		setControlsState(RahmenwerkService.getService().getObjektFactory().isVerbunden());
		RahmenwerkService.getService().getObjektFactory().addPropertyChangeListener("verbunden", this);
		getContentProvider().addPropertyChangeListener("kurzinfo", this);
		
		getSite().setSelectionProvider(getContentViewer());
		
	}

	/**
    * {@inheritDoc}
    */
	protected AbstractParamPluginLabelProvider getLabelProvider() {
		
		AbstractParamPluginLabelProvider provider = null;
		
        // Uses the viewer's label provider when it is one of the plug-in's label providers,
        // otherwise returns a new StandardParamPluginLabelProvider on each call.
        if (getContentViewer() != null && getContentViewer().getLabelProvider() != null && getContentViewer().getLabelProvider() instanceof AbstractParamPluginLabelProvider) {
        	provider = (AbstractParamPluginLabelProvider)getContentViewer().getLabelProvider();
        } else {
            provider = new StandardParamPluginLabelProvider();
        } 
        return provider;        
	}


	/**
    * {@inheritDoc}
    */
	public void verbindungAufgebaut() {
		// Overrides the base behaviour: the input object is kept and the content provider reloads
		// it, but only when the viewer's provider is an AbstractParamPluginContentProvider.
		setControlsState(true);
		if ((getPanel() != null) && (getPanel().getDisplay() != null) && !getPanel().getDisplay().isDisposed()) {
			getPanel().getDisplay().asyncExec(() -> {
				if (getContentViewer() != null && getContentViewer().getContentProvider() instanceof AbstractParamPluginContentProvider) {
					Display display = PlatformUI.getWorkbench().getDisplay();
					Shell shell = display.getActiveShell();
					Cursor waitCursor = null;
					try {
						// The wait cursor is set only when the workbench display has an active
						// shell.
						if (shell != null) { 
							waitCursor = new Cursor(Display.getDefault(), SWT.CURSOR_WAIT);
							shell.setCursor(waitCursor);
						}
						((AbstractParamPluginContentProvider)getContentViewer().getContentProvider()).reloadCurrentInput(true);
					} catch (ParameterClientException e) {
						// A ParameterClientException is logged as a warning and the view keeps its
						// state; other runtime exceptions propagate after the finally block.
						ParamPlugin.getDefault().getLogger().warning(e.getLocalizedMessage(), e);
					} finally {
						// The cursor is reset and disposed in every case, since an SWT cursor
						// holds a system resource until it is disposed.
						if (shell != null) {
							shell.setCursor(null);
						}
						if (waitCursor != null) {
							waitCursor.dispose();
							waitCursor = null;
						}
					}
				}
			});
		}
	}


	/**
	 * Setzt den Parameter, fuer den diese Ansicht dargestellt wird.
	 * 
	 * @param parameter darzustellende Parameter
	 */
	public void setInput(final Parameter[] parameter) {		
		// Must be called after createPartControl. The input is applied later on the UI thread and
		// is dropped without error if the panel has been disposed.
		if (getContentViewer() == null) {
			throw new IllegalStateException("ContentViewer muss gesetzt sein, bevor Input zugewiesen werden kann!");
		}
		if ((getPanel() != null) && !getPanel().isDisposed()) {
			getPanel().getDisplay().asyncExec(() -> getContentViewer().setInput(parameter));
		}
	}
	
}
