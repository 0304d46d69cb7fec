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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the
 * call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for
 * each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 * @see de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage
 * @generated
 */
public class StreckenprofilSwitch<T1> extends Switch<T1>
{
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static StreckenprofilPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public StreckenprofilSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = StreckenprofilPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @param ePackage
	 *            the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		if (ePackage == modelPackage)
		{
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
	 * it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T1 doSwitch(int classifierID, EObject theEObject)
	{
		// the case labels are the classifier IDs of the model's classes
		switch (classifierID)
		{
			case 0:
			{
				StreckenprofilEditorModel streckenprofilEditorModel =
						(StreckenprofilEditorModel)theEObject;
				T1 result = caseStreckenprofilEditorModel(streckenprofilEditorModel);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 1:
			{
				Named named = (Named)theEObject;
				T1 result = caseNamed(named);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 2:
			{
				Activateable activateable = (Activateable)theEObject;
				T1 result = caseActivateable(activateable);
				if (result == null)
				{
					result = caseNamed(activateable);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 3:
			{
				ActivateableContainer<?> activateableContainer =
						(ActivateableContainer<?>)theEObject;
				T1 result = caseActivateableContainer(activateableContainer);
				if (result == null)
				{
					result = caseActivateable(activateableContainer);
				}
				if (result == null)
				{
					result = caseNamed(activateableContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 4:
			{
				StreckenZug streckenZug = (StreckenZug)theEObject;
				T1 result = caseStreckenZug(streckenZug);
				if (result == null)
				{
					result = caseStreckenZugEintraegeContainer(streckenZug);
				}
				if (result == null)
				{
					result = caseComparable(streckenZug);
				}
				if (result == null)
				{
					result = caseSystemObjektContainer(streckenZug);
				}
				if (result == null)
				{
					result = caseActivateableContainer(streckenZug);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(streckenZug);
				}
				if (result == null)
				{
					result = caseActivateable(streckenZug);
				}
				if (result == null)
				{
					result = caseNamed(streckenZug);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 5:
			{
				StreckenZugEintrag streckenZugEintrag = (StreckenZugEintrag)theEObject;
				T1 result = caseStreckenZugEintrag(streckenZugEintrag);
				if (result == null)
				{
					result = caseActivateable(streckenZugEintrag);
				}
				if (result == null)
				{
					result = caseNamed(streckenZugEintrag);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 6:
			{
				StreckenZugEintraegeContainer<?> streckenZugEintraegeContainer =
						(StreckenZugEintraegeContainer<?>)theEObject;
				T1 result = caseStreckenZugEintraegeContainer(streckenZugEintraegeContainer);
				if (result == null)
				{
					result = caseActivateableContainer(streckenZugEintraegeContainer);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(streckenZugEintraegeContainer);
				}
				if (result == null)
				{
					result = caseActivateable(streckenZugEintraegeContainer);
				}
				if (result == null)
				{
					result = caseNamed(streckenZugEintraegeContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 7:
			{
				StreckenEintraegeContainer<?> streckenEintraegeContainer =
						(StreckenEintraegeContainer<?>)theEObject;
				T1 result = caseStreckenEintraegeContainer(streckenEintraegeContainer);
				if (result == null)
				{
					result = caseStreckenZugEintraegeContainer(streckenEintraegeContainer);
				}
				if (result == null)
				{
					result = caseActivateableContainer(streckenEintraegeContainer);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(streckenEintraegeContainer);
				}
				if (result == null)
				{
					result = caseActivateable(streckenEintraegeContainer);
				}
				if (result == null)
				{
					result = caseNamed(streckenEintraegeContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 8:
			{
				AlternativeStreckenAbschnitteContainer<?> alternativeStreckenAbschnitteContainer =
						(AlternativeStreckenAbschnitteContainer<?>)theEObject;
				T1 result =
						caseAlternativeStreckenAbschnitteContainer(alternativeStreckenAbschnitteContainer);
				if (result == null)
				{
					result = caseStreckenEintraegeContainer(alternativeStreckenAbschnitteContainer);
				}
				if (result == null)
				{
					result = caseStreckenEintrag(alternativeStreckenAbschnitteContainer);
				}
				if (result == null)
				{
					result =
							caseStreckenZugEintraegeContainer(alternativeStreckenAbschnitteContainer);
				}
				if (result == null)
				{
					result = caseActivateableContainer(alternativeStreckenAbschnitteContainer);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(alternativeStreckenAbschnitteContainer);
				}
				if (result == null)
				{
					result = caseActivateable(alternativeStreckenAbschnitteContainer);
				}
				if (result == null)
				{
					result = caseNamed(alternativeStreckenAbschnitteContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 9:
			{
				Strecke strecke = (Strecke)theEObject;
				T1 result = caseStrecke(strecke);
				if (result == null)
				{
					result = caseSystemObjektContainer(strecke);
				}
				if (result == null)
				{
					result = caseStreckenEintraegeContainer(strecke);
				}
				if (result == null)
				{
					result = caseComparable(strecke);
				}
				if (result == null)
				{
					result = caseStreckenZugEintraegeContainer(strecke);
				}
				if (result == null)
				{
					result = caseActivateableContainer(strecke);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(strecke);
				}
				if (result == null)
				{
					result = caseActivateable(strecke);
				}
				if (result == null)
				{
					result = caseNamed(strecke);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 10:
			{
				SystemObjektContainer<?> systemObjektContainer =
						(SystemObjektContainer<?>)theEObject;
				T1 result = caseSystemObjektContainer(systemObjektContainer);
				if (result == null)
				{
					result = caseNamed(systemObjektContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 11:
			{
				StoerfallIndikatorContainer<?> stoerfallIndikatorContainer =
						(StoerfallIndikatorContainer<?>)theEObject;
				T1 result = caseStoerfallIndikatorContainer(stoerfallIndikatorContainer);
				if (result == null)
				{
					result = caseSystemObjektContainer(stoerfallIndikatorContainer);
				}
				if (result == null)
				{
					result = caseNamed(stoerfallIndikatorContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 12:
			{
				StreckenEintrag streckenEintrag = (StreckenEintrag)theEObject;
				T1 result = caseStreckenEintrag(streckenEintrag);
				if (result == null)
				{
					result = caseStreckenZugEintrag(streckenEintrag);
				}
				if (result == null)
				{
					result = caseActivateable(streckenEintrag);
				}
				if (result == null)
				{
					result = caseNamed(streckenEintrag);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 13:
			{
				StreckenKnoten streckenKnoten = (StreckenKnoten)theEObject;
				T1 result = caseStreckenKnoten(streckenKnoten);
				if (result == null)
				{
					result = caseStoerfallIndikatorContainer(streckenKnoten);
				}
				if (result == null)
				{
					result = caseAlternativeStreckenAbschnitteContainer(streckenKnoten);
				}
				if (result == null)
				{
					result = caseSystemObjektContainer(streckenKnoten);
				}
				if (result == null)
				{
					result = caseStreckenEintraegeContainer(streckenKnoten);
				}
				if (result == null)
				{
					result = caseStreckenEintrag(streckenKnoten);
				}
				if (result == null)
				{
					result = caseStreckenZugEintraegeContainer(streckenKnoten);
				}
				if (result == null)
				{
					result = caseActivateableContainer(streckenKnoten);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(streckenKnoten);
				}
				if (result == null)
				{
					result = caseActivateable(streckenKnoten);
				}
				if (result == null)
				{
					result = caseNamed(streckenKnoten);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 14:
			{
				StreckenAbschnitt streckenAbschnitt = (StreckenAbschnitt)theEObject;
				T1 result = caseStreckenAbschnitt(streckenAbschnitt);
				if (result == null)
				{
					result = caseStreckenEintrag(streckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(streckenAbschnitt);
				}
				if (result == null)
				{
					result = caseActivateable(streckenAbschnitt);
				}
				if (result == null)
				{
					result = caseNamed(streckenAbschnitt);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 15:
			{
				AlternativeStreckenAbschnitte alternativeStreckenAbschnitte =
						(AlternativeStreckenAbschnitte)theEObject;
				T1 result = caseAlternativeStreckenAbschnitte(alternativeStreckenAbschnitte);
				if (result == null)
				{
					result =
							caseAlternativeStreckenAbschnitteContainer(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = caseStreckenAbschnitt(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = caseStreckenEintraegeContainer(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = caseStreckenEintrag(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = caseStreckenZugEintraegeContainer(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = caseActivateableContainer(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = caseActivateable(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = caseNamed(alternativeStreckenAbschnitte);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 16:
			{
				RealerStreckenAbschnitt<?> realerStreckenAbschnitt =
						(RealerStreckenAbschnitt<?>)theEObject;
				T1 result = caseRealerStreckenAbschnitt(realerStreckenAbschnitt);
				if (result == null)
				{
					result = caseStoerfallIndikatorContainer(realerStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenAbschnitt(realerStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseActivateableContainer(realerStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseSystemObjektContainer(realerStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenEintrag(realerStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(realerStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseActivateable(realerStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseNamed(realerStreckenAbschnitt);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 17:
			{
				AeussererStreckenAbschnitt aeussererStreckenAbschnitt =
						(AeussererStreckenAbschnitt)theEObject;
				T1 result = caseAeussererStreckenAbschnitt(aeussererStreckenAbschnitt);
				if (result == null)
				{
					result = caseRealerStreckenAbschnitt(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStoerfallIndikatorContainer(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenAbschnitt(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseActivateableContainer(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseSystemObjektContainer(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenEintrag(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseActivateable(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseNamed(aeussererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 18:
			{
				InnererStreckenAbschnitt innererStreckenAbschnitt =
						(InnererStreckenAbschnitt)theEObject;
				T1 result = caseInnererStreckenAbschnitt(innererStreckenAbschnitt);
				if (result == null)
				{
					result = caseRealerStreckenAbschnitt(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStoerfallIndikatorContainer(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenAbschnitt(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseActivateableContainer(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseSystemObjektContainer(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenEintrag(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseActivateable(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = caseNamed(innererStreckenAbschnitt);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 19:
			{
				MessQuerschnitt messQuerschnitt = (MessQuerschnitt)theEObject;
				T1 result = caseMessQuerschnitt(messQuerschnitt);
				if (result == null)
				{
					result = caseStoerfallIndikatorContainer(messQuerschnitt);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(messQuerschnitt);
				}
				if (result == null)
				{
					result = caseSystemObjektContainer(messQuerschnitt);
				}
				if (result == null)
				{
					result = caseActivateable(messQuerschnitt);
				}
				if (result == null)
				{
					result = caseNamed(messQuerschnitt);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 20:
			{
				StreckenTeilAbschnitt streckenTeilAbschnitt = (StreckenTeilAbschnitt)theEObject;
				T1 result = caseStreckenTeilAbschnitt(streckenTeilAbschnitt);
				if (result == null)
				{
					result = caseStreckenZugEintrag(streckenTeilAbschnitt);
				}
				if (result == null)
				{
					result = caseSystemObjektContainer(streckenTeilAbschnitt);
				}
				if (result == null)
				{
					result = caseActivateable(streckenTeilAbschnitt);
				}
				if (result == null)
				{
					result = caseNamed(streckenTeilAbschnitt);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 21:
			{
				AnzeigeQuerschnitt anzeigeQuerschnitt = (AnzeigeQuerschnitt)theEObject;
				T1 result = caseAnzeigeQuerschnitt(anzeigeQuerschnitt);
				if (result == null)
				{
					result = caseSystemObjektContainer(anzeigeQuerschnitt);
				}
				if (result == null)
				{
					result = caseStreckenZugEintrag(anzeigeQuerschnitt);
				}
				if (result == null)
				{
					result = caseActivateable(anzeigeQuerschnitt);
				}
				if (result == null)
				{
					result = caseNamed(anzeigeQuerschnitt);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 22:
			{
				LinienEigenschaften linienEigenschaften = (LinienEigenschaften)theEObject;
				T1 result = caseLinienEigenschaften(linienEigenschaften);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 23:
			{
				DiagrammEigenschaften diagrammEigenschaften = (DiagrammEigenschaften)theEObject;
				T1 result = caseDiagrammEigenschaften(diagrammEigenschaften);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 24:
			{
				AchsenBeschreibung achsenBeschreibung = (AchsenBeschreibung)theEObject;
				T1 result = caseAchsenBeschreibung(achsenBeschreibung);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 25:
			{
				KilometrierungJavaNumberFormatSpecifier kilometrierungJavaNumberFormatSpecifier =
						(KilometrierungJavaNumberFormatSpecifier)theEObject;
				T1 result =
						caseKilometrierungJavaNumberFormatSpecifier(kilometrierungJavaNumberFormatSpecifier);
				if (result == null)
				{
					result = caseJavaNumberFormatSpecifier(kilometrierungJavaNumberFormatSpecifier);
				}
				if (result == null)
				{
					result = caseFormatSpecifier(kilometrierungJavaNumberFormatSpecifier);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 26:
			{
				MessquerschnittNameFormatSpecifier messquerschnittNameFormatSpecifier =
						(MessquerschnittNameFormatSpecifier)theEObject;
				T1 result =
						caseMessquerschnittNameFormatSpecifier(messquerschnittNameFormatSpecifier);
				if (result == null)
				{
					result = caseJavaNumberFormatSpecifier(messquerschnittNameFormatSpecifier);
				}
				if (result == null)
				{
					result = caseFormatSpecifier(messquerschnittNameFormatSpecifier);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Streckenprofil Editor
	 * Model</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Streckenprofil Editor
	 *         Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenprofilEditorModel(StreckenprofilEditorModel object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseNamed(Named object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Activateable</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Activateable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseActivateable(Activateable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Activateable
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Activateable
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T extends Activateable> T1 caseActivateableContainer(ActivateableContainer<T> object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecken Zug</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecken Zug</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenZug(StreckenZug object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecken Zug
	 * Eintrag</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecken Zug
	 *         Eintrag</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenZugEintrag(StreckenZugEintrag object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecken Zug Eintraege
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecken Zug Eintraege
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T extends StreckenZugEintrag> T1 caseStreckenZugEintraegeContainer(StreckenZugEintraegeContainer<T> object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecken Eintraege
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecken Eintraege
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T extends StreckenEintrag> T1 caseStreckenEintraegeContainer(StreckenEintraegeContainer<T> object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alternative Strecken
	 * Abschnitte Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alternative Strecken
	 *         Abschnitte Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T extends RealerStreckenAbschnitt<? extends StrassenSegment>> T1 caseAlternativeStreckenAbschnitteContainer(AlternativeStreckenAbschnitteContainer<T> object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecke</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecke</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStrecke(Strecke object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>System Objekt
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>System Objekt
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T extends SystemObjekt> T1 caseSystemObjektContainer(SystemObjektContainer<T> object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Stoerfall Indikator
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Stoerfall Indikator
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T extends StoerfallIndikator> T1 caseStoerfallIndikatorContainer(StoerfallIndikatorContainer<T> object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecken Eintrag</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecken Eintrag</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenEintrag(StreckenEintrag object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecken Knoten</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecken Knoten</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenKnoten(StreckenKnoten object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecken
	 * Abschnitt</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecken
	 *         Abschnitt</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenAbschnitt(StreckenAbschnitt object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alternative Strecken
	 * Abschnitte</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alternative Strecken
	 *         Abschnitte</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAlternativeStreckenAbschnitte(AlternativeStreckenAbschnitte object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Realer Strecken
	 * Abschnitt</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Realer Strecken
	 *         Abschnitt</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T extends StrassenSegment> T1 caseRealerStreckenAbschnitt(RealerStreckenAbschnitt<T> object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Aeusserer Strecken
	 * Abschnitt</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Aeusserer Strecken
	 *         Abschnitt</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAeussererStreckenAbschnitt(AeussererStreckenAbschnitt object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Innerer Strecken
	 * Abschnitt</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Innerer Strecken
	 *         Abschnitt</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseInnererStreckenAbschnitt(InnererStreckenAbschnitt object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mess
	 * Querschnitt</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mess
	 *         Querschnitt</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseMessQuerschnitt(MessQuerschnitt object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Strecken Teil
	 * Abschnitt</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Strecken Teil
	 *         Abschnitt</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseStreckenTeilAbschnitt(StreckenTeilAbschnitt object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Anzeige
	 * Querschnitt</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Anzeige
	 *         Querschnitt</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAnzeigeQuerschnitt(AnzeigeQuerschnitt object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Linien
	 * Eigenschaften</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Linien
	 *         Eigenschaften</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseLinienEigenschaften(LinienEigenschaften object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Diagramm
	 * Eigenschaften</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Diagramm
	 *         Eigenschaften</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseDiagrammEigenschaften(DiagrammEigenschaften object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Achsen
	 * Beschreibung</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Achsen
	 *         Beschreibung</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseAchsenBeschreibung(AchsenBeschreibung object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Kilometrierung Java
	 * Number Format Specifier</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Kilometrierung Java
	 *         Number Format Specifier</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseKilometrierungJavaNumberFormatSpecifier(KilometrierungJavaNumberFormatSpecifier object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Messquerschnitt Name
	 * Format Specifier</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Messquerschnitt Name
	 *         Format Specifier</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseMessquerschnittNameFormatSpecifier(MessquerschnittNameFormatSpecifier object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Comparable</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Comparable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <T> T1 caseComparable(Comparable<T> object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Format Specifier</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Format
	 *         Specifier</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseFormatSpecifier(FormatSpecifier object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Java Number Format
	 * Specifier</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Java Number Format
	 *         Specifier</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T1 caseJavaNumberFormatSpecifier(JavaNumberFormatSpecifier object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will
	 * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T1 defaultCase(EObject object)
	{
		return null;
	}

} // StreckenprofilSwitch
