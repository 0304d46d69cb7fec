package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl.StreckenprofilFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model. <!-- end-user-doc -->
 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage
 * @generated
 */
public interface StreckenprofilFactory extends EFactory
{
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	StreckenprofilFactory eINSTANCE = StreckenprofilFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Editor Model</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Editor Model</em>'.
	 * @generated
	 */
	StreckenprofilEditorModel createStreckenprofilEditorModel();

	/**
	 * Returns a new object of class '<em>Strecken Zug</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Strecken Zug</em>'.
	 * @generated
	 */
	StreckenZug createStreckenZug();

	/**
	 * Returns a new object of class '<em>Strecke</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Strecke</em>'.
	 * @generated
	 */
	Strecke createStrecke();

	/**
	 * Returns a new object of class '<em>Strecken Knoten</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Strecken Knoten</em>'.
	 * @generated
	 */
	StreckenKnoten createStreckenKnoten();

	/**
	 * Returns a new object of class '<em>Alternative Strecken Abschnitte</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return a new object of class '<em>Alternative Strecken Abschnitte</em>'.
	 * @generated
	 */
	AlternativeStreckenAbschnitte createAlternativeStreckenAbschnitte();

	/**
	 * Returns a new object of class '<em>Aeusserer Strecken Abschnitt</em>'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return a new object of class '<em>Aeusserer Strecken Abschnitt</em>'.
	 * @generated
	 */
	AeussererStreckenAbschnitt createAeussererStreckenAbschnitt();

	/**
	 * Returns a new object of class '<em>Innerer Strecken Abschnitt</em>'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return a new object of class '<em>Innerer Strecken Abschnitt</em>'.
	 * @generated
	 */
	InnererStreckenAbschnitt createInnererStreckenAbschnitt();

	/**
	 * Returns a new object of class '<em>Mess Querschnitt</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Mess Querschnitt</em>'.
	 * @generated
	 */
	MessQuerschnitt createMessQuerschnitt();

	/**
	 * Returns a new object of class '<em>Strecken Teil Abschnitt</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Strecken Teil Abschnitt</em>'.
	 * @generated
	 */
	StreckenTeilAbschnitt createStreckenTeilAbschnitt();

	/**
	 * Returns a new object of class '<em>Anzeige Querschnitt</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Anzeige Querschnitt</em>'.
	 * @generated
	 */
	AnzeigeQuerschnitt createAnzeigeQuerschnitt();

	/**
	 * Returns a new object of class '<em>Linien Eigenschaften</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Linien Eigenschaften</em>'.
	 * @generated
	 */
	LinienEigenschaften createLinienEigenschaften();

	/**
	 * Returns a new object of class '<em>Diagramm Eigenschaften</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Diagramm Eigenschaften</em>'.
	 * @generated
	 */
	DiagrammEigenschaften createDiagrammEigenschaften();

	/**
	 * Returns a new object of class '<em>Achsen Beschreibung</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Achsen Beschreibung</em>'.
	 * @generated
	 */
	AchsenBeschreibung createAchsenBeschreibung();

	/**
	 * Returns a new object of class '<em>Kilometrierung Java Number Format Specifier</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Kilometrierung Java Number Format Specifier</em>'.
	 * @generated
	 */
	KilometrierungJavaNumberFormatSpecifier createKilometrierungJavaNumberFormatSpecifier();

	/**
	 * Returns a new object of class '<em>Messquerschnitt Name Format Specifier</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return a new object of class '<em>Messquerschnitt Name Format Specifier</em>'.
	 * @generated
	 */
	MessquerschnittNameFormatSpecifier createMessquerschnittNameFormatSpecifier();

	/**
	 * Returns a new object of class '<em>Anzeige Eigenschaften</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Anzeige Eigenschaften</em>'.
	 * @generated
	 */
	AnzeigeEigenschaften createAnzeigeEigenschaften();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	StreckenprofilPackage getStreckenprofilPackage();

} // StreckenprofilFactory
