package de.aldenor.buv.plugin.doeditor.model.util;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.doeditor.model.AttributeDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BackgroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BackgroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BildForm;
import de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderColorParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderColorZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.BorderWidthZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.BorderedForm;
import de.aldenor.buv.plugin.doeditor.model.ColorParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.EditorDoModel;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;
import de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm;
import de.aldenor.buv.plugin.doeditor.model.ExternalDoForm;
import de.aldenor.buv.plugin.doeditor.model.FlaechenForm;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.FontDataAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.FontDataParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.FontDataZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ForegroundZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.Identidy;
import de.aldenor.buv.plugin.doeditor.model.IntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.LinienForm;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.PolygonForm;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;
import de.aldenor.buv.plugin.doeditor.model.PunktForm;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.plugin.doeditor.model.RotatableForm;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.StringParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.StringZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextForm;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;
import de.aldenor.buv.plugin.doeditor.model.ZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomableForm;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage
 * @generated
 */
public class DoeditorAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static DoeditorPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public DoeditorAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DoeditorPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation
	 * returns <code>true</code> if the object is either the model's package or is an instance object of the model. <!--
	 * end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(final Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected DoeditorSwitch<Adapter> modelSwitch = new DoeditorSwitch<Adapter>() {
		@Override
		public Adapter caseVisibleForm(final VisibleForm object) {
			return createVisibleFormAdapter();
		}

		@Override
		public Adapter caseRotatableForm(final RotatableForm object) {
			return createRotatableFormAdapter();
		}

		@Override
		public Adapter caseBorderedForm(final BorderedForm object) {
			return createBorderedFormAdapter();
		}

		@Override
		public Adapter caseZoomableForm(final ZoomableForm object) {
			return createZoomableFormAdapter();
		}

		@Override
		public Adapter casePunktForm(final PunktForm object) {
			return createPunktFormAdapter();
		}

		@Override
		public Adapter caseBildForm(final BildForm object) {
			return createBildFormAdapter();
		}

		@Override
		public Adapter caseTextForm(final TextForm object) {
			return createTextFormAdapter();
		}

		@Override
		public Adapter casePolylineForm(final PolylineForm object) {
			return createPolylineFormAdapter();
		}

		@Override
		public Adapter casePolygonForm(final PolygonForm object) {
			return createPolygonFormAdapter();
		}

		@Override
		public Adapter caseFlaechenForm(final FlaechenForm object) {
			return createFlaechenFormAdapter();
		}

		@Override
		public Adapter caseEllipseForm(final EllipseForm object) {
			return createEllipseFormAdapter();
		}

		@Override
		public Adapter caseRechteckForm(final RechteckForm object) {
			return createRechteckFormAdapter();
		}

		@Override
		public Adapter caseLinienForm(final LinienForm object) {
			return createLinienFormAdapter();
		}

		@Override
		public Adapter caseDecorator(final Decorator object) {
			return createDecoratorAdapter();
		}

		@Override
		public Adapter caseTextDecorator(final TextDecorator object) {
			return createTextDecoratorAdapter();
		}

		@Override
		public Adapter caseAttributeDecorator(final AttributeDecorator object) {
			return createAttributeDecoratorAdapter();
		}

		@Override
		public Adapter caseIntervalDecorator(final IntervalDecorator object) {
			return createIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseZoomDecorator(final ZoomDecorator object) {
			return createZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseEditorDoModel(final EditorDoModel object) {
			return createEditorDoModelAdapter();
		}

		@Override
		public Adapter caseAttributeTextDecorator(final AttributeTextDecorator object) {
			return createAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseAttributeIntervalDecorator(final AttributeIntervalDecorator object) {
			return createAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseBackgroundAttributeIntervalDecorator(final BackgroundAttributeIntervalDecorator object) {
			return createBackgroundAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseParameterDefinition(final ParameterDefinition object) {
			return createParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseColorParameterDefinition(final ColorParameterDefinition object) {
			return createColorParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseBackgroundParameterDefinition(final BackgroundParameterDefinition object) {
			return createBackgroundParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseForegroundParameterDefinition(final ForegroundParameterDefinition object) {
			return createForegroundParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseBorderColorParameterDefinition(final BorderColorParameterDefinition object) {
			return createBorderColorParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseFontDataParameterDefinition(final FontDataParameterDefinition object) {
			return createFontDataParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseDrehwinkelParameterDefinition(final DrehwinkelParameterDefinition object) {
			return createDrehwinkelParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseLineAttributeParameterDefinition(final LineAttributeParameterDefinition object) {
			return createLineAttributeParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseStringParameterDefinition(final StringParameterDefinition object) {
			return createStringParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseSichtbarkeitParameterDefinition(final SichtbarkeitParameterDefinition object) {
			return createSichtbarkeitParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseZoomVerhaltenParameterDefinition(final ZoomVerhaltenParameterDefinition object) {
			return createZoomVerhaltenParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseBackgroundAttributeTextDecorator(final BackgroundAttributeTextDecorator object) {
			return createBackgroundAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseBackgroundZoomDecorator(final BackgroundZoomDecorator object) {
			return createBackgroundZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseDrehwinkelAttributeTextDecorator(final DrehwinkelAttributeTextDecorator object) {
			return createDrehwinkelAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseDrehwinkelAttributeIntervalDecorator(final DrehwinkelAttributeIntervalDecorator object) {
			return createDrehwinkelAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseDrehwinkelZoomDecorator(final DrehwinkelZoomDecorator object) {
			return createDrehwinkelZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseFontDataAttributeIntervalDecorator(final FontDataAttributeIntervalDecorator object) {
			return createFontDataAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseFontDataAttributeTextDecorator(final FontDataAttributeTextDecorator object) {
			return createFontDataAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseFontDataZoomDecorator(final FontDataZoomDecorator object) {
			return createFontDataZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseForegroundAttributeTextDecorator(final ForegroundAttributeTextDecorator object) {
			return createForegroundAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseForegroundAttributeIntervalDecorator(final ForegroundAttributeIntervalDecorator object) {
			return createForegroundAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseForegroundZoomDecorator(final ForegroundZoomDecorator object) {
			return createForegroundZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseLineAttributeAttributeIntervalDecorator(final LineAttributeAttributeIntervalDecorator object) {
			return createLineAttributeAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseLineAttributeAttributeTextDecorator(final LineAttributeAttributeTextDecorator object) {
			return createLineAttributeAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseLineAttributeZoomDecorator(final LineAttributeZoomDecorator object) {
			return createLineAttributeZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseSichtbarkeitAttributeTextDecorator(final SichtbarkeitAttributeTextDecorator object) {
			return createSichtbarkeitAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseSichtbarkeitAttributeIntervalDecorator(final SichtbarkeitAttributeIntervalDecorator object) {
			return createSichtbarkeitAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseSichtbarkeitZoomDecorator(final SichtbarkeitZoomDecorator object) {
			return createSichtbarkeitZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseStringAttributeIntervalDecorator(final StringAttributeIntervalDecorator object) {
			return createStringAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseStringAttributeTextDecorator(final StringAttributeTextDecorator object) {
			return createStringAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseStringZoomDecorator(final StringZoomDecorator object) {
			return createStringZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseZoomVerhaltenAttributeIntervalDecorator(final ZoomVerhaltenAttributeIntervalDecorator object) {
			return createZoomVerhaltenAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseZoomVerhaltenAttributeTextDecorator(final ZoomVerhaltenAttributeTextDecorator object) {
			return createZoomVerhaltenAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseZoomVerhaltenZoomDecorator(final ZoomVerhaltenZoomDecorator object) {
			return createZoomVerhaltenZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseEmbeddedDoForm(final EmbeddedDoForm object) {
			return createEmbeddedDoFormAdapter();
		}

		@Override
		public Adapter caseExternalDoForm(final ExternalDoForm object) {
			return createExternalDoFormAdapter();
		}

		@Override
		public Adapter caseDoEditorDiagramm(final DoEditorDiagramm object) {
			return createDoEditorDiagrammAdapter();
		}

		@Override
		public Adapter caseEditorDoTyp(final EditorDoTyp object) {
			return createEditorDoTypAdapter();
		}

		@Override
		public Adapter caseEditorDoTypReferenz(final EditorDoTypReferenz object) {
			return createEditorDoTypReferenzAdapter();
		}

		@Override
		public Adapter caseBorderWidthParameterDefinition(final BorderWidthParameterDefinition object) {
			return createBorderWidthParameterDefinitionAdapter();
		}

		@Override
		public Adapter caseBorderColorAttributeTextDecorator(final BorderColorAttributeTextDecorator object) {
			return createBorderColorAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseBorderColorAttributeIntervalDecorator(final BorderColorAttributeIntervalDecorator object) {
			return createBorderColorAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseBorderColorZoomDecorator(final BorderColorZoomDecorator object) {
			return createBorderColorZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseBorderWidthAttributeTextDecorator(final BorderWidthAttributeTextDecorator object) {
			return createBorderWidthAttributeTextDecoratorAdapter();
		}

		@Override
		public Adapter caseBorderWidthAttributeIntervalDecorator(final BorderWidthAttributeIntervalDecorator object) {
			return createBorderWidthAttributeIntervalDecoratorAdapter();
		}

		@Override
		public Adapter caseBorderWidthZoomDecorator(final BorderWidthZoomDecorator object) {
			return createBorderWidthZoomDecoratorAdapter();
		}

		@Override
		public Adapter caseIdentidy(final Identidy object) {
			return createIdentidyAdapter();
		}

		@Override
		public Adapter caseNamed(final Named object) {
			return createNamedAdapter();
		}

		@Override
		public Adapter caseLocated(final Located object) {
			return createLocatedAdapter();
		}

		@Override
		public Adapter caseSized(final Sized object) {
			return createSizedAdapter();
		}

		@Override
		public Adapter caseDoKomponente(final DoKomponente object) {
			return createDoKomponenteAdapter();
		}

		@Override
		public Adapter caseDoModel(final DoModel object) {
			return createDoModelAdapter();
		}

		@Override
		public <T extends DoKomponente> Adapter caseDoKompositum(final DoKompositum<T> object) {
			return createDoKompositumAdapter();
		}

		@Override
		public Adapter caseSkalierungDecorator(final SkalierungDecorator object) {
			return createSkalierungDecoratorAdapter();
		}

		@Override
		public Adapter caseDrehungDecorator(final DrehungDecorator object) {
			return createDrehungDecoratorAdapter();
		}

		@Override
		public Adapter caseDoTyp(final DoTyp object) {
			return createDoTypAdapter();
		}

		@Override
		public Adapter defaultCase(final EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(final Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.VisibleForm
	 * <em>Visible Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.VisibleForm
	 * @generated
	 */
	public Adapter createVisibleFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.RotatableForm
	 * <em>Rotatable Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.RotatableForm
	 * @generated
	 */
	public Adapter createRotatableFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderedForm
	 * <em>Bordered Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderedForm
	 * @generated
	 */
	public Adapter createBorderedFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ZoomableForm
	 * <em>Zoomable Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ZoomableForm
	 * @generated
	 */
	public Adapter createZoomableFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.PunktForm
	 * <em>Punkt Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.PunktForm
	 * @generated
	 */
	public Adapter createPunktFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BildForm
	 * <em>Bild Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BildForm
	 * @generated
	 */
	public Adapter createBildFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.TextForm
	 * <em>Text Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.TextForm
	 * @generated
	 */
	public Adapter createTextFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.PolylineForm
	 * <em>Polyline Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.PolylineForm
	 * @generated
	 */
	public Adapter createPolylineFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.PolygonForm
	 * <em>Polygon Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.PolygonForm
	 * @generated
	 */
	public Adapter createPolygonFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.FlaechenForm
	 * <em>Flaechen Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.FlaechenForm
	 * @generated
	 */
	public Adapter createFlaechenFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.EllipseForm
	 * <em>Ellipse Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.EllipseForm
	 * @generated
	 */
	public Adapter createEllipseFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.RechteckForm
	 * <em>Rechteck Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.RechteckForm
	 * @generated
	 */
	public Adapter createRechteckFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.LinienForm
	 * <em>Linien Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.LinienForm
	 * @generated
	 */
	public Adapter createLinienFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.Decorator
	 * <em>Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.Decorator
	 * @generated
	 */
	public Adapter createDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.TextDecorator
	 * <em>Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.TextDecorator
	 * @generated
	 */
	public Adapter createTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.AttributeDecorator
	 * <em>Attribute Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.AttributeDecorator
	 * @generated
	 */
	public Adapter createAttributeDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.IntervalDecorator
	 * <em>Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.IntervalDecorator
	 * @generated
	 */
	public Adapter createIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ZoomDecorator
	 * <em>Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ZoomDecorator
	 * @generated
	 */
	public Adapter createZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.EditorDoModel
	 * <em>Editor Do Model</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.EditorDoModel
	 * @generated
	 */
	public Adapter createEditorDoModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator
	 * <em>Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator
	 * @generated
	 */
	public Adapter createAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator
	 * <em>Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeIntervalDecorator
	 * <em>Background Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createBackgroundAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ParameterDefinition
	 * <em>Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ParameterDefinition
	 * @generated
	 */
	public Adapter createParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ColorParameterDefinition
	 * <em>Color Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ColorParameterDefinition
	 * @generated
	 */
	public Adapter createColorParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BackgroundParameterDefinition
	 * <em>Background Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BackgroundParameterDefinition
	 * @generated
	 */
	public Adapter createBackgroundParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition
	 * <em>Foreground Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition
	 * @generated
	 */
	public Adapter createForegroundParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderColorParameterDefinition
	 * <em>Border Color Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderColorParameterDefinition
	 * @generated
	 */
	public Adapter createBorderColorParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.FontDataParameterDefinition
	 * <em>Font Data Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.FontDataParameterDefinition
	 * @generated
	 */
	public Adapter createFontDataParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition
	 * <em>Drehwinkel Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition
	 * @generated
	 */
	public Adapter createDrehwinkelParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition
	 * <em>Line Attribute Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition
	 * @generated
	 */
	public Adapter createLineAttributeParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.StringParameterDefinition
	 * <em>String Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.StringParameterDefinition
	 * @generated
	 */
	public Adapter createStringParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition
	 * <em>Sichtbarkeit Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition
	 * @generated
	 */
	public Adapter createSichtbarkeitParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition
	 * <em>Zoom Verhalten Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition
	 * @generated
	 */
	public Adapter createZoomVerhaltenParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeTextDecorator
	 * <em>Background Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BackgroundAttributeTextDecorator
	 * @generated
	 */
	public Adapter createBackgroundAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BackgroundZoomDecorator
	 * <em>Background Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BackgroundZoomDecorator
	 * @generated
	 */
	public Adapter createBackgroundZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeTextDecorator
	 * <em>Drehwinkel Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeTextDecorator
	 * @generated
	 */
	public Adapter createDrehwinkelAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeIntervalDecorator
	 * <em>Drehwinkel Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.DrehwinkelAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createDrehwinkelAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.DrehwinkelZoomDecorator
	 * <em>Drehwinkel Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.DrehwinkelZoomDecorator
	 * @generated
	 */
	public Adapter createDrehwinkelZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.FontDataAttributeIntervalDecorator
	 * <em>Font Data Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.FontDataAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createFontDataAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.FontDataAttributeTextDecorator
	 * <em>Font Data Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.FontDataAttributeTextDecorator
	 * @generated
	 */
	public Adapter createFontDataAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.FontDataZoomDecorator
	 * <em>Font Data Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.FontDataZoomDecorator
	 * @generated
	 */
	public Adapter createFontDataZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeTextDecorator
	 * <em>Foreground Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeTextDecorator
	 * @generated
	 */
	public Adapter createForegroundAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeIntervalDecorator
	 * <em>Foreground Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ForegroundAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createForegroundAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ForegroundZoomDecorator
	 * <em>Foreground Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ForegroundZoomDecorator
	 * @generated
	 */
	public Adapter createForegroundZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeIntervalDecorator
	 * <em>Line Attribute Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createLineAttributeAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeTextDecorator
	 * <em>Line Attribute Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.LineAttributeAttributeTextDecorator
	 * @generated
	 */
	public Adapter createLineAttributeAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.LineAttributeZoomDecorator
	 * <em>Line Attribute Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.LineAttributeZoomDecorator
	 * @generated
	 */
	public Adapter createLineAttributeZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeTextDecorator
	 * <em>Sichtbarkeit Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeTextDecorator
	 * @generated
	 */
	public Adapter createSichtbarkeitAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeIntervalDecorator
	 * <em>Sichtbarkeit Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createSichtbarkeitAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.SichtbarkeitZoomDecorator
	 * <em>Sichtbarkeit Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.SichtbarkeitZoomDecorator
	 * @generated
	 */
	public Adapter createSichtbarkeitZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.StringAttributeIntervalDecorator
	 * <em>String Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.StringAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createStringAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.StringAttributeTextDecorator
	 * <em>String Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.StringAttributeTextDecorator
	 * @generated
	 */
	public Adapter createStringAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.StringZoomDecorator
	 * <em>String Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.StringZoomDecorator
	 * @generated
	 */
	public Adapter createStringZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeIntervalDecorator
	 * <em>Zoom Verhalten Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createZoomVerhaltenAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeTextDecorator
	 * <em>Zoom Verhalten Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeTextDecorator
	 * @generated
	 */
	public Adapter createZoomVerhaltenAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenZoomDecorator
	 * <em>Zoom Verhalten Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenZoomDecorator
	 * @generated
	 */
	public Adapter createZoomVerhaltenZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm
	 * <em>Embedded Do Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.EmbeddedDoForm
	 * @generated
	 */
	public Adapter createEmbeddedDoFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.ExternalDoForm
	 * <em>External Do Form</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.ExternalDoForm
	 * @generated
	 */
	public Adapter createExternalDoFormAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm
	 * <em>Do Editor Diagramm</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm
	 * @generated
	 */
	public Adapter createDoEditorDiagrammAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.EditorDoTyp
	 * <em>Editor Do Typ</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.EditorDoTyp
	 * @generated
	 */
	public Adapter createEditorDoTypAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz
	 * <em>Editor Do Typ Referenz</em>}'. <!-- begin-user-doc --> This implementation returns a new
	 * {@link EditorDoTypReferenzAdapter}. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz
	 * @generated
	 */
	public Adapter createEditorDoTypReferenzAdapter() {
		return new EditorDoTypReferenzAdapter();
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderWidthParameterDefinition
	 * <em>Border Width Parameter Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderWidthParameterDefinition
	 * @generated
	 */
	public Adapter createBorderWidthParameterDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeTextDecorator
	 * <em>Border Color Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeTextDecorator
	 * @generated
	 */
	public Adapter createBorderColorAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeIntervalDecorator
	 * <em>Border Color Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderColorAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createBorderColorAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderColorZoomDecorator
	 * <em>Border Color Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderColorZoomDecorator
	 * @generated
	 */
	public Adapter createBorderColorZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeTextDecorator
	 * <em>Border Width Attribute Text Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns
	 * null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeTextDecorator
	 * @generated
	 */
	public Adapter createBorderWidthAttributeTextDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeIntervalDecorator
	 * <em>Border Width Attribute Interval Decorator</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderWidthAttributeIntervalDecorator
	 * @generated
	 */
	public Adapter createBorderWidthAttributeIntervalDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.BorderWidthZoomDecorator
	 * <em>Border Width Zoom Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.BorderWidthZoomDecorator
	 * @generated
	 */
	public Adapter createBorderWidthZoomDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.doeditor.model.Identidy <em>Identidy</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.doeditor.model.Identidy
	 * @generated
	 */
	public Adapter createIdentidyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bitctrl.lib.eclipse.emf.eclipse.model.Named
	 * <em>Named</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bitctrl.lib.eclipse.emf.eclipse.model.Named
	 * @generated
	 */
	public Adapter createNamedAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bitctrl.lib.eclipse.emf.gef.model.Located
	 * <em>Located</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bitctrl.lib.eclipse.emf.gef.model.Located
	 * @generated
	 */
	public Adapter createLocatedAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bitctrl.lib.eclipse.emf.gef.model.Sized <em>Sized</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bitctrl.lib.eclipse.emf.gef.model.Sized
	 * @generated
	 */
	public Adapter createSizedAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.dobj.model.DoKomponente
	 * <em>Do Komponente</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.dobj.model.DoKomponente
	 * @generated
	 */
	public Adapter createDoKomponenteAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.dobj.model.DoModel
	 * <em>Do Model</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.dobj.model.DoModel
	 * @generated
	 */
	public Adapter createDoModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.dobj.model.DoKompositum
	 * <em>Kompositum</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
	 * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.dobj.model.DoKompositum
	 * @generated
	 */
	public Adapter createDoKompositumAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator
	 * <em>Skalierung Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator
	 * @generated
	 */
	public Adapter createSkalierungDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator
	 * <em>Drehung Decorator</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
	 * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator
	 * @generated
	 */
	public Adapter createDrehungDecoratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.aldenor.buv.plugin.dobj.model.DoTyp <em>Do Typ</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases; it's useful
	 * to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.aldenor.buv.plugin.dobj.model.DoTyp
	 * @generated
	 */
	public Adapter createDoTypAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!--
	 * end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
