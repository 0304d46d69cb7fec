package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.PersistedChartProperties;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Wraps an observable whose value is a PersistedChartProperties and exposes its chartProperties
 * containment list as a ChartPropertiesOL.
 */
public class PersistedChartPropertiesOO implements IObservableObject<PersistedChartProperties> {
   
    public static final Creator<PersistedChartProperties, PersistedChartPropertiesOO> CREATOR = new Creator<PersistedChartProperties, PersistedChartPropertiesOO>() {

        @Override
        public PersistedChartPropertiesOO createRoot(final PersistedChartProperties object) {
            // The root sits on a constant observable, so it always refers to this one object.
            return new PersistedChartPropertiesOO(Observables.constantObservableValue(object, PersistedChartProperties.class));
        }

        @Override
        public PersistedChartPropertiesOO createRoot() {
            return createRoot(ModelFactory.eINSTANCE.createPersistedChartProperties());
        }
    };
    
    public static PersistedChartPropertiesOO createRoot(final PersistedChartProperties object) {
        return CREATOR.createRoot(object);
    }
    
    public static PersistedChartPropertiesOO createRoot() {
        return CREATOR.createRoot();
    }
    
    public static EClass eClassStatic() {
        return ModelPackage.Literals.PERSISTED_CHART_PROPERTIES;
    }

    public EClass eClass() {
        return eClassStatic();
    }

	// Reference to the observable
	public final IObservableValue o;
	
	public final IObservableValue getObservable() {
		return o;
	}
		
	public PersistedChartPropertiesOO(final IObservableValue observableValue) {

		// Check value type
		Object type = observableValue.getValueType();
		// Detail observables report the EReference as their value type, so the class of the
		// referenced type is what gets compared.
		if (type instanceof EReference) {
			type = ((EReference)type).getEType().getInstanceClass();
		}
		// An untyped observable (null type) passes. Any other mismatch fails here with an
		// AssertionFailedException.
		Assert.isTrue(type == null || PersistedChartProperties.class.equals(type));
		
		// OK, done.
		o = observableValue;
	}
	
	@Override
	public PersistedChartProperties getValue() {
		return (PersistedChartProperties) o.getValue();
	}
	
	@Override
	public void setValue(final PersistedChartProperties newValue) {
		o.setValue(newValue);
	}

	public IObservableValue getValueFeature(EStructuralFeature feature) {

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	/**
	 * Served from the same cached ChartPropertiesOL as getChartProperties(), returned here as its
	 * raw observable list.
	 */
	public IObservableList getListFeature(EStructuralFeature feature) {

		// Containment reference - handled in split out methods
		if (ModelPackage.Literals.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES.equals(feature))
			return getChartProperties().o;

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	public IObservableObject<?> getValueObject(EReference feature) {

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	/**
	 * Returns the list wrapper itself rather than its observable list.
	 */
	public IObservableAbstractListObject<?> getListObject(EReference feature) {

		// Containment reference - handled in split out methods
		if (ModelPackage.Literals.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES.equals(feature))
			return getChartProperties();

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	

	
	// Containment feature chartProperties
	private ChartPropertiesOL chartProperties = null;

	// Get the observable list object for the feature chartProperties
	public ChartPropertiesOL getChartProperties() {

		// Built on first use as a detail list in the realm of o, so it follows whichever object o
		// currently holds.
		if (chartProperties == null)
			chartProperties = new ChartPropertiesOL(EMFObservables.observeDetailList(o.getRealm(), o, 
					ModelPackage.Literals.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES));

		// Later calls return this same wrapper. setChartProperties changes the model through eSet
		// and keeps the wrapper, which follows the model through EMF notifications.
		return chartProperties;
	}

	// Get the current EList for the feature chartProperties
	public EList<ChartProperties> getChartPropertiesList() {

		// Access the IObservableList to ensure it exists
        getChartProperties().o.isEmpty();
        
		// Get and return the EList
		return getValue().getChartProperties();
	}

	// Set the EList for the feature chartProperties
	@SuppressWarnings("unchecked")
	public ChartPropertiesOL setChartProperties(EList<ChartProperties> newValue) {

		// Set the EList for the containment feature
		getValue().eSet(ModelPackage.Literals.PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES, newValue);

		// And return the current observable list object, if already created.
		return chartProperties;
	}

	

}
