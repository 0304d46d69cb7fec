/*
 * Shows a scrollable thumbnail outline of whichever Ist or Soll state view was last selected in
 * the workbench window. createPartControl builds the canvas and registers a window-wide selection
 * listener. For each structured selection from one of those two views, the listener gets the
 * view's GraphicalViewer through getAdapter and passes its root edit part to setOutlineContent.
 * setOutlineContent creates one LightweightSystem on first use and replaces its contents with a
 * new thumbnail. dispose unregisters the listener.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.anlagendarstellung.editor.GraphicalEditorToView;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.parts.ScrollableThumbnail;
import org.eclipse.draw2d.parts.Thumbnail;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class ZustandsDarstellungOutlineView extends ViewPart {

	/**
	 * Built from the package name, so it reads
	 * "de.aldenor.buv.plugin.anlagendarstellung.views.zustandsdarstellungOutlineView".
	 */
	public static String ID = ZustandsDarstellungOutlineView.class.getPackage().getName()+".zustandsdarstellungOutlineView";
	
	private FigureCanvas _overview;

	private LightweightSystem _lws;

	/**
	 * Kept so that dispose can remove exactly this listener instance.
	 */
	private ISelectionListener _selectionListener;

	public ZustandsDarstellungOutlineView() {
		super();
	}

	public void createPartControl(Composite parent) {
		_overview = new FigureCanvas(parent, SWT.NONE);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_overview,
				"de.aldenor.buv.plugin.anlagendarstellung.outline");
		
		// Selection-Listener auf dem Workbench-Fenster: ist der selektierte Part
		// eine Ist- oder Soll-Ansicht, wird deren Inhalt in der Übersicht dargestellt.
		ISelectionService selectionService = getSite().getWorkbenchWindow().getSelectionService();
		selectionService.addSelectionListener(_selectionListener = new ISelectionListener() {
			@Override
			public void selectionChanged(IWorkbenchPart part, ISelection selection) {
				if (!(selection instanceof IStructuredSelection)) {
					return;
				}

				// Selections from any other part are ignored, so the outline keeps its last
				// content.
				if (part instanceof ZustandsDarstellungIstView || part instanceof ZustandsDarstellungSollView)
				{
					// den GraphicalViewer der Ansicht über deren Adapter holen
					GraphicalEditorToView view = (GraphicalEditorToView) part;
					GraphicalViewer viewer = (GraphicalViewer) view.getAdapter(GraphicalViewer.class);
					RootEditPart rootEditPart = viewer.getRootEditPart();
					setOutlineContent(rootEditPart);
				}
			}
		});
	}

	public void setOutlineContent(RootEditPart rootEditPart) {
		if (!_overview.isDisposed()) // das Control kann bereits verworfen sein
		{
			
			// Created only once; later calls reuse it and just swap its contents.
			if (_lws == null) {
				_lws = new LightweightSystem(_overview);
			}

			// Any other root edit part type leaves the previous thumbnail in place.
			if (rootEditPart instanceof ScalableRootEditPart) {
				ScalableRootEditPart root = (ScalableRootEditPart) rootEditPart;
				// The root figure is treated as the Viewport the thumbnail scrolls, while the
				// source below limits the picture to the printable layers.
				Thumbnail thumbnail = new ScrollableThumbnail((Viewport) root.getFigure());

				thumbnail.setBorder(new MarginBorder(3));
				thumbnail.setSource(root.getLayer(LayerConstants.PRINTABLE_LAYERS));
				_lws.setContents(thumbnail);
			}
		}
	}

	public Control getControl() {
		return _overview;
	}

	public void setFocus() {
		// getControl is null until createPartControl has run.
		if (getControl() != null) {
			getControl().setFocus();
		}
	}

	public void dispose() {
		if (_selectionListener != null) {
			getSite().getWorkbenchWindow().getSelectionService().removeSelectionListener(_selectionListener);
			// Cleared so a repeated dispose does not remove the listener twice.
			_selectionListener = null;
		}
		super.dispose();
	}

}
