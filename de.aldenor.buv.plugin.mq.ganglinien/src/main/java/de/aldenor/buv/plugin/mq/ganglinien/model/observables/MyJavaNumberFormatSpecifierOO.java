/*
 * Wraps an observable value that holds a MyJavaNumberFormatSpecifier and exposes its pattern and
 * multiplier attributes as observables for data binding. The constructor checks the value type.
 * The attribute getters lazily build detail observables that follow whichever object the outer
 * observable currently holds. getValueFeature maps a feature to one of those getters, while the
 * list and reference lookups throw for every feature. CREATOR and the static createRoot methods
 * build a wrapper around a fixed object.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.MyJavaNumberFormatSpecifier;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.birt.chart.model.attribute.AttributePackage;
import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MyJavaNumberFormatSpecifierOO implements IObservableObject<MyJavaNumberFormatSpecifier> {
   
    /**
     * Factory for root wrappers; the no-argument form first creates a fresh model object through
     * the model factory and then delegates to the one-argument form.
     */
    public static final Creator<MyJavaNumberFormatSpecifier, MyJavaNumberFormatSpecifierOO> CREATOR = new Creator<MyJavaNumberFormatSpecifier, MyJavaNumberFormatSpecifierOO>() {

        @Override
        public MyJavaNumberFormatSpecifierOO createRoot(final MyJavaNumberFormatSpecifier object) {
            // The constant observable is typed with the class itself, so the constructor's type
            // check passes directly without the EReference step.
            return new MyJavaNumberFormatSpecifierOO(Observables.constantObservableValue(object, MyJavaNumberFormatSpecifier.class));
        }

        @Override
        public MyJavaNumberFormatSpecifierOO createRoot() {
            return createRoot(ModelFactory.eINSTANCE.createMyJavaNumberFormatSpecifier());
        }
    };
    
    public static MyJavaNumberFormatSpecifierOO createRoot(final MyJavaNumberFormatSpecifier object) {
        return CREATOR.createRoot(object);
    }
    
    public static MyJavaNumberFormatSpecifierOO createRoot() {
        return CREATOR.createRoot();
    }
    
    /**
     * Gives the EClass without needing an instance; eClass delegates here so both always agree.
     */
    public static EClass eClassStatic() {
        return ModelPackage.Literals.MY_JAVA_NUMBER_FORMAT_SPECIFIER;
    }

    public EClass eClass() {
        return eClassStatic();
    }

	// Reference to the observable
	public final IObservableValue o;
	
	public final IObservableValue getObservable() {
		return o;
	}
		
	/**
	 * Accepts an observable whose value type is null, the MyJavaNumberFormatSpecifier class, or an
	 * EReference whose target instance class is that class; anything else fails the Assert before
	 * the field is set.
	 */
	public MyJavaNumberFormatSpecifierOO(final IObservableValue observableValue) {

		// Check value type
		Object type = observableValue.getValueType();
		// Detail observables over a reference report the EReference as their value type, so it is
		// resolved to the referenced Java class before comparing.
		if (type instanceof EReference) {
			type = ((EReference)type).getEType().getInstanceClass();
		}
		Assert.isTrue(type == null || MyJavaNumberFormatSpecifier.class.equals(type));
		
		// OK, done.
		o = observableValue;
	}
	
	@Override
	public MyJavaNumberFormatSpecifier getValue() {
		return (MyJavaNumberFormatSpecifier) o.getValue();
	}
	
	@Override
	public void setValue(final MyJavaNumberFormatSpecifier newValue) {
		o.setValue(newValue);
	}

	/**
	 * Dispatches on the feature: pattern and multiplier return the same cached observables as
	 * their getters; any other feature, including null, throws UnsupportedOperationException.
	 */
	public IObservableValue getValueFeature(EStructuralFeature feature) {

		// Regular attribute - handled in split out methods
		if (AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER__PATTERN.equals(feature))
			return getPattern();
		if (AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER__MULTIPLIER.equals(feature))
			return getMultiplier();

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	/**
	 * This type exposes no list or reference features here, so this method and the two after it
	 * throw for every input.
	 */
	public IObservableList getListFeature(EStructuralFeature feature) {

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	public IObservableObject<?> getValueObject(EReference feature) {

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	public IObservableAbstractListObject<?> getListObject(EReference feature) {

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	
	// Regular attributes
    
	// Attribute pattern
    private IObservableValue pattern = null;	
	/**
	 * Created on first call and cached, so repeated calls and getValueFeature share one
	 * observable; it is bound to the outer observable's realm and follows any object later set
	 * into it.
	 */
	public IObservableValue getPattern () {
		if (pattern == null)
			pattern = EMFObservables.observeDetailValue(o.getRealm(), o, AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER__PATTERN);
		return pattern;
	}
	
	// get the value of pattern
	public String getPatternValue() {
		// Reads through the detail observable, so the result is null when the outer observable
		// holds no object.
		return ((String)getPattern().getValue());
	}
	
	// set the value of pattern
	public IObservableValue setPattern(String value) {
		getPattern().setValue(value);
		// getPattern has just filled the field, so the returned observable is never null.
		return pattern;
	}
	
	
	// Attribute multiplier
    private IObservableValue multiplier = null;	
	public IObservableValue getMultiplier () {
		if (multiplier == null)
			multiplier = EMFObservables.observeDetailValue(o.getRealm(), o, AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER__MULTIPLIER);
		return multiplier;
	}
	
	// get the value of multiplier
	public double getMultiplierValue() {
		// The value is unboxed from Double; a null detail value, such as when the outer observable
		// holds null, makes this throw NullPointerException.
		return ((Double)getMultiplier().getValue());
	}
	
	// set the value of multiplier
	public IObservableValue setMultiplier(double value) {
		// The double is autoboxed to Double before being written to the attribute of the current
		// object.
		getMultiplier().setValue(value);
		return multiplier;
	}
	
	

}
