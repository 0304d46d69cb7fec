package de.aldenor.buv.plugin.streckenprofil.model.util;

import de.aldenor.buv.plugin.streckenprofil.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitte;
import de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitteContainer;
import de.aldenor.buv.plugin.streckenprofil.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.DiagrammEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.KilometrierungJavaNumberFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.MessquerschnittNameFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.model.Named;
import de.aldenor.buv.plugin.streckenprofil.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StoerfallIndikatorContainer;
import de.aldenor.buv.plugin.streckenprofil.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.SystemObjektContainer;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StoerfallIndikator;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

import org.eclipse.birt.chart.model.attribute.FormatSpecifier;
import org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It
 * provides an adapter <code>createXXX</code> method for each class of the
 * model. <!-- end-user-doc -->
 * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage
 * @generated
 */
public class StreckenprofilAdapterFactory extends AdapterFactoryImpl {
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected static StreckenprofilPackage modelPackage;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public StreckenprofilAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = StreckenprofilPackage.eINSTANCE;
        }
    }

    /**
     * <!-- begin-user-doc --> This implementation returns <code>true</code>
     * if the
     * object is either the model's package or is an instance object of the
     * model. <!-- end-user-doc -->
     *
     * @return whether this factory is applicable for the type of the object. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * <!-- begin-user-doc --> The switch that delegates to the
     * <code>createXXX</code> methods. <!-- end-user-doc -->
     *
     * @generated
     */
    protected StreckenprofilSwitch<Adapter> modelSwitch = new StreckenprofilSwitch<Adapter>() {
        @Override
        public Adapter caseStreckenprofilEditorModel(StreckenprofilEditorModel object) {
            return createStreckenprofilEditorModelAdapter();
        }

        @Override
        public Adapter caseNamed(Named object) {
            return createNamedAdapter();
        }

        @Override
        public Adapter caseActivateable(Activateable object) {
            return createActivateableAdapter();
        }

        @Override
        public <T extends Activateable> Adapter caseActivateableContainer(
                ActivateableContainer<T> object) {
            return createActivateableContainerAdapter();
        }

        @Override
        public Adapter caseStreckenZug(StreckenZug object) {
            return createStreckenZugAdapter();
        }

        @Override
        public Adapter caseStreckenZugEintrag(StreckenZugEintrag object) {
            return createStreckenZugEintragAdapter();
        }

        @Override
        public <T extends StreckenZugEintrag> Adapter caseStreckenZugEintraegeContainer(
                StreckenZugEintraegeContainer<T> object) {
            return createStreckenZugEintraegeContainerAdapter();
        }

        @Override
        public <T extends StreckenEintrag> Adapter caseStreckenEintraegeContainer(
                StreckenEintraegeContainer<T> object) {
            return createStreckenEintraegeContainerAdapter();
        }

        @Override
        public <T extends RealerStreckenAbschnitt<? extends StrassenSegment>> Adapter caseAlternativeStreckenAbschnitteContainer(
                AlternativeStreckenAbschnitteContainer<T> object) {
            return createAlternativeStreckenAbschnitteContainerAdapter();
        }

        @Override
        public Adapter caseStrecke(Strecke object) {
            return createStreckeAdapter();
        }

        @Override
        public <T extends SystemObjekt> Adapter caseSystemObjektContainer(
                SystemObjektContainer<T> object) {
            return createSystemObjektContainerAdapter();
        }

        @Override
        public <T extends StoerfallIndikator> Adapter caseStoerfallIndikatorContainer(
                StoerfallIndikatorContainer<T> object) {
            return createStoerfallIndikatorContainerAdapter();
        }

        @Override
        public Adapter caseStreckenEintrag(StreckenEintrag object) {
            return createStreckenEintragAdapter();
        }

        @Override
        public Adapter caseStreckenKnoten(StreckenKnoten object) {
            return createStreckenKnotenAdapter();
        }

        @Override
        public Adapter caseStreckenAbschnitt(StreckenAbschnitt object) {
            return createStreckenAbschnittAdapter();
        }

        @Override
        public Adapter caseAlternativeStreckenAbschnitte(
                AlternativeStreckenAbschnitte object) {
            return createAlternativeStreckenAbschnitteAdapter();
        }

        @Override
        public <T extends StrassenSegment> Adapter caseRealerStreckenAbschnitt(
                RealerStreckenAbschnitt<T> object) {
            return createRealerStreckenAbschnittAdapter();
        }

        @Override
        public Adapter caseAeussererStreckenAbschnitt(AeussererStreckenAbschnitt object) {
            return createAeussererStreckenAbschnittAdapter();
        }

        @Override
        public Adapter caseInnererStreckenAbschnitt(InnererStreckenAbschnitt object) {
            return createInnererStreckenAbschnittAdapter();
        }

        @Override
        public Adapter caseMessQuerschnitt(MessQuerschnitt object) {
            return createMessQuerschnittAdapter();
        }

        @Override
        public Adapter caseStreckenTeilAbschnitt(StreckenTeilAbschnitt object) {
            return createStreckenTeilAbschnittAdapter();
        }

        @Override
        public Adapter caseAnzeigeQuerschnitt(AnzeigeQuerschnitt object) {
            return createAnzeigeQuerschnittAdapter();
        }

        @Override
        public Adapter caseLinienEigenschaften(LinienEigenschaften object) {
            return createLinienEigenschaftenAdapter();
        }

        @Override
        public Adapter caseDiagrammEigenschaften(DiagrammEigenschaften object) {
            return createDiagrammEigenschaftenAdapter();
        }

        @Override
        public Adapter caseAchsenBeschreibung(AchsenBeschreibung object) {
            return createAchsenBeschreibungAdapter();
        }

        @Override
        public Adapter caseKilometrierungJavaNumberFormatSpecifier(
                KilometrierungJavaNumberFormatSpecifier object) {
            return createKilometrierungJavaNumberFormatSpecifierAdapter();
        }

        @Override
        public Adapter caseMessquerschnittNameFormatSpecifier(
                MessquerschnittNameFormatSpecifier object) {
            return createMessquerschnittNameFormatSpecifierAdapter();
        }

        @Override
        public <T> Adapter caseComparable(Comparable<T> object) {
            return createComparableAdapter();
        }

        @Override
        public Adapter caseFormatSpecifier(FormatSpecifier object) {
            return createFormatSpecifierAdapter();
        }

        @Override
        public Adapter caseJavaNumberFormatSpecifier(JavaNumberFormatSpecifier object) {
            return createJavaNumberFormatSpecifierAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * <!-- begin-user-doc --> Creates an adapter for the <code>target</code>.
     * <!-- end-user-doc -->
     *
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return (Adapter) modelSwitch.doSwitch((EObject) target);
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilEditorModel
     * <em>Streckenprofil Editor Model</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilEditorModel
     * @generated
     */
    public Adapter createStreckenprofilEditorModelAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.Named <em>Named</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.Named
     * @generated
     */
    public Adapter createNamedAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.Activateable <em>Activateable</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.Activateable
     * @generated
     */
    public Adapter createActivateableAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer
     * <em>Activateable Container</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer
     * @generated
     */
    public Adapter createActivateableContainerAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenZug <em>Streckenzug</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenZug
     * @generated
     */
    public Adapter createStreckenZugAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag
     * <em>Streckenzug Eintrag</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag
     * @generated
     */
    public Adapter createStreckenZugEintragAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintraegeContainer
     * <em>Streckenzug Eintraege Container</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintraegeContainer
     * @generated
     */
    public Adapter createStreckenZugEintraegeContainerAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenEintraegeContainer
     * <em>Streckeneintraege Container</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenEintraegeContainer
     * @generated
     */
    public Adapter createStreckenEintraegeContainerAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitteContainer
     * <em>Alternative Strecken Abschnitte Container</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we
     * can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitteContainer
     * @generated
     */
    public Adapter createAlternativeStreckenAbschnitteContainerAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.Strecke
     * <em>Strecke</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.Strecke
     * @generated
     */
    public Adapter createStreckeAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.SystemObjektContainer
     * <em>System Objekt Container</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.SystemObjektContainer
     * @generated
     */
    public Adapter createSystemObjektContainerAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StoerfallIndikatorContainer
     * <em>Stoerfall Indikator Container</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StoerfallIndikatorContainer
     * @generated
     */
    public Adapter createStoerfallIndikatorContainerAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenEintrag
     * <em>Streckeneintrag</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenEintrag
     * @generated
     */
    public Adapter createStreckenEintragAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten
     * <em>Knoten</em>}'. <!-- begin-user-doc --> This default implementation
     * returns null so that we can easily ignore cases; it's useful to ignore
     * a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten
     * @generated
     */
    public Adapter createStreckenKnotenAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenAbschnitt
     * <em>Abschnitt</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenAbschnitt
     * @generated
     */
    public Adapter createStreckenAbschnittAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitte
     * <em>Alternative Strecken Abschnitte</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitte
     * @generated
     */
    public Adapter createAlternativeStreckenAbschnitteAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.RealerStreckenAbschnitt
     * <em>Realer Strecken Abschnitt</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.RealerStreckenAbschnitt
     * @generated
     */
    public Adapter createRealerStreckenAbschnittAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.AeussererStreckenAbschnitt
     * <em>Ausserer Strecken Abschnitt</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.AeussererStreckenAbschnitt
     * @generated
     */
    public Adapter createAeussererStreckenAbschnittAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.InnererStreckenAbschnitt
     * <em>Innerer Strecken Abschnitt</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.InnererStreckenAbschnitt
     * @generated
     */
    public Adapter createInnererStreckenAbschnittAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt
     * <em>Mess Querschnitt</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt
     * @generated
     */
    public Adapter createMessQuerschnittAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.StreckenTeilAbschnitt
     * <em>Teil Abschnitt</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenTeilAbschnitt
     * @generated
     */
    public Adapter createStreckenTeilAbschnittAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.AnzeigeQuerschnitt
     * <em>Anzeige Querschnitt</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.AnzeigeQuerschnitt
     * @generated
     */
    public Adapter createAnzeigeQuerschnittAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften
     * <em>Linien Eigenschaften</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften
     * @generated
     */
    public Adapter createLinienEigenschaftenAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.DiagrammEigenschaften
     * <em>Diagramm Eigenschaften</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we
     * can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.DiagrammEigenschaften
     * @generated
     */
    public Adapter createDiagrammEigenschaftenAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.AchsenBeschreibung
     * <em>Achsen Beschreibung</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.AchsenBeschreibung
     * @generated
     */
    public Adapter createAchsenBeschreibungAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.KilometrierungJavaNumberFormatSpecifier
     * <em>Kilometrierung Java Number Format Specifier</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we
     * can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.KilometrierungJavaNumberFormatSpecifier
     * @generated
     */
    public Adapter createKilometrierungJavaNumberFormatSpecifierAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link de.aldenor.buv.plugin.streckenprofil.model.MessquerschnittNameFormatSpecifier
     * <em>Messquerschnitt Name Format Specifier</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we
     * can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see de.aldenor.buv.plugin.streckenprofil.model.MessquerschnittNameFormatSpecifier
     * @generated
     */
    public Adapter createMessquerschnittNameFormatSpecifierAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link java.lang.Comparable <em>Comparable</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we
     * can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see java.lang.Comparable
     * @generated
     */
    public Adapter createComparableAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link org.eclipse.birt.chart.model.attribute.FormatSpecifier
     * <em>Format Specifier</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see org.eclipse.birt.chart.model.attribute.FormatSpecifier
     * @generated
     */
    public Adapter createFormatSpecifierAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for an object of class '
     * {@link org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier
     * <em>Java Number Format Specifier</em>}'. <!-- begin-user-doc --> This
     * default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see org.eclipse.birt.chart.model.attribute.JavaNumberFormatSpecifier
     * @generated
     */
    public Adapter createJavaNumberFormatSpecifierAdapter() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> Creates a new adapter for the default case.
     * <!-- begin-user-doc --> This default implementation returns null. <!--
     * end-user-doc -->
     *
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

} // StreckenprofilAdapterFactory
