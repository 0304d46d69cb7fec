/*
 * Hosts a GEF graphical viewer inside a workbench view. The constructor creates the view's edit
 * domain. createPartControl builds a scrolling viewer and then registers, configures, hooks and
 * initializes it in that order, and subclasses supply the content in initializeGraphicalViewer.
 * The context menu is rebuilt each time it opens, from the action id of the selected edit part.
 * getAdapter exposes the viewer, command stack, edit domain, action registry and zoom manager, and
 * the inner Legende collects legend items from the viewer's edit parts.
 */
package de.aldenor.buv.plugin.anlagendarstellung.editor;

import de.aldenor.buv.rw.basislib.legende.ILegendeBaustein;
import de.aldenor.buv.rw.basislib.legende.ITreeLegende;

import java.util.ArrayList;
import java.util.List;

import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.DoMitVerbLinieEditPart;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.core.commands.Command;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Ein GEF-Grafikeditor als View: haelt Edit-Domain, GraphicalViewer und die Aktionen, so wie der
 * GraphicalEditor von GEF es fuer Editoren tut.
 */
public abstract class GraphicalEditorToView extends ViewPart {

	/** Edit-Domain des Views */
	private DefaultEditDomainViewPart _editDomain;

	/** Der GraphicalViewer */
	private GraphicalViewer _graphicalViewer;

	/** Die Aktionen des Views */
	private ActionRegistry _actionRegistry;

	public GraphicalEditorToView() {
		// Created here so the domain exists before createPartControl adds the viewer to it. A
		// domain set later with setEditDomain does not receive viewers that were added earlier.
		_editDomain = new DefaultEditDomainViewPart(this);
	}

	@Override
	public void createPartControl(final Composite parent) {
		createGraphicalViewer(parent);
	}

	/**
	 * Erzeugt den GraphicalViewer auf dem Composite, konfiguriert und initialisiert ihn.
	 */
	protected void createGraphicalViewer(final Composite parent) {
		final GraphicalViewer viewer = new ScrollingGraphicalViewer();
		// The SWT control must exist before configureGraphicalViewer and hookGraphicalViewer
		// access getControl().
		viewer.createControl(parent);
		// Must come before the following steps, which all read the viewer through
		// getGraphicalViewer().
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}

	protected void configureGraphicalViewer() {
		getGraphicalViewer().getControl().setBackground(ColorConstants.listBackground);
	}

	/**
	 * Meldet den Viewer als Selektionsquelle an; sein Kontextmenue zeigt die Kontextmenue-Aktion des
	 * Typs des ausgewaehlten Darstellungsobjekts.
	 */
	protected void hookGraphicalViewer() {
		// Makes the viewer's selection the view's selection, so workbench selection listeners see
		// the selected edit parts.
		getSite().setSelectionProvider(getGraphicalViewer());
		final MenuManager menuManager = new MenuManager();
		// The menu is emptied before each showing, so the listener below builds it from scratch
		// and entries from earlier selections do not pile up.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(final IMenuManager manager) {
				// Only the first selected element counts. An empty selection yields null, and then
				// no entry is added.
				final Object obj = ((IStructuredSelection) getGraphicalViewer().getSelection()).getFirstElement();
				final String id = (obj instanceof DoMitVerbLinieEditPart) ? ((DoMitVerbLinieEditPart) obj)
						.holeAktionsId("KontextMenueId") : null;
				// Without an action id, or without a matching configuration element, the menu
				// stays empty.
				final IConfigurationElement element = (id == null) ? null : DoMitVerbLinieEditPart.holeAktion(id);
				if (element != null) {
					// The element's "label" attribute becomes the entry text. Running the entry
					// executes the id captured when the menu was built.
					manager.add(new Action(element.getAttribute("label")) {
						@Override
						public void run() {
							DoMitVerbLinieEditPart.fuehreAktionAus(id);
						}
					});
				}
			}
		});
		// The menu is attached to the viewer's control, so it opens on a right click anywhere in
		// the viewer.
		getGraphicalViewer().getControl().setMenu(menuManager.createContextMenu(getGraphicalViewer().getControl()));
	}

	/**
	 * Setzt den Inhalt des Viewers, nachdem er erzeugt und konfiguriert wurde.
	 */
	protected abstract void initializeGraphicalViewer();

	public GraphicalViewer getGraphicalViewer() {
		return _graphicalViewer;
	}

	public void setGraphicalViewer(final GraphicalViewer viewer) {
		// The viewer joins the edit domain before the field is set, so the domain's tools handle
		// its events.
		getEditDomain().addViewer(viewer);
		_graphicalViewer = viewer;
	}

	protected DefaultEditDomainViewPart getEditDomain() {
		return _editDomain;
	}

	protected void setEditDomain(final DefaultEditDomainViewPart editDomain) {
		_editDomain = editDomain;
	}

	protected CommandStack getCommandStack() {
		return getEditDomain().getCommandStack();
	}

	protected ActionRegistry getActionRegistry() {
		// Created on first use. Because dispose calls this getter, a registry is created and
		// disposed even if it was never used.
		if (_actionRegistry == null) {
			_actionRegistry = new ActionRegistry();
		}
		return _actionRegistry;
	}

	/**
	 * Liefert die Aktion mit der ID: aus den Aktionen des Views oder, wenn ein Plugin einen Befehl
	 * dieser ID beitraegt, eine Aktion, die ihn ausfuehrt; sonst null.
	 */
	protected IAction holeAction(final String id) {
		// Actions in the registry take precedence over a workbench command with the same id.
		final IAction action = getActionRegistry().getAction(id);
		if (action != null) {
			return action;
		}
		// A missing command service or an undefined command gives null.
		final ICommandService commands = getSite().getService(ICommandService.class);
		final Command command = (commands == null) ? null : commands.getCommand(id);
		if (command == null || !command.isDefined()) {
			return null;
		}
		// The returned action uses the id as its text. Every exception from executing the command
		// through the handler service is rethrown as an IllegalStateException.
		return new Action(id) {
			@Override
			public void run() {
				try {
					getSite().getService(IHandlerService.class).executeCommand(id, null);
				}
				catch (final Exception e) {
					throw new IllegalStateException(e);
				}
			}
		};
	}

	/**
	 * Legende des Views: die Legendenbausteine der Edit-Parts des GraphicalViewers.
	 */
	protected class Legende implements ITreeLegende {

		/**
		 * The view is read again on every call, so the legend follows a viewer set after the
		 * legend was created.
		 */
		private final GraphicalEditorToView _view;

		public Legende(final GraphicalEditorToView view) {
			_view = view;
		}

		public Corner getDefaultCorner() {
			return Corner.TopRight;
		}

		public Control getControl() {
			// Returns null until the view's viewer exists.
			return _view.getGraphicalViewer() == null ? null : _view.getGraphicalViewer().getControl();
		}

		public List<ILegendeBaustein> getBausteine() {
			final List<ILegendeBaustein> bausteine = new ArrayList<ILegendeBaustein>();
			if (_view.getGraphicalViewer() != null) {
				// The registry can map several keys to the same part, so the contains check keeps
				// each part once. The order follows the registry's iteration order.
				for (final Object part : _view.getGraphicalViewer().getEditPartRegistry().values()) {
					if (part instanceof ILegendeBaustein && !bausteine.contains(part)) {
						bausteine.add((ILegendeBaustein) part);
					}
				}
			}
			return bausteine;
		}
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Object getAdapter(final Class adapter) {
		// Both viewer interfaces resolve to the same viewer instance.
		if (adapter == GraphicalViewer.class || adapter == EditPartViewer.class) {
			return getGraphicalViewer();
		}
		if (adapter == CommandStack.class) {
			return getCommandStack();
		}
		if (adapter == EditDomain.class) {
			return getEditDomain();
		}
		if (adapter == ActionRegistry.class) {
			return getActionRegistry();
		}
		// The zoom manager is read from the viewer property keyed by the class name string. If
		// that property is unset, the result is null; if there is no viewer, the request falls
		// through to super.
		if (adapter == ZoomManager.class && getGraphicalViewer() != null) {
			return getGraphicalViewer().getProperty(ZoomManager.class.toString());
		}
		return super.getAdapter(adapter);
	}

	@Override
	public void dispose() {
		// The registry's actions are disposed before the view itself.
		getActionRegistry().dispose();
		super.dispose();
	}
}
