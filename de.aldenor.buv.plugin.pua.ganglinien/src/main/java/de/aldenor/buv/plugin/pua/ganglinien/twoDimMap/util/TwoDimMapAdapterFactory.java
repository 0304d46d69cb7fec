package de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.util;

import com.bitctrl.util.ITwoDimensionalMap;

import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.IndexEntry;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.Row;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.RowEntry;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapPackage;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimensionalEMFMap;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for
 * each class of the model. <!-- end-user-doc -->
 * 
 * @see de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapPackage
 * @generated
 */
public class TwoDimMapAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	protected static TwoDimMapPackage modelPackage;


	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	public TwoDimMapAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = TwoDimMapPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object. <!--
	 * begin-user-doc --> This implementation returns <code>true</code> if the object is either the model's package or is an
	 * instance object of the model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() != modelPackage) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected TwoDimMapSwitch<Adapter> modelSwitch = new TwoDimMapSwitch<Adapter>() {

		@Override
		public <R, C, D> Adapter caseTwoDimensionalEMFMap(
				TwoDimensionalEMFMap<R, C, D> object) {
			return createTwoDimensionalEMFMapAdapter();
		}

		@Override
		public <D> Adapter caseRow(Row<D> object) {
			return createRowAdapter();
		}

		@Override
		public <D> Adapter caseRowEntry(RowEntry<D> object) {
			return createRowEntryAdapter();
		}

		@Override
		public <K> Adapter caseIndexEntry(
				IndexEntry<K> object) {
			return createIndexEntryAdapter();
		}

		@Override
		public <R, C, D> Adapter caseITwoDimensionalMap(
				ITwoDimensionalMap<R, C, D> object) {
			return createITwoDimensionalMapAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link TwoDimensionalEMFMap <em>Two Dimensional EMF Map</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see TwoDimensionalEMFMap
	 * @generated
	 */
	public Adapter createTwoDimensionalEMFMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Row <em>Row</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see Row
	 * @generated
	 */
	public Adapter createRowAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link RowEntry <em>Row Entry</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see RowEntry
	 * @generated
	 */
	public Adapter createRowEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IndexEntry <em>Index Entry</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see IndexEntry
	 * @generated
	 */
	public Adapter createIndexEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ITwoDimensionalMap <em>ITwo Dimensional Map</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see ITwoDimensionalMap
	 * @generated
	 */
	public Adapter createITwoDimensionalMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default
	 * implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //TwoDimMapAdapterFactory
