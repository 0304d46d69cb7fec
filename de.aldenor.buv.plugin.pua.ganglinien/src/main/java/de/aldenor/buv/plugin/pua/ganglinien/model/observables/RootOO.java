package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.PUAGanglinien;
import de.aldenor.buv.plugin.pua.ganglinien.model.Protokoll;
import de.aldenor.buv.plugin.pua.ganglinien.model.Root;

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
 * A helper class of observable objects for EClass {@link Root}. Wraps an {@link IObservableValue} with an object of
 * type {@link Root}. Allows {@link IObservableValue}s to be extracted for its features.
 */
public class RootOO implements IObservableObject<Root> {

    /**
     * Creates a root object from a {@link Root} <code>root</code> value.
     *
     * @param root
     *            the object to use.
     * @return a root object for the <code>root</code> value.
     */
    public static RootOO createRoot(final Root root) {
        return CREATOR.createRoot(root);
    }

    /**
     * Creates a root object with a new {@link Root} value.
     *
     * @return a root object.
     */
    public static RootOO createRoot() {
        return CREATOR.createRoot();
    }

    /**
     * A creator for root objects that wrap a constant observable value.
     */
    public static final IObservableObject.Creator<Root, RootOO> CREATOR = new IObservableObject.Creator<Root, RootOO>() {
        @Override
        public RootOO createRoot(final Root root) {
            // The constant value binds the wrapper to this one Root. Setters write its protokoll
            // and puaGanglinien references rather than replacing the Root.
            return new RootOO(Observables.constantObservableValue(root, Root.class));
        }

        @Override
        public RootOO createRoot() {
            return createRoot(ModelFactory.eINSTANCE.createRoot());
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
        return ModelPackage.Literals.ROOT;
    }

    /**
     * Master value. The protokoll and puaGanglinien wrappers are details of it and follow
     * whichever Root it holds.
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
    public RootOO(final IObservableValue value) {
        // The EReference value type of a detail value is resolved to its instance class. A null
        // type passes, and any class other than Root fails the assertion.
        Object type = value.getValueType();
        if (type instanceof EReference) {
            type = ((EReference) type).getEType().getInstanceClass();
        }
        Assert.isTrue((type==null) || Root.class.equals(type));
        this.o = value;
    }

    /**
     * Gets the {@link Root} value that is the target of this object.
     *
     * @return the typed value.
     */
    @Override
    public Root getValue(){
        return (Root) (Object) this.o.getValue();
    }

    /**
     * Sets the {@link Root} value of this object. All observables returned by this object are tied
     * to this value.
     *
     * @param value - the typed value.
     */
    @Override
    public void setValue(final Root value){
        this.o.setValue(value);
    }

    /**
     * Gets an {@link IObservableValue} for the passed <code>structuralFeature</code>.
     *
     * @return an {@link IObservableValue} to use to observe the <code>structuralFeature</code> values.
     */
    @Override
    public IObservableValue getValueFeature(final EStructuralFeature structuralFeature){
                    // Returns the inner observable of the cached wrapper, so the caller and the
                    // wrapper share one detail value.
                    if (ModelPackage.Literals.ROOT__PROTOKOLL.equals(structuralFeature)){
                return getProtokoll().getObservable();
            }
                    if (ModelPackage.Literals.ROOT__PUA_GANGLINIEN.equals(structuralFeature)){
                return getPuaGanglinien().getObservable();
            }
        throw new UnsupportedOperationException("Feature "+structuralFeature+" not supported!");
    }

    /**
     * Gets an {@link IObservableList} for the passed <code>structuralFeature</code>.
     *
     * @return an {@link IObservableList} to use to observe the <code>structuralFeature</code> values.
     */
    public IObservableList getListFeature(final EStructuralFeature structuralFeature){
        throw new UnsupportedOperationException("Feature "+structuralFeature+" not supported!");
    }

    /**
     * Gets a {@link IObservableObject} for a reference of this object. This is, instead of going directly to the value,
     * you can obtain the referencing objects feature value.
     *
     * @return an {@link IObservableObject} wrapping the reference value for a particular reference.
     */
    public IObservableObject<?> getValueObject(final EReference structuralFeature){
                    // Both references have wrapper objects. A null or unknown reference throws.
                    if (ModelPackage.Literals.ROOT__PROTOKOLL.equals(structuralFeature)){
                return getProtokoll();
            }
                    if (ModelPackage.Literals.ROOT__PUA_GANGLINIEN.equals(structuralFeature)){
                return getPuaGanglinien();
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

    private ProtokollOO protokoll = null;
    
    /**
     * Gets a {@link IObservableObject} of all features for the <code>protokoll</code> value.
     *
     * @return a observable object for all <code>protokoll</code> features.
     */
    public ProtokollOO getProtokoll(){
        // Built on the first call only. Eager creation would recurse without end, because
        // ProtokollOO builds a RootOO for its root reference.
        if (this.protokoll==null){

            // Uses the master's realm and re-targets to the protokoll of whichever Root the master
            // holds.
            this.protokoll = new ProtokollOO(EMFObservables.observeDetailValue(this.o.getRealm(), this.o, ModelPackage.Literals.ROOT__PROTOKOLL));
        }
        return this.protokoll;
    }
    
    /**
     * Gets the current <code>protokoll</code> value of this object.
     */
    public Protokoll getProtokollValue(){
        return getProtokoll().getValue();
    }
    
    /**
     * Sets the <code>protokoll</code> value.
     *
     * @return the changed object.
     */
    public ProtokollOO setProtokoll(final Protokoll protokoll){
        // Calling getProtokoll first guarantees the field returned below is set. The value is
        // written into the current Root's protokoll reference.
        getProtokoll().setValue(protokoll);
        return this.protokoll;
    }

    private PUAGanglinienOO puaGanglinien = null;
    
    /**
     * Gets a {@link IObservableObject} of all features for the <code>puaGanglinien</code> value.
     *
     * @return a observable object for all <code>puaGanglinien</code> features.
     */
    public PUAGanglinienOO getPuaGanglinien(){
        // Lazy for the same reason as getProtokoll, so that wrappers are only built when a caller
        // asks for them.
        if (this.puaGanglinien==null){

            this.puaGanglinien = new PUAGanglinienOO(EMFObservables.observeDetailValue(this.o.getRealm(), this.o, ModelPackage.Literals.ROOT__PUA_GANGLINIEN));
        }
        return this.puaGanglinien;
    }
    
    /**
     * Gets the current <code>puaGanglinien</code> value of this object.
     */
    public PUAGanglinien getPuaGanglinienValue(){
        return getPuaGanglinien().getValue();
    }
    
    /**
     * Sets the <code>puaGanglinien</code> value.
     *
     * @return the changed object.
     */
    public PUAGanglinienOO setPuaGanglinien(final PUAGanglinien puaGanglinien){
        // Calling the getter first guarantees the field returned below is set.
        getPuaGanglinien().setValue(puaGanglinien);
        return this.puaGanglinien;
    }
}
