package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.Protokoll;
import de.aldenor.buv.plugin.pua.ganglinien.model.Root;
import de.aldenor.pua.prot.client.dataobject.ProtocolAdministrationData;
import de.aldenor.pua.prot.client.dataobject.ProtocolAggregationData;
import de.aldenor.pua.prot.util.ProcessingParameter;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A helper class of observable objects for EClass {@link Protokoll}. Wraps an {@link IObservableValue} with an object of
 * type {@link Protokoll}. Allows {@link IObservableValue}s to be extracted for its features.
 */
public class ProtokollOO implements IObservableObject<Protokoll> {

    /**
     * Creates a root object from a {@link Protokoll} <code>root</code> value.
     *
     * @param root
     *            the object to use.
     * @return a root object for the <code>root</code> value.
     */
    public static ProtokollOO createRoot(final Protokoll root) {
        return CREATOR.createRoot(root);
    }

    /**
     * Creates a root object with a new {@link Protokoll} value.
     *
     * @return a root object.
     */
    public static ProtokollOO createRoot() {
        return CREATOR.createRoot();
    }

    /**
     * A creator for root objects that wrap a constant observable value.
     */
    public static final IObservableObject.Creator<Protokoll, ProtokollOO> CREATOR = new IObservableObject.Creator<Protokoll, ProtokollOO>() {
        // The constant value binds the wrapper to this one Protokoll. Feature setters write into
        // that object rather than swapping it for another.
        @Override
        public ProtokollOO createRoot(final Protokoll root) {
            return new ProtokollOO(Observables.constantObservableValue(root, Protokoll.class));
        }

        @Override
        public ProtokollOO createRoot() {
            // Starts from a newly created Protokoll from the model factory.
            return createRoot(ModelFactory.eINSTANCE.createProtokoll());
        }
    };

    /**
     * Gets the EClass of the wrapped type.
     */
    public EClass eClass() {
        return eClassStatic();
    }

    /**
     * Get the following type's EClass.
     *
     * @return the attached EClass.
     */
    public static EClass eClassStatic() {
        return ModelPackage.Literals.PROTOKOLL;
    }

    /**
     * Master value. Every feature observable below is a detail of it, so they follow whichever
     * Protokoll it currently holds.
     */
    public final IObservableValue o;

    /**
     * Gets the wrapped {@link IObservableValue}.
     */
    public final IObservableValue getObservable() {
        return this.o;
    }

    /**
     * Constructor.
     *
     * @param value
     *            the {@link IObservableValue} to wrap.
     */
    public ProtokollOO(final IObservableValue value) {
        // Detail values of a reference feature report the EReference as their value type, so it is
        // resolved to its instance class before the check. A null type is accepted. Any class
        // other than Protokoll fails the assertion.
        Object type = value.getValueType();
        if (type instanceof EReference) {
            type = ((EReference) type).getEType().getInstanceClass();
        }
        Assert.isTrue((type==null) || Protokoll.class.equals(type));
        this.o = value;
    }

    /**
     * Gets the {@link Protokoll} value that is the target of this object.
     *
     * @return the typed value.
     */
    @Override
    public Protokoll getValue(){
        return (Protokoll) (Object) this.o.getValue();
    }

    /**
     * Sets the {@link Protokoll} value of this object. All observables returned by this object are tied
     * to this value.
     *
     * @param value - the typed value.
     */
    @Override
    public void setValue(final Protokoll value){
        this.o.setValue(value);
    }

    /**
     * Gets an {@link IObservableValue} for the passed <code>structuralFeature</code>.
     *
     * @return an {@link IObservableValue} to use to observe the <code>structuralFeature</code> values.
     */
    @Override
    public IObservableValue getValueFeature(final EStructuralFeature structuralFeature){
                    // Root is returned as the inner observable of the cached RootOO, so the caller
                    // and the wrapper share one detail value.
                    if (ModelPackage.Literals.PROTOKOLL__ROOT.equals(structuralFeature)){
                return getRoot().getObservable();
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

    /**
     * Gets an {@link IObservableList} for the passed <code>structuralFeature</code>.
     *
     * @return an {@link IObservableList} to use to observe the <code>structuralFeature</code> values.
     */
    public IObservableList getListFeature(final EStructuralFeature structuralFeature){
        // No list-valued feature is handled, so every call throws.
        throw new UnsupportedOperationException("Feature "+structuralFeature+" not supported!");
    }

    /**
     * Gets a {@link IObservableObject} for a reference of this object. This is, instead of going directly to the value,
     * you can obtain the referencing objects feature value.
     *
     * @return an {@link IObservableObject} wrapping the reference value for a particular reference.
     */
    public IObservableObject<?> getValueObject(final EReference structuralFeature){
                    // Only the root reference has a wrapper object. The other features, null and
                    // any unknown reference throw.
                    if (ModelPackage.Literals.PROTOKOLL__ROOT.equals(structuralFeature)){
                return getRoot();
            }
        throw new UnsupportedOperationException("Feature "+structuralFeature+" not supported!");
    }

    /**
     * Gets a {@link IObservableAbstractListObject} for a reference of this object. This is, instead of going directly
     * to the value, you can obtain the referenced objects
     *
     * @return an {@link IObservableAbstractListObject} wrapping the reference value for a particular reference.
     */
    public IObservableAbstractListObject<?> getListObject(final EReference structuralFeature){
        throw new UnsupportedOperationException("Feature "+structuralFeature+" not supported!");
    }

    private RootOO root = null;
    
    /**
     * Gets a {@link IObservableObject} of all features for the <code>root</code> value.
     *
     * @return a observable object for all <code>root</code> features.
     */
    public RootOO getRoot(){
        // Built on the first call only. Eager creation in the constructor would recurse without
        // end, because RootOO in turn builds a ProtokollOO for its protokoll reference.
        if (this.root==null){

            // Uses the master's realm and re-targets to the root of whichever Protokoll the master
            // holds.
            this.root = new RootOO(EMFObservables.observeDetailValue(this.o.getRealm(), this.o, ModelPackage.Literals.PROTOKOLL__ROOT));
        }
        return this.root;
    }
    
    /**
     * Gets the current <code>root</code> value of this object.
     */
    public Root getRootValue(){
        return getRoot().getValue();
    }
    
    /**
     * Sets the <code>root</code> value.
     *
     * @return the changed object.
     */
    public RootOO setRoot(final Root root){
        // Calling getRoot first guarantees the field returned below is set. The value is written
        // into the root reference of the current Protokoll.
        getRoot().setValue(root);
        return this.root;
    }

    private IObservableValue processingParameter = null;

    /**
     * Gets an {@link IObservableValue} on the <code>processingParameter</code> feature.
     * 
     * @return the observable of the feature.
     */
    public IObservableValue getProcessingParameter(){
        if (this.processingParameter==null){

            // Detail of the master in its realm. It is cached, so repeated calls and the setter
            // share one observable.
            this.processingParameter = EMFObservables.observeDetailValue(this.o.getRealm(), this.o, ModelPackage.Literals.PROTOKOLL__PROCESSING_PARAMETER);
        }
        return this.processingParameter;
    }
    
    /**
     * Gets the current <code>processingParameter</code> value of this object.
     */
    public ProcessingParameter getProcessingParameterValue(){
        // A null feature value passes the cast and is returned as null.
        return (ProcessingParameter) getProcessingParameter().getValue();
    }
    
    /**
     * Sets the <code>processingParameter</code> value.
     *
     * @return the changed observable value.
     */
    public IObservableValue setProcessingParameter(final ProcessingParameter processingParameter){
        // The getter initialises the field that is returned on the next line.
        getProcessingParameter().setValue(processingParameter);
        return this.processingParameter;
    }

    private IObservableValue administrationData = null;

    /**
     * Gets an {@link IObservableValue} on the <code>administrationData</code> feature.
     * 
     * @return the observable of the feature.
     */
    public IObservableValue getAdministrationData(){
        if (this.administrationData==null){

            this.administrationData = EMFObservables.observeDetailValue(this.o.getRealm(), this.o, ModelPackage.Literals.PROTOKOLL__ADMINISTRATION_DATA);
        }
        return this.administrationData;
    }
    
    /**
     * Gets the current <code>administrationData</code> value of this object.
     */
    public ProtocolAdministrationData getAdministrationDataValue(){
        // A null feature value passes the cast and is returned as null.
        return (ProtocolAdministrationData) getAdministrationData().getValue();
    }
    
    /**
     * Sets the <code>administrationData</code> value.
     *
     * @return the changed observable value.
     */
    public IObservableValue setAdministrationData(final ProtocolAdministrationData administrationData){
        // The getter initialises the field that is returned on the next line.
        getAdministrationData().setValue(administrationData);
        return this.administrationData;
    }

    private IObservableValue aggregationData = null;

    /**
     * Gets an {@link IObservableValue} on the <code>aggregationData</code> feature.
     * 
     * @return the observable of the feature.
     */
    public IObservableValue getAggregationData(){
        if (this.aggregationData==null){

            this.aggregationData = EMFObservables.observeDetailValue(this.o.getRealm(), this.o, ModelPackage.Literals.PROTOKOLL__AGGREGATION_DATA);
        }
        return this.aggregationData;
    }
    
    /**
     * Gets the current <code>aggregationData</code> value of this object.
     */
    public ProtocolAggregationData getAggregationDataValue(){
        return (ProtocolAggregationData) getAggregationData().getValue();
    }
    
    /**
     * Sets the <code>aggregationData</code> value.
     *
     * @return the changed observable value.
     */
    public IObservableValue setAggregationData(final ProtocolAggregationData aggregationData){
        // The getter initialises the field that is returned on the next line.
        getAggregationData().setValue(aggregationData);
        return this.aggregationData;
    }
}
