/*
 * Implements an event model object that references a list of Ganglinie objects and tracks one of
 * them as the current one. It also carries an event type and a page object as plain attributes. It
 * is contained in an MQ charts object; setting that container detaches it from any earlier one and
 * asks the new container to add it to its events list. The Ganglinie list is a non-containment
 * reference with an inverse, so adding or removing a Ganglinie here also updates that Ganglinie's
 * event reference. While the list is non-empty, the current Ganglinie must be one of its elements,
 * and reading it replaces a stale selection with the first entry.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.parts.GanglinienPage;
import de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.EreignisTyp;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Ereignis</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.EreignisImpl#getChartProperties
 * <em>Chart Properties</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.EreignisImpl#getAktuelleGanglinie
 * <em>Aktuelle Ganglinie</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.EreignisImpl#getGanglinien
 * <em>Ganglinien</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.EreignisImpl#getEreignisTyp
 * <em>Ereignis Typ</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.mq.ganglinien.model.impl.EreignisImpl#getGanglinienPage
 * <em>Ganglinien Page</em>}</li>
 * </ul>
 *
 */
public class EreignisImpl extends EObjectImpl implements Ereignis {
	/**
	 * The cached value of the '{@link #getGanglinien() <em>Ganglinien</em>}' reference list.
	 * 
	 * @see #getGanglinien()
	 */
	protected EList<Ganglinie> ganglinien;

	/**
	 * The cached value of the '{@link #getAktuelleGanglinie() <em>Aktuelle Ganglinie</em>}'
	 * reference.
	 * 
	 * @see #getAktuelleGanglinie()
	 */
	protected Ganglinie aktuelleGanglinie;

	/**
	 * The default value of the '{@link #getEreignisTyp() <em>Ereignis Typ</em>}' attribute.
	 * 
	 * @see #getEreignisTyp()
	 */
	protected static final EreignisTyp EREIGNIS_TYP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEreignisTyp() <em>Ereignis Typ</em>}' attribute.
	 * 
	 * @see #getEreignisTyp()
	 */
	protected EreignisTyp ereignisTyp = EREIGNIS_TYP_EDEFAULT;

	/**
	 * The default value of the '{@link #getGanglinienPage() <em>Ganglinien Page</em>}' attribute.
	 * 
	 * @see #getGanglinienPage()
	 */
	protected static final GanglinienPage GANGLINIEN_PAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGanglinienPage() <em>Ganglinien Page</em>}' attribute.
	 * 
	 * @see #getGanglinienPage()
	 */
	protected GanglinienPage ganglinienPage = GANGLINIEN_PAGE_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can call it. Every reference and attribute
	 * starts null.
	 */
	protected EreignisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.EREIGNIS;
	}

	/**
	 * Returns the current Ganglinie; if none is set or it is no longer in the list, the first
	 * Ganglinie of the list is selected.
	 */
	public Ganglinie getAktuelleGanglinie() {
		// Calls getGanglinien rather than reading the field, so the list exists before the next
		// line uses the field directly.
		if (!getGanglinien().isEmpty()) {
			// Example: the list is [g1, g2] and the current one is g2. After g2 is removed, the
			// next call finds it missing, selects g1 and sends a SET notification from inside this
			// getter.
			if (aktuelleGanglinie == null || !ganglinien.contains(aktuelleGanglinie)) {
				setAktuelleGanglinie(ganglinien.get(0));
			}
			return aktuelleGanglinie;
		} else {
			// With an empty list null is returned, even though the field may still hold an earlier
			// value.
			return null;
		}
	}

	/**
	 * Returns the raw field without the repair step, so the result can be a Ganglinie no longer in
	 * the list.
	 */
	public Ganglinie basicGetAktuelleGanglinie() {
		return aktuelleGanglinie;
	}

	/**
	 * Precondition: while the list is non-empty, the new value must be one of its elements,
	 * otherwise IllegalArgumentException is thrown. Null is therefore refused in that case, while
	 * any value passes when the list is empty.
	 */
	public void setAktuelleGanglinie(final Ganglinie newAktuelleGanglinie) {
		// Calling size() on getGanglinien() creates the list, so the field is non-null for the
		// contains check.
		if (getGanglinien().size() != 0 && !ganglinien.contains(newAktuelleGanglinie)) {
			throw new IllegalArgumentException("Diese Ganglinie ist nicht erlaubt");
		}
		final Ganglinie oldAktuelleGanglinie = aktuelleGanglinie;
		aktuelleGanglinie = newAktuelleGanglinie;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.EREIGNIS__AKTUELLE_GANGLINIE, oldAktuelleGanglinie,
					aktuelleGanglinie));
		}
	}

	/**
	 * Non-containment with GANGLINIE__EREIGNIS as inverse: adding a Ganglinie here also sets its
	 * event reference. The resolving list resolves proxies when elements are read.
	 */
	public EList<Ganglinie> getGanglinien() {
		if (ganglinien == null) {
			ganglinien = new EObjectWithInverseResolvingEList<Ganglinie>(Ganglinie.class, this, ModelPackage.EREIGNIS__GANGLINIEN, ModelPackage.GANGLINIE__EREIGNIS);
		}
		return ganglinien;
	}

	/**
	 * The containing object is returned only when it holds this object through the
	 * EREIGNIS__CHART_PROPERTIES feature; otherwise the result is null.
	 */
	public MQGanglinienCharts getChartProperties() {
		if (eContainerFeatureID() != ModelPackage.EREIGNIS__CHART_PROPERTIES) return null;
		return (MQGanglinienCharts) eInternalContainer();
	}

	/**
	 * Only records the container and queues a notification; the container's own list is left to
	 * the caller.
	 */
	public NotificationChain basicSetChartProperties(final MQGanglinienCharts newChartProperties,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newChartProperties, ModelPackage.EREIGNIS__CHART_PROPERTIES, msgs);
		return msgs;
	}

	/**
	 * Follows the same order as the container setters of ChartPropertiesImpl: leave the old
	 * container, have the new one add this object to its events list, record it here, then
	 * dispatch.
	 */
	public void setChartProperties(final MQGanglinienCharts newChartProperties) {
		// Work is needed when the container differs, or is the same object held through another
		// feature; otherwise only a touch notification is sent.
		if (newChartProperties != eInternalContainer()
				|| (eContainerFeatureID() != ModelPackage.EREIGNIS__CHART_PROPERTIES && newChartProperties != null)) {
			// Rejects containment inside one of this object's own descendants.
			if (EcoreUtil.isAncestor(this, newChartProperties))
				throw new IllegalArgumentException("Recursive containment not allowed for " //$NON-NLS-1$
						+ toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newChartProperties != null) {
				// 2: opposite feature on the MQ charts container
				msgs = ((InternalEObject) newChartProperties).eInverseAdd(this, ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE,
						MQGanglinienCharts.class, msgs);
			}
			msgs = basicSetChartProperties(newChartProperties, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Old and new value are the same, signalling a set without change.
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.EREIGNIS__CHART_PROPERTIES, newChartProperties,
					newChartProperties));
		}
	}

	public EreignisTyp getEreignisTyp() {
		return ereignisTyp;
	}

	public void setEreignisTyp(final EreignisTyp newEreignisTyp) {
		final EreignisTyp oldEreignisTyp = ereignisTyp;
		ereignisTyp = newEreignisTyp;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.EREIGNIS__EREIGNIS_TYP, oldEreignisTyp, ereignisTyp));
		}
	}

	/**
	 * Held as a plain attribute reference, so eIsSet reports it as set whenever it is non-null.
	 */
	public GanglinienPage getGanglinienPage() {
		return ganglinienPage;
	}

	public void setGanglinienPage(final GanglinienPage newGanglinienPage) {
		final GanglinienPage oldGanglinienPage = ganglinienPage;
		ganglinienPage = newGanglinienPage;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.EREIGNIS__GANGLINIEN_PAGE, oldGanglinienPage,
					ganglinienPage));
		}
	}

	/**
	 * Called by the other end when it adds this object. Only this side is updated, and the chain
	 * is returned for that caller to dispatch.
	 */
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.EREIGNIS__CHART_PROPERTIES: // chart properties container
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetChartProperties((MQGanglinienCharts) otherEnd, msgs);
		// basicAdd inserts the Ganglinie without calling back into it, since it started the
		// change.
		case ModelPackage.EREIGNIS__GANGLINIEN: // ganglinien
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getGanglinien()).basicAdd(
					otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Removing a Ganglinie here leaves aktuelleGanglinie untouched; getAktuelleGanglinie replaces
	 * it on its next call.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.EREIGNIS__CHART_PROPERTIES:
			return basicSetChartProperties(null, msgs);
		case ModelPackage.EREIGNIS__GANGLINIEN:
			return ((InternalEList<?>) getGanglinien()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When leaving the MQ charts container, that container is told to drop this object from
		// its events list.
		switch (eContainerFeatureID()) {
		case ModelPackage.EREIGNIS__CHART_PROPERTIES:
			return eInternalContainer().eInverseRemove(this, ModelPackage.MQ_GANGLINIEN_CHARTS__EREIGNISSE, MQGanglinienCharts.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case ModelPackage.EREIGNIS__CHART_PROPERTIES:
			return getChartProperties();
		case ModelPackage.EREIGNIS__GANGLINIEN:
			return getGanglinien();
		// With resolve true the repairing getter runs, which can change the field and notify. With
		// resolve false the raw field is returned.
		case ModelPackage.EREIGNIS__AKTUELLE_GANGLINIE:
			if (resolve) return getAktuelleGanglinie();
			return basicGetAktuelleGanglinie();
		case ModelPackage.EREIGNIS__EREIGNIS_TYP:
			return getEreignisTyp();
		case ModelPackage.EREIGNIS__GANGLINIEN_PAGE:
			return getGanglinienPage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Order matters when both features are set reflectively. While the list is still empty any
	 * current Ganglinie is accepted; after the list is filled, the value must be one of its
	 * elements.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case ModelPackage.EREIGNIS__CHART_PROPERTIES:
			setChartProperties((MQGanglinienCharts) newValue);
			return;
		// The list is replaced by clearing it and adding every element, and each change updates
		// the inverse reference on the Ganglinie side.
		case ModelPackage.EREIGNIS__GANGLINIEN:
			getGanglinien().clear();
			getGanglinien().addAll((Collection<? extends Ganglinie>) newValue);
			return;
		case ModelPackage.EREIGNIS__AKTUELLE_GANGLINIE:
			setAktuelleGanglinie((Ganglinie) newValue);
			return;
		case ModelPackage.EREIGNIS__EREIGNIS_TYP:
			setEreignisTyp((EreignisTyp) newValue);
			return;
		case ModelPackage.EREIGNIS__GANGLINIEN_PAGE:
			setGanglinienPage((GanglinienPage) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case ModelPackage.EREIGNIS__CHART_PROPERTIES:
			setChartProperties((MQGanglinienCharts) null);
			return;
		case ModelPackage.EREIGNIS__GANGLINIEN:
			getGanglinien().clear();
			return;
		// Throws IllegalArgumentException while the Ganglinien list is non-empty, because null is
		// not one of its elements.
		case ModelPackage.EREIGNIS__AKTUELLE_GANGLINIE:
			setAktuelleGanglinie((Ganglinie) null);
			return;
		case ModelPackage.EREIGNIS__EREIGNIS_TYP:
			setEreignisTyp(EREIGNIS_TYP_EDEFAULT);
			return;
		case ModelPackage.EREIGNIS__GANGLINIEN_PAGE:
			setGanglinienPage(GANGLINIEN_PAGE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case ModelPackage.EREIGNIS__CHART_PROPERTIES:
			return getChartProperties() != null;
		case ModelPackage.EREIGNIS__GANGLINIEN:
			return ganglinien != null && !ganglinien.isEmpty();
		// Checks the raw field, so a selection no longer in the list still counts as set.
		case ModelPackage.EREIGNIS__AKTUELLE_GANGLINIE:
			return aktuelleGanglinie != null;
		case ModelPackage.EREIGNIS__EREIGNIS_TYP:
			return EREIGNIS_TYP_EDEFAULT == null ? ereignisTyp != null : !EREIGNIS_TYP_EDEFAULT
					.equals(ereignisTyp);
		case ModelPackage.EREIGNIS__GANGLINIEN_PAGE:
			return GANGLINIEN_PAGE_EDEFAULT == null ? ganglinienPage != null
					: !GANGLINIEN_PAGE_EDEFAULT.equals(ganglinienPage);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends only the two attribute values; the referenced Ganglinien are left out. For a proxy
	 * only the superclass text is returned.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (ereignisTyp: "); //$NON-NLS-1$
		result.append(ereignisTyp);
		result.append(", ganglinienPage: "); //$NON-NLS-1$
		result.append(ganglinienPage);
		result.append(')');
		return result.toString();
	}

}
