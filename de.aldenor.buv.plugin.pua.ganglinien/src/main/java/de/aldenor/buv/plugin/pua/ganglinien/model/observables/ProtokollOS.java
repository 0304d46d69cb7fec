package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.Protokoll;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A helper class of observable objects for EClass {@link Protokoll}. Is constructed using an
 * {@link IObservableSet}.
 */
public class ProtokollOS {

    /**
     * The set is used directly. Unlike ProtokollOL, no list adapter sits between it and the maps.
     */
    public final IObservableSet o;

    /**
     * Constructor.
     *
     * @param set
     *            the {@link org.eclipse.core.databinding.observable.set.IObservableSet} to wrap.
     */
    public ProtokollOS(final IObservableSet set) {
        // A set of a reference feature reports the EReference as its element type, so it is
        // resolved to its instance class first. A null type passes, and any class other than
        // Protokoll fails the assertion.
        Object type = set.getElementType();
        if (type instanceof EReference) {
            type = ((EReference) type).getEType().getInstanceClass();
        }
        Assert.isTrue((type==null) || Protokoll.class.equals(type));
        this.o = set;
    }

    /**
     * Gets an {@link IObservableMap} for the passed <code>structuralFeature</code>.
     *
     * @return an {@link IObservableMap} to use to observe the <code>structuralFeature</code> values.
     */
    public IObservableMap getMapFeature(final EStructuralFeature structuralFeature){
                    // The root case returns the raw map of its RootOM so every branch yields an
                    // IObservableMap. A null or unknown feature reaches the exception.
                    if (ModelPackage.Literals.PROTOKOLL__ROOT.equals(structuralFeature)){
                return getRoot().o;
            }
                    if (ModelPackage.Literals.PROTOKOLL__PROCESSING_PARAMETER.equals(structuralFeature)){
                return getProcessingParameter();
            }
                    if (ModelPackage.Literals.PROTOKOLL__ADMINISTRATION_DATA.equals(structuralFeature)){
                return getAdministrationData();
            }
                    if (ModelPackage.Literals.PROTOKOLL__AGGREGATION_DATA.equals(structuralFeature)){
                return getAggregationData();
            }
        throw new UnsupportedOperationException("Feature "+structuralFeature+" not supported!");
    }

    private RootOM<Protokoll> root = null;

    /**
     * Gets an observable map for the <code>root</code> values.
     *
     * @return a observable object map for <code>root</code> features.
     */
    public RootOM<Protokoll> getRoot(){
        if (this.root==null){
            // Keyed by the elements of the wrapped set. Each map is created on the first call and
            // reused afterwards.
            this.root = new RootOM<Protokoll>(Protokoll.class, EMFObservables.observeMap(this.o, ModelPackage.Literals.PROTOKOLL__ROOT));
        }
        return this.root;
    }

    private IObservableMap processingParameter = null;

    /**
     * Gets an {@link IObservableMap} on the <code>processingParameter</code> feature.
     */
    public IObservableMap getProcessingParameter(){

        if (this.processingParameter==null){
            this.processingParameter = EMFObservables.observeMap(this.o, ModelPackage.Literals.PROTOKOLL__PROCESSING_PARAMETER);
        }
        return this.processingParameter;
    }

    private IObservableMap administrationData = null;

    /**
     * Gets an {@link IObservableMap} on the <code>administrationData</code> feature.
     */
    public IObservableMap getAdministrationData(){

        if (this.administrationData==null){
            this.administrationData = EMFObservables.observeMap(this.o, ModelPackage.Literals.PROTOKOLL__ADMINISTRATION_DATA);
        }
        return this.administrationData;
    }

    private IObservableMap aggregationData = null;

    /**
     * Gets an {@link IObservableMap} on the <code>aggregationData</code> feature.
     */
    public IObservableMap getAggregationData(){

        if (this.aggregationData==null){
            this.aggregationData = EMFObservables.observeMap(this.o, ModelPackage.Literals.PROTOKOLL__AGGREGATION_DATA);
        }
        return this.aggregationData;
    }
}
