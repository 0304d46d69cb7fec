/*
 * Edit part for an EmbeddedDoForm. It shows the referenced Darstellungsobjekt type inside the
 * edited type by building a separate DoModel for it and making that model its only child. The
 * figure's scale follows the zoom while the part is active. Notifications that set feature 1 or 3
 * refresh the visuals; all others go to the base part.
 */
package de.aldenor.buv.plugin.doeditor.editparts;

import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.doeditor.figures.EmbeddDoFormFigure;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz;
import de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm;
import de.aldenor.buv.plugin.doeditor.model.impl.EditorDoTypReferenzImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;

/**
 * Bindet Darstellungsobjekte in einem Darstellungsobjekttyp ein. Für den eingebetteten Typ wird dabei ein
 * eigenes Modell erzeugt.
 */
public class EmbeddedDOEditPart
	//
	extends VisibleFormEditPart< EmbeddedDoForm, EmbeddDoFormFigure >
{
	/**
	 * Die einzubettenden dynamischen Objekte
	 */
	private List<DoModel> embeddedChildren;

	/**
	 * Liefert das Figure zu dem Modell dieses EditParts
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	protected EmbeddDoFormFigure createFigure()
	{
		return new EmbeddDoFormFigure( getModel() );
	}

	@Override
	public void activate()
	{
		super.activate();
		getZoomManager().addZoomListener( this );
	}

	@Override
	public void deactivate()
	{
		// Removed before the base deactivation, pairing the registration in activate.
		getZoomManager().removeZoomListener( this );
		super.deactivate();
	}

	/**
	 * Liefert die Modell-Kinder dieses EditParts
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	protected List< ? > getModelChildren()
	{
		// The list is built on the first call and kept afterwards; later changes to the form's
		// reference do not rebuild it.
		if( embeddedChildren == null )
		{

			EditorDoTypReferenz referenz = getModel().getDarstellungsObjektTyp();
			DarstellungsObjektTyp darstellungsObjektTyp = (DarstellungsObjektTyp) referenz.getSystemObjekt();
			// A new reference is created and given the same system object, so the embedded model
			// is built from its own reference rather than the one held by the form.
			EditorDoTypReferenzImpl doTyp = (EditorDoTypReferenzImpl) DoeditorFactory.eINSTANCE.createEditorDoTypReferenz();

			doTyp.setSystemObjekt( darstellungsObjektTyp );
			DoModel model = doTyp.createModel();
			embeddedChildren = Collections.singletonList(model);
		}
		return embeddedChildren;
	}

	@Override
	public void notifyChanged( final Notification notification )
	{
		final int type = notification.getEventType();
		final int featureId = notification.getFeatureID( EmbeddedDoForm.class );
		switch( type )
		{
			// A SET of feature 1 or 3 only refreshes the visuals; every other SET and every other
			// event type is handled by the base part.
			case Notification.SET:
				switch (featureId)
				{
					case 1:
					case 3:
						refreshVisuals();
						break;
					default:
						super.notifyChanged(notification);
						return;
				}
				break;
			default:
				super.notifyChanged( notification );
				break;
		}
	}

	@Override
	public void zoomChanged( final double zoom )
	{
		EmbeddDoFormFigure figure = getFigure();
		// The figure's scale tracks the viewer zoom directly; for example, a zoom of 2.0 sets
		// scale 2.0.
		figure.setScale( zoom );
	}
}
