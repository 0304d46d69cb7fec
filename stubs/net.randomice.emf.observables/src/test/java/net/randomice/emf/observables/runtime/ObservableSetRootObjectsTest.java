package net.randomice.emf.observables.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.WritableList;
import org.eclipse.core.databinding.observable.set.ListToSetAdapter;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * A list wrapper keeps one root wrapper per element, and a feature observable of a wrapper reports
 * the change of the EMF object, as the generated OO/OL classes of the Ganglinien editors use them.
 */
public class ObservableSetRootObjectsTest {

	/** A wrapper as the generated ones: an observable value holding one model object. */
	static class LineOO implements IObservableObject<EObject> {
		static final Creator<EObject, LineOO> CREATOR = new Creator<EObject, LineOO>() {
			@Override
			public LineOO createRoot(final EObject value) {
				return new LineOO(Observables.constantObservableValue(value));
			}

			@Override
			public LineOO createRoot() {
				return createRoot(EcoreUtil.create(LINE));
			}
		};
		final IObservableValue o;

		LineOO(final IObservableValue o) {
			this.o = o;
		}

		@Override
		public EObject getValue() {
			return (EObject) o.getValue();
		}

		@Override
		public void setValue(final EObject value) {
			o.setValue(value);
		}

		@Override
		public IObservableValue getValueFeature(final EStructuralFeature feature) {
			return EMFObservables.observeDetailValue(o.getRealm(), o, feature);
		}

		@Override
		public IObservableList getListFeature(final EStructuralFeature feature) {
			throw new UnsupportedOperationException();
		}

		@Override
		public IObservableObject<?> getValueObject(final EReference feature) {
			throw new UnsupportedOperationException();
		}

		@Override
		public IObservableAbstractListObject<?> getListObject(final EReference feature) {
			throw new UnsupportedOperationException();
		}
	}

	static final EClass LINE = EcoreFactory.eINSTANCE.createEClass();
	static final EAttribute NAME = EcoreFactory.eINSTANCE.createEAttribute();
	static {
		LINE.setName("Line");
		NAME.setName("name");
		NAME.setEType(EcorePackage.Literals.ESTRING);
		LINE.getEStructuralFeatures().add(NAME);
		final EPackage p = EcoreFactory.eINSTANCE.createEPackage();
		p.setName("gl");
		p.setNsURI("urn:gl");
		p.getEClassifiers().add(LINE);
	}

	@Test
	public void followsListAndReportsChanges() {
		final Realm realm = new Realm() {
			@Override
			public boolean isCurrent() {
				return true;
			}
		};
		Realm.runWithDefault(realm, () -> {
			final WritableList<EObject> lines = new WritableList<>(realm);
			final ObservableSetRootObjects<EObject, LineOO> roots = new ObservableSetRootObjects<>(new ListToSetAdapter<>(lines), LineOO.class, LineOO.CREATOR);
			final EObject q = EcoreUtil.create(LINE);
			lines.add(q);
			final LineOO oo = roots.get(q);
			assertSame(q, oo.getValue());
			assertEquals(1, roots.size());

			final List<Object> reported = new ArrayList<>();
			final IObservableValue name = oo.getValueFeature(NAME);
			name.addValueChangeListener(e -> reported.add(e.diff.getNewValue()));
			q.eSet(NAME, "Q-Kfz");
			assertEquals(List.of("Q-Kfz"), reported);

			lines.remove(q);
			assertEquals(0, roots.size());
			assertNull(roots.get(q));
		});
	}
}
