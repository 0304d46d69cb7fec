/*
 * Wraps an observable set of MyJavaNumberFormatSpecifier objects and offers per-element views of
 * their pattern and multiplier attributes. Each view is an observable map, built lazily with
 * EMFObservables.observeMap, that maps every element of the set to its current attribute value.
 * getMapFeature dispatches a feature to the matching cached map and throws for any other feature.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.MyJavaNumberFormatSpecifier;

import org.eclipse.birt.chart.model.attribute.AttributePackage;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MyJavaNumberFormatSpecifierOS {
	
	// Reference to the observable
	public final IObservableSet o;
	
	/**
	 * The set's element type must be null, the specifier class, or an EReference whose target
	 * instance class is that class; otherwise the Assert fails.
	 */
	public MyJavaNumberFormatSpecifierOS(final IObservableSet observableSet) {

		// Check set type
		Object type = observableSet.getElementType();
		if (type instanceof EReference) {
			type = ((EReference)type).getEType().getInstanceClass();
		}
		Assert.isTrue(type == null || MyJavaNumberFormatSpecifier.class.equals(type));
		
		// OK, done
		o = observableSet;
	}
	
	public IObservableMap getMapFeature(EStructuralFeature feature) {

		// Regular attribute - handled in split out methods
		if (AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER__PATTERN.equals(feature))
			return getPattern();
		if (AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER__MULTIPLIER.equals(feature))
			return getMultiplier();

		// Not one of our features -- should not happen
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	
	// Regular attributes
	// Attribute pattern
    private IObservableMap pattern = null;	
	/**
	 * Cached after first use, so getMapFeature and direct callers share one map, which follows
	 * both set membership and attribute changes.
	 */
	public IObservableMap getPattern () {
		if (pattern == null)
			pattern = EMFObservables.observeMap(o, AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER__PATTERN);
		return pattern;
	}
		
	// Attribute multiplier
    private IObservableMap multiplier = null;	
	public IObservableMap getMultiplier () {
		if (multiplier == null)
			multiplier = EMFObservables.observeMap(o, AttributePackage.Literals.JAVA_NUMBER_FORMAT_SPECIFIER__MULTIPLIER);
		return multiplier;
	}
		

}
