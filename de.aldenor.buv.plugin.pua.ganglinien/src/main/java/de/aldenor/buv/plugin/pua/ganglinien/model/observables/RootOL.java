package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.Root;

import java.util.List;
import java.util.Set;

import net.randomice.emf.observables.runtime.IObservableListObject;
import net.randomice.emf.observables.runtime.ObservableSetRootObjects;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.databinding.observable.set.ListToSetAdapter;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A helper class of observable objects for EClass {@link Root}. Wraps an {@link IObservableList}
 * with objects of type {@link Root} using an {@link ObservableSetRootObjects}. Allows
 * {@link IObservableMap}s to be extracted for the features of the contained objects.
 */
public class RootOL implements IObservableListObject<Root> {

    /**
     * The wrapped list. The set view, the feature maps and the object set are all built on it.
     */
    public final IObservableList o;

    /**
     * Constructor.
     *
     * @param list
     *            the {@link org.eclipse.core.databinding.observable.list.IObservableList} to wrap.
     */
    public RootOL(final IObservableList list) {
        // The EReference element type of a reference-feature list is resolved to its instance
        // class. A null type passes, and any class other than Root fails the assertion.
        Object type = list.getElementType();
        if (type instanceof EReference) {
            type = ((EReference) type).getEType().getInstanceClass();
        }
        Assert.isTrue((type==null) || Root.class.equals(type));
        this.o = list;
    }

    /**
     * Gets the list.
     *
     * @return the list that is wrapped by this class.
     */
    public List<Root> getList() {
        return this.o;
    }

    /* (non-Javadoc)
     * @see net.randomice.emf.observables.runtime.IObservableListObject#add(java.lang.Object)
     */
    @Override
    public RootOO add(final Root root) {
        // Creating the object set before the add means the field read below is never null and
        // already exists when root enters the list.
        getObservableObjects();
        this.o.add(root);
        return this.observableObjects.get(root);
    }

    /* (non-Javadoc)
     * @see net.randomice.emf.observables.runtime.IObservableListObject#addNew()
     */
    @Override
    public RootOO addNew() {
        return add(ModelFactory.eINSTANCE.createRoot());
    }

    public boolean isEmpty(){
        return this.o.isEmpty();
    }

    private IObservableSet listToSetAdapter = null;
    /**
     * Gets a listToSetAdapter.
     *
     * @return an {@link IObservableSet} that wraps the list.
     */
    public IObservableSet getObservableSet(){
        // Shared by the object set and both feature maps. Being a set, it holds a Root only once
        // even if the list repeats it.
        if (this.listToSetAdapter==null){

            this.listToSetAdapter = new ListToSetAdapter(this.o);
        }
        return this.listToSetAdapter;
    }

    private ObservableSetRootObjects<Root, RootOO> observableObjects = null;
    /**
     * Gets the observable objects.
     *
     * @return a set of {@link RootOO} for the elements of {@link #getList()}.
     */
    public Set<RootOO> getObservableObjects(){
        if (this.observableObjects==null){

            // The wrappers come from RootOO.CREATOR, which binds each to a constant value of its
            // element.
            this.observableObjects = new ObservableSetRootObjects<Root, RootOO>(getObservableSet(), RootOO.class, RootOO.CREATOR);
        }
        return this.observableObjects;
    }

    /**
     * Gets an {@link IObservableMap} for the passed <code>structuralFeature</code>.
     *
     * @return an {@link IObservableMap} to use to observe the <code>structuralFeature</code> values.
     */
    public IObservableMap getMapFeature(final EStructuralFeature structuralFeature){
                    // Both branches return the raw map of their wrapper so the result is always an
                    // IObservableMap. A null or unknown feature throws.
                    if (ModelPackage.Literals.ROOT__PROTOKOLL.equals(structuralFeature)){
                return getProtokoll().o;
            }
                    if (ModelPackage.Literals.ROOT__PUA_GANGLINIEN.equals(structuralFeature)){
                return getPuaGanglinien().o;
            }
        throw new UnsupportedOperationException("Feature "+structuralFeature+" not supported!");
    }

    private ProtokollOM<Root> protokoll = null;

    /**
     * Gets an observable map for the <code>protokoll</code> values.
     *
     * @return a observable object map for <code>protokoll</code> features.
     */
    public ProtokollOM<Root> getProtokoll(){
        if (this.protokoll==null){
            // Keys are the Root elements of the shared set and values their protokoll reference.
            // It is cached after the first call.
            this.protokoll = new ProtokollOM<Root>(Root.class, EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.ROOT__PROTOKOLL));
        }
        return this.protokoll;
    }

    private PUAGanglinienOM<Root> puaGanglinien = null;

    /**
     * Gets an observable map for the <code>puaGanglinien</code> values.
     *
     * @return a observable object map for <code>puaGanglinien</code> features.
     */
    public PUAGanglinienOM<Root> getPuaGanglinien(){
        if (this.puaGanglinien==null){
            this.puaGanglinien = new PUAGanglinienOM<Root>(Root.class, EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.ROOT__PUA_GANGLINIEN));
        }
        return this.puaGanglinien;
    }
}
