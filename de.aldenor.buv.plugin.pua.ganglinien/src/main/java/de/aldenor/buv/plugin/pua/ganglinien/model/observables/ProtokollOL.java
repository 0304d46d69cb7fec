package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.Protokoll;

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
 * A helper class of observable objects for EClass {@link Protokoll}. Wraps an {@link IObservableList}
 * with objects of type {@link Protokoll} using an {@link ObservableSetRootObjects}. Allows
 * {@link IObservableMap}s to be extracted for the features of the contained objects.
 */
public class ProtokollOL implements IObservableListObject<Protokoll> {

    /**
     * The wrapped list. The set view, the feature maps and the object set below are all built on
     * it.
     */
    public final IObservableList o;

    /**
     * Constructor.
     *
     * @param list
     *            the {@link org.eclipse.core.databinding.observable.list.IObservableList} to wrap.
     */
    public ProtokollOL(final IObservableList list) {
        // An EMF list of a reference feature reports the EReference as its element type, so it is
        // resolved to its instance class before the check. A null type is accepted. Any class
        // other than Protokoll fails the assertion.
        Object type = list.getElementType();
        if (type instanceof EReference) {
            type = ((EReference) type).getEType().getInstanceClass();
        }
        Assert.isTrue((type==null) || Protokoll.class.equals(type));
        this.o = list;
    }

    /**
     * Gets the list.
     *
     * @return the list that is wrapped by this class.
     */
    public List<Protokoll> getList() {
        return this.o;
    }

    /* (non-Javadoc)
     * @see net.randomice.emf.observables.runtime.IObservableListObject#add(java.lang.Object)
     */
    @Override
    public ProtokollOO add(final Protokoll root) {
        // Creating the object set before the add means the field read below is never null, and the
        // set already exists when root enters the list. The returned wrapper is then looked up
        // from that set.
        getObservableObjects();
        this.o.add(root);
        return this.observableObjects.get(root);
    }

    /* (non-Javadoc)
     * @see net.randomice.emf.observables.runtime.IObservableListObject#addNew()
     */
    @Override
    public ProtokollOO addNew() {
        return add(ModelFactory.eINSTANCE.createProtokoll());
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
        // Created once and shared, so every feature map and the object set observe the same set
        // view. Being a set, it holds a Protokoll only once even if the list contains it twice.
        if (this.listToSetAdapter==null){

            this.listToSetAdapter = new ListToSetAdapter(this.o);
        }
        return this.listToSetAdapter;
    }

    private ObservableSetRootObjects<Protokoll, ProtokollOO> observableObjects = null;
    /**
     * Gets the observable objects.
     *
     * @return a set of {@link ProtokollOO} for the elements of {@link #getList()}.
     */
    public Set<ProtokollOO> getObservableObjects(){
        if (this.observableObjects==null){

            // The wrappers come from ProtokollOO.CREATOR, which binds each one to a constant value
            // of its element.
            this.observableObjects = new ObservableSetRootObjects<Protokoll, ProtokollOO>(getObservableSet(), ProtokollOO.class, ProtokollOO.CREATOR);
        }
        return this.observableObjects;
    }

    /**
     * Gets an {@link IObservableMap} for the passed <code>structuralFeature</code>.
     *
     * @return an {@link IObservableMap} to use to observe the <code>structuralFeature</code> values.
     */
    public IObservableMap getMapFeature(final EStructuralFeature structuralFeature){
                    // Features are matched against the model literals. The root case hands out the
                    // raw map of its RootOM so every branch yields an IObservableMap. A null or
                    // unknown feature falls through to the exception.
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
            // Keys are the Protokoll elements of the shared set and values their root reference.
            // It is created on the first call and the same instance is returned afterwards.
            this.root = new RootOM<Protokoll>(Protokoll.class, EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.PROTOKOLL__ROOT));
        }
        return this.root;
    }

    private IObservableMap processingParameter = null;

    /**
     * Gets an {@link IObservableMap} on the <code>processingParameter</code> feature.
     */
    public IObservableMap getProcessingParameter(){

        if (this.processingParameter==null){
            // Same lazy pattern as getRoot: one map per feature, all on the shared set view.
            this.processingParameter = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.PROTOKOLL__PROCESSING_PARAMETER);
        }
        return this.processingParameter;
    }

    private IObservableMap administrationData = null;

    /**
     * Gets an {@link IObservableMap} on the <code>administrationData</code> feature.
     */
    public IObservableMap getAdministrationData(){

        if (this.administrationData==null){
            this.administrationData = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.PROTOKOLL__ADMINISTRATION_DATA);
        }
        return this.administrationData;
    }

    private IObservableMap aggregationData = null;

    /**
     * Gets an {@link IObservableMap} on the <code>aggregationData</code> feature.
     */
    public IObservableMap getAggregationData(){

        if (this.aggregationData==null){
            this.aggregationData = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.PROTOKOLL__AGGREGATION_DATA);
        }
        return this.aggregationData;
    }
}
