/*
 * Wraps one Ereignis held in an IObservableValue and hands out observables for its features, so
 * bindings can follow one event, its chart settings and its curves. Each feature observable is an
 * EMF detail of the wrapped value. It is built on first request, cached in a field and reused, and
 * it re-targets whenever the outer value switches to another Ereignis. Reference features come
 * back as further wrappers and plain features as raw observable values. The generic lookups
 * dispatch on ModelPackage literals to those same cached getters.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.parts.GanglinienPage;
import de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.EreignisTyp;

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

@SuppressWarnings("all")
public class EreignisOO implements IObservableObject<Ereignis> {
	
	/**
	 * Factory that wraps a bare Ereignis in a constant observable typed Ereignis.class, which
	 * passes the constructor's type check as is.
	 */
	public static final IObservableObject.Creator<Ereignis,EreignisOO> CREATOR = new IObservableObject.Creator<Ereignis,EreignisOO>() {
		
		@Override
		public EreignisOO createRoot(Ereignis object) {
			return new EreignisOO(Observables.constantObservableValue(object, Ereignis.class));
		}
		
		@Override
		public EreignisOO createRoot() {
			return createRoot(ModelFactory.eINSTANCE.createEreignis());
		}
		
	};
	
	public static EreignisOO createRoot(Ereignis object) {
		return (EreignisOO) CREATOR.createRoot(object);
	}
	
	public static EreignisOO createRoot() {
		return (EreignisOO) CREATOR.createRoot();
	}
	
	public EClass eClass() {
		return eClassStatic();
	}
	
	public static EClass eClassStatic() {
		return ModelPackage.Literals.EREIGNIS;
	}
	
	public final IObservableValue getObservable() {
		return o;
	}
	
	public final IObservableValue o;
	
	/**
	 * Accepts a value type of null, Ereignis.class, or an EReference whose target instance class
	 * is Ereignis. EMF detail observables report the feature as their value type, so
	 * GanglinieOO.getEreignis, which passes GANGLINIE__EREIGNIS, resolves to Ereignis. Any other
	 * type fails Assert.isTrue.
	 */
	@SuppressWarnings("unchecked")
	public EreignisOO(IObservableValue observable) {
		Object type = observable.getValueType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}
		Assert.isTrue(type == null || Ereignis.class.equals(type));
		this.o = observable;
	}
	
	@Override
	public Ereignis getValue() {
		return (Ereignis) o.getValue();
	}
	
	@Override
	public void setValue(Ereignis value) {
		this.o.setValue(value);
	}
	
	/**
	 * For the two references this returns the inner o of the cached wrapper, and for the others
	 * the raw detail, so bindings made here or through the typed getters share one instance.
	 * GANGLINIEN is a list and, like unknown features, throws.
	 */
	public IObservableValue getValueFeature(EStructuralFeature feature) {
		if (ModelPackage.Literals.EREIGNIS__CHART_PROPERTIES.equals(feature)) {
			return getChartProperties().o;
		} else if (ModelPackage.Literals.EREIGNIS__AKTUELLE_GANGLINIE.equals(feature)) {
			return getAktuelleGanglinie().o;
		} else if (ModelPackage.Literals.EREIGNIS__EREIGNIS_TYP.equals(feature)) {
			return getEreignisTyp();
		} else if (ModelPackage.Literals.EREIGNIS__GANGLINIEN_PAGE.equals(feature)) {
			return getGanglinienPage();
		} else {
			throw new UnsupportedOperationException("Feature " + feature + " not supported!");
		}
	}
	
	public IObservableList getListFeature(EStructuralFeature feature) {
		if (ModelPackage.Literals.EREIGNIS__GANGLINIEN.equals(feature)) {
			return getGanglinien().o;
		} else {
			throw new UnsupportedOperationException("Feature " + feature + " not supported!");
		}
	}
	
	/**
	 * Only the two references with their own wrapper type are served; EREIGNIS_TYP and
	 * GANGLINIEN_PAGE are raw observables and throw here.
	 */
	public IObservableObject<?> getValueObject(EReference feature) {
		if (ModelPackage.Literals.EREIGNIS__CHART_PROPERTIES.equals(feature)) {
			return getChartProperties();
		} else if (ModelPackage.Literals.EREIGNIS__AKTUELLE_GANGLINIE.equals(feature)) {
			return getAktuelleGanglinie();
		} else {
			throw new UnsupportedOperationException("Feature " + feature + " not supported!");
		}
	}
	
	public IObservableAbstractListObject<?> getListObject(EReference feature) {
		if (ModelPackage.Literals.EREIGNIS__GANGLINIEN.equals(feature)) {
			return getGanglinien();
		} else {
			throw new UnsupportedOperationException("Feature " + feature + " not supported!");
		}
	}
	
	private MQGanglinienChartsOO chartProperties = null;
	
	public MQGanglinienChartsOO getChartProperties() {
		if (chartProperties == null) {
			// The detail tracks whatever Ereignis o holds at the time, within o's realm.
			chartProperties = new MQGanglinienChartsOO(EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.EREIGNIS__CHART_PROPERTIES));
		}
		return chartProperties;
	}
	
	public MQGanglinienCharts getChartPropertiesValue() {
		return getChartProperties().getValue();
	}
	
	/**
	 * Writes through the detail into the current Ereignis; the returned field is non-null because
	 * the getter has just created it.
	 */
	public MQGanglinienChartsOO setChartProperties(MQGanglinienCharts value) {
		getChartProperties().setValue(value);
		return chartProperties;
	}
	
	private GanglinieOL ganglinien = null;
	
	public GanglinieOL getGanglinien() {
		if (ganglinien == null) {
			ganglinien = new GanglinieOL(EMFObservables.observeDetailList(o.getRealm(), o, ModelPackage.Literals.EREIGNIS__GANGLINIEN));
		}
		return ganglinien;
	}
	
	/**
	 * Reading the observable list creates the GanglinieOL on first use. The result is the current
	 * Ereignis's own EList, not the observable, and needs a non-null value.
	 */
	public EList<Ganglinie> getGanglinienList() {
		getGanglinien().o.isEmpty();
		return getValue().getGanglinien();
	}
	
	/**
	 * Sets the list on the model with eSet, not through the observable list, and returns the
	 * ganglinien field as it stands, which is null unless getGanglinien ran before.
	 */
	public GanglinieOL setGanglinien(EList<Ganglinie> value) {
		getValue().eSet(ModelPackage.Literals.EREIGNIS__GANGLINIEN, value);
		return ganglinien;
	}
	
	private GanglinieOO aktuelleGanglinie = null;
	
	/**
	 * The GanglinieOO built here can lead back through its getEreignis to another EreignisOO; both
	 * are built lazily, so creating one never creates the other.
	 */
	public GanglinieOO getAktuelleGanglinie() {
		if (aktuelleGanglinie == null) {
			aktuelleGanglinie = new GanglinieOO(EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.EREIGNIS__AKTUELLE_GANGLINIE));
		}
		return aktuelleGanglinie;
	}
	
	public Ganglinie getAktuelleGanglinieValue() {
		return getAktuelleGanglinie().getValue();
	}
	
	public GanglinieOO setAktuelleGanglinie(Ganglinie value) {
		getAktuelleGanglinie().setValue(value);
		return aktuelleGanglinie;
	}
	
	private IObservableValue ereignisTyp = null;
	
	/**
	 * EreignisTyp and GanglinienPage have no wrapper here, so these stay raw observables and their
	 * value getters cast.
	 */
	public IObservableValue getEreignisTyp() {
		if (ereignisTyp == null) {
			ereignisTyp = EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.EREIGNIS__EREIGNIS_TYP);
		}
		return ereignisTyp;
	}
	
	public EreignisTyp getEreignisTypValue() {
		return (EreignisTyp) getEreignisTyp().getValue();
	}
	
	public IObservableValue setEreignisTyp(EreignisTyp value) {
		getEreignisTyp().setValue(value);
		return ereignisTyp;
	}
	
	private IObservableValue ganglinienPage = null;
	
	public IObservableValue getGanglinienPage() {
		if (ganglinienPage == null) {
			ganglinienPage = EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.EREIGNIS__GANGLINIEN_PAGE);
		}
		return ganglinienPage;
	}
	
	public GanglinienPage getGanglinienPageValue() {
		return (GanglinienPage) getGanglinienPage().getValue();
	}
	
	public IObservableValue setGanglinienPage(GanglinienPage value) {
		getGanglinienPage().setValue(value);
		return ganglinienPage;
	}
	
}
