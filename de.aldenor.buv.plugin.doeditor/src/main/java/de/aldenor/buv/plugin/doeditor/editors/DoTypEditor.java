/*
 * Graphical editor in which the EditorDoTyp held by a DoEditorDiagramm is assembled from shapes
 * and stored in the configuration. The constructor builds the EMF adapter factory, which lives
 * until dispose. createActions adds four stacking actions that are re-evaluated on selection
 * changes. The GEF hooks supply the edit part factory for the canvas, a tree factory for the
 * outline and a cached palette. doSave converts the model's type into configuration data and
 * either overwrites the data of an existing object found by its pid, or creates a new dynamic
 * object and attaches it to the editor input.
 */
package de.aldenor.buv.plugin.doeditor.editors;

import de.aldenor.buv.plugin.dobj.editors.DobjGraphicalEditor;
import de.aldenor.buv.plugin.dobj.editors.DobjGraphicalEditorWithPalette;
import de.aldenor.buv.plugin.doeditor.DoEditorUiPlugin;
import de.aldenor.buv.plugin.doeditor.editparts.DoEditorEditPartFactory;
import de.aldenor.buv.plugin.doeditor.editparts.tree.DarstellungsObjektTreeEditPartFactory;
import de.aldenor.buv.plugin.doeditor.editpolicies.ArrangeAction;
import de.aldenor.buv.plugin.doeditor.editpolicies.ArrangementDirection;
import de.aldenor.buv.plugin.doeditor.internal.RahmenwerkService;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.provider.DoeditorItemProviderAdapterFactory;
import de.aldenor.buv.plugin.doeditor.util.DoEditorUtil;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.sys.funclib.bitctrl.modell.KonfigurationsDatum;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.konfigurationsdaten.KdDarstellungsObjektTyp;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp;
import de.aldenor.sys.funclib.dynobj.DynObjektException;

import java.io.IOException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Dieser Editor ermöglicht, aus grafischen Primitiven eine Darstellung zu erzeugen, die später auf einem
 * Datenobjekt-Diagramm verwendet werden kann.
 */
public class DoTypEditor
   //
      extends DobjGraphicalEditorWithPalette< DoEditorDiagramm >
{
	/**
	 * Identifiziert den Editor.
	 */
	public static final String EDITOR_ID = DoTypEditor.class.getName();

	/**
	 * "Property Contributor", der im Property-View Einträge einfügt, entsprechend den Modell-Eigenschaften.
	 */
	private static final String PROPERTIES = "de.aldenor.buv.plugin.doeditor.propertyContributor";

	/**
	 * Passes DoEditorDiagramm.class to the base editor as the model type and builds the adapter
	 * factory that serves item providers for model objects.
	 */
	public DoTypEditor()
	{
		super( DoEditorDiagramm.class );

		// Factory für Modellobjekte erzeugen
		adapterFactory = new ComposedAdapterFactory( ComposedAdapterFactory.Descriptor.Registry.INSTANCE );
		adapterFactory.addAdapterFactory( new ResourceItemProviderAdapterFactory() );
		adapterFactory.addAdapterFactory( new DoeditorItemProviderAdapterFactory() );
		// A ComposedAdapterFactory hands each request to the first added factory that supports the
		// type, so the reflective factory, added last, only serves objects the resource and
		// Doeditor factories do not cover.
		adapterFactory.addAdapterFactory( new ReflectiveItemProviderAdapterFactory() );
	}

	/**
	 * Built lazily by getPaletteRoot on first use and kept for the editor's lifetime.
	 */
	private PaletteRoot paletteModel;

	/**
	 * Ermöglicht es, eigene Aktionen zu der globalen Menüleiste hinzuzufügen
	 */
	@Override
	protected void createActions()
	{
		// Base actions are created first. Each ArrangeAction is then registered, and its ID is
		// listed as a selection action so the base editor re-evaluates its enablement whenever the
		// selection changes. The listed string has to equal the ID the registered action reports,
		// because the list is resolved through the registry.
		super.createActions();

		ActionRegistry registry = getActionRegistry();
		IAction action = new ArrangeAction( this, ArrangementDirection.TO_TOP );
		registry.registerAction( action );
		getSelectionActions().add( "de.aldenor.buv.plugin.doeditor.move_to_top" );

		action = new ArrangeAction( this, ArrangementDirection.UP );
		registry.registerAction( action );
		getSelectionActions().add( "de.aldenor.buv.plugin.doeditor.move_up" );

		action = new ArrangeAction( this, ArrangementDirection.DOWN );
		registry.registerAction( action );
		getSelectionActions().add( "de.aldenor.buv.plugin.doeditor.move_down" );

		action = new ArrangeAction( this, ArrangementDirection.TO_BOTTOM );
		registry.registerAction( action );
		getSelectionActions().add( "de.aldenor.buv.plugin.doeditor.move_to_bottom" );
	}

	/**
	 * Factory für Modellobjekte
	 */
	private final ComposedAdapterFactory adapterFactory;

	@Override
	public void dispose()
	{
		// Releases the adapters the composed factory created before the base editor tears down its
		// viewers.
		adapterFactory.dispose();

		super.dispose();
	}

	/**
	 * Speichert das aktuelle Diagramm in der Datenverteiler-Konfiguration.
	 *
	 * @param monitor {@inheritDoc}
	 */
	@Override
	public void doSave(final IProgressMonitor monitor)
	{
		// The input decides between the two save paths: an existing configuration object is
		// updated in place, otherwise a new one is created.
		final DarstellungsobjektTypEditorInput input =
			(DarstellungsobjektTypEditorInput) getEditorInput();

		if(input.exists()) {

			// The existing object is fetched from the object factory using the input's pid.
			final DarstellungsObjektTyp darstellungsobjektTyp = (DarstellungsObjektTyp) RahmenwerkService
				.getService().getObjektFactory().getModellobjekt(
					((DarstellungsobjektTypEditorInput) getEditorInput()).getPid());
			try {
				darstellungsobjektTyp.getKdDarstellungsObjektTyp().setDatum( 
						DoEditorUtil.konvertiere(
								getModel().getDoTyp() ) );

				// The save location is marked only after the data was written, so a failed save
				// leaves the command stack dirty and the editor still shown as modified.
				getCommandStack().markSaveLocation();
			}
			catch( ConfigurationChangeException e )
			{
				// Errors are only shown to the user, not rethrown; the monitor is cancelled so the
				// caller can tell a failed save from a successful one.
				DoEditorUiPlugin.zeigeFehler(e);
				if (monitor != null) {
					monitor.setCanceled(true);
				}
			}
			catch( IOException e )
			{
				DoEditorUiPlugin.zeigeFehler(e);
				if (monitor != null) {
					monitor.setCanceled(true);
				}
			}
		}
		else {
			try {
				// Conversion runs before the object is created, so an IOException from it stops
				// the save before anything exists in the configuration.
				KdDarstellungsObjektTyp.Daten datum = DoEditorUtil.konvertiere(
						getModel().getDoTyp() );

				DarstellungsObjektTyp darstellungsObjektTyp = (DarstellungsObjektTyp) RahmenwerkService.getService().getObjektFactory().createDynamischesObjekt(
						DarstellungsObjektTyp.class, input.getName(), input.getPid(), new KonfigurationsDatum[] { datum });
				getCommandStack().markSaveLocation();

				// The new object is attached to the input only after creation succeeded and the
				// save location was marked; if creation throws, neither step happens.
				input.setObject( darstellungsObjektTyp );
			}
			catch( DynObjektException e )
			{
				DoEditorUiPlugin.zeigeFehler(e);
				if (monitor != null) {
					monitor.setCanceled(true);
				}
			}
			catch( IOException e )
			{
				DoEditorUiPlugin.zeigeFehler(e);
				if (monitor != null) {
					monitor.setCanceled(true);
				}
			}
		}
	}

	@Override
	public Object getAdapter(Class type)
	{
		// Callers asking for EditorDoTyp receive the diagram's type object; every other adapter
		// request goes to the base editor.
		if (EditorDoTyp.class.equals(type)) {
			return getModel().getDoTyp();
		}
		return super.getAdapter(type);
	}

	@Override
	public String getContributorId()
	{
		// Ties the property view to the contributor declared under this ID.
		return PROPERTIES;
	}

	@Override
	protected EditPartFactory getEditPartFactory()
	{
		// Returns a new factory on each call; it maps every model class of the diagram to its edit
		// part.
		return new DoEditorEditPartFactory();
	}

	@Override
	protected IContentOutlinePage getOutlinePage()
	{
		// The outline reuses the base outline page but builds its tree with the Darstellungsobjekt
		// tree factory instead of the canvas factory.
		return new DobjGraphicalEditor.OutlinePage(this)
		{
			@Override
			protected EditPartFactory getEditPartFactory()
			{
				return new DarstellungsObjektTreeEditPartFactory();
			}
		};
	}

	@Override
	protected PaletteRoot getPaletteRoot()
	{
		if (paletteModel == null) {
			paletteModel = new DarstellungsobjektTypEditorPaletteFactory().createPalette();
		}
		return paletteModel;
	}

	@Override
	protected void loadProperties()
	{
		super.loadProperties();

		// Set after the base properties, so these values win over any the base sets under the same
		// keys; edit parts can read them from the viewer through getProperty.
		getGraphicalViewer().setProperty( "de.aldenor.buv.plugin.dobj.editor", true );
		getGraphicalViewer().setProperty( "de.aldenor.buv.plugin.dobj.editorType", 1 );
	}
}
