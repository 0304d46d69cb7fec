/*
 * Base of a GEF editor over one EMF model of type M. setInput adapts the editor input to the model
 * class. configureGraphicalViewer installs a zoomable freeform root and the subclass's edit part
 * factory, and initializeGraphicalViewer then gives the model to the viewer as its contents. The
 * nested outline page shares the edit domain and selection synchronizer and shows the same model
 * as a tree. The dirty state comes from the command stack, and getAdapter hands out the outline,
 * the property sheet and the zoom manager.
 */
package de.aldenor.buv.plugin.dobj.editors;

import java.util.EventObject;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Basis der grafischen Editoren fuer Darstellungsobjekte: das Modell (vom Typ <code>M</code>) liefert die
 * Eingabe des Editors als Adapter; gezeigt wird es in einem zoombaren GEF-Viewer mit Gliederung und
 * Eigenschaften in Reitern. Ohne Palette zeigt der Editor nur den Viewer.
 *
 * @param <M> der Typ des Modells
 */
public abstract class DobjGraphicalEditor<M extends EObject> extends GraphicalEditorWithFlyoutPalette
		implements ITabbedPropertySheetPageContributor {

	/** Die Gliederung eines Editors als Baum seiner Edit-Parts. */
	public static class OutlinePage extends ContentOutlinePage {
		private final DobjGraphicalEditor<?> editor;

		public OutlinePage(final DobjGraphicalEditor<?> editor) {
			// The tree viewer gets its control, domain, factory and contents only later, in
			// createControl.
			super(new TreeViewer());
			this.editor = editor;
		}

		@Override
		public void createControl(final Composite parent) {
			// The control must exist before the contents are set. Registering with the editor's
			// synchronizer makes selections in the tree and in the graphical viewer follow each
			// other.
			getViewer().createControl(parent);
			getViewer().setEditDomain(editor.getEditDomain());
			getViewer().setEditPartFactory(getEditPartFactory());
			editor.getSelectionSynchronizer().addViewer(getViewer());
			getViewer().setContents(editor.getModel());
		}

		@Override
		public Control getControl() {
			return getViewer().getControl();
		}

		@Override
		public void dispose() {
			// The viewer is removed first, so the synchronizer stops forwarding selections to a
			// disposed tree.
			editor.getSelectionSynchronizer().removeViewer(getViewer());
			super.dispose();
		}

		/** @return die Fabrik der Baum-Edit-Parts */
		protected EditPartFactory getEditPartFactory() {
			return null;
		}
	}

	private final Class<M> modelClass;
	private M model;

	protected DobjGraphicalEditor(final Class<M> modelClass) {
		this.modelClass = modelClass;
		// Passing this gives the domain a non-null editor part, which
		// BaseGraphicalEditPart.isEditor checks to tell editing from display only.
		setEditDomain(new DefaultEditDomain(this));
	}

	/** @return das bearbeitete Modell */
	public M getModel() {
		return model;
	}

	@Override
	protected void setInput(final IEditorInput input) {
		super.setInput(input);
		// The input must be IAdaptable. An adapter of another type throws ClassCastException, and
		// a missing adapter leaves the model null.
		model = modelClass.cast(((IAdaptable) input).getAdapter(modelClass));
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(final Composite parent) {
		// Without a palette root, only the graphical viewer is created and there is no flyout.
		if (getPaletteRoot() != null) {
			super.createPartControl(parent);
		} else {
			createGraphicalViewer(parent);
		}
	}

	@Override
	protected PaletteRoot getPaletteRoot() {
		return null;
	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		final GraphicalViewer viewer = getGraphicalViewer();
		// getAdapter casts the root to this type to reach the ZoomManager, and the edit parts'
		// getZoomManager finds it there too.
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		viewer.setEditPartFactory(getEditPartFactory());
		loadProperties();
	}

	@Override
	protected void initializeGraphicalViewer() {
		getGraphicalViewer().setContents(getModel());
	}

	/** @return die Fabrik der Edit-Parts des Viewers */
	protected abstract EditPartFactory getEditPartFactory();

	/** @return die Gliederung oder <code>null</code> */
	protected IContentOutlinePage getOutlinePage() {
		return null;
	}

	/** Setzt die Eigenschaften des Viewers (Unterklassen ergaenzen ihre). */
	protected void loadProperties() {
		// keine Vorgaben
	}

	@Override
	protected SelectionSynchronizer getSelectionSynchronizer() {
		return super.getSelectionSynchronizer();
	}

	@Override
	protected DefaultEditDomain getEditDomain() {
		return super.getEditDomain();
	}

	@Override
	public void commandStackChanged(final EventObject event) {
		// PROP_DIRTY makes the workbench ask isDirty again, which reads the command stack, so
		// undoing back to the save point clears the dirty mark.
		firePropertyChange(PROP_DIRTY);
		super.commandStackChanged(event);
	}

	@Override
	public boolean isDirty() {
		return getCommandStack().isDirty();
	}

	@Override
	public String getContributorId() {
		// Tabbed property contributions must be registered under this editor's site id.
		return getSite().getId();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(final Class type) {
		if (type == IContentOutlinePage.class) {
			return getOutlinePage();
		}
		if (type == IPropertySheetPage.class) {
			return new TabbedPropertySheetPage(this);
		}
		// Before the viewer exists, no zoom manager is returned here and the request goes on to
		// the superclass.
		if (type == ZoomManager.class && getGraphicalViewer() != null) {
			return ((ScalableFreeformRootEditPart) getGraphicalViewer().getRootEditPart()).getZoomManager();
		}
		return super.getAdapter(type);
	}
}
