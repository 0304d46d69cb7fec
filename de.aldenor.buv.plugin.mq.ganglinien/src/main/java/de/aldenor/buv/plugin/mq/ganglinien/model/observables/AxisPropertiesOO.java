/*
 * Wraps one observable value holding an AxisProperties and exposes each of its features as an
 * observable that follows whatever object the master value currently holds. Every feature
 * observable is a detail value of the master o, created on first request in the master's realm and
 * cached. The typed get and set helpers read and write through those cached observables. CREATOR
 * builds root wrappers around a constant value, and the static createRoot methods delegate to it.
 * getValueFeature and getValueObject map a feature literal to the matching getter; list features
 * are rejected.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class AxisPropertiesOO implements  IObservableObject<AxisProperties>
{

	/**
	 * AxisPropertiesOL passes this creator to ObservableSetRootObjects to wrap each element of its
	 * list.
	 */
	public final static IObservableObject.Creator<AxisProperties, AxisPropertiesOO> CREATOR =  new IObservableObject.Creator<AxisProperties, AxisPropertiesOO>()
	{
		@Override
		public AxisPropertiesOO createRoot(AxisProperties object)
		{
			// A constant observable fixes the master to this one object, so the detail observables
			// track its features. The declared type AxisProperties.class satisfies the
			// constructor's assertion.
			return new AxisPropertiesOO(Observables.constantObservableValue(object, AxisProperties.class));
		}

		@Override
		public AxisPropertiesOO createRoot()
		{
			// The no-argument form builds a fresh AxisProperties through the model factory and
			// wraps it the same way.
			return createRoot(ModelFactory.eINSTANCE.createAxisProperties());
		}
	};

	public static AxisPropertiesOO createRoot(AxisProperties object)
	{
		return CREATOR.createRoot(object);
	}

	public static AxisPropertiesOO createRoot()
	{
		return CREATOR.createRoot();
	}

	public EClass eClass()
	{
		return eClassStatic();
	}

	public static EClass eClassStatic()
	{
		return ModelPackage.Literals.AXIS_PROPERTIES;
	}

	// === direct access to observable ===
	public final IObservableValue o;

	public final IObservableValue getObservable()
	{
		return o;
	}

	public AxisPropertiesOO(IObservableValue observable)
	{
		// This is the same check the list wrappers make: an EReference value type becomes its
		// target's instance class. Only null or AxisProperties is accepted before the observable
		// is stored.
		Object valueType = observable.getValueType();
		if (valueType instanceof EReference)
		{
			valueType = ((EReference)valueType).getEType().getInstanceClass();
		}
		Assert.isTrue(valueType == null || AxisProperties.class.equals(valueType));
		this.o = observable;
	}

	@Override
	public AxisProperties getValue()
	{
		return (AxisProperties)o.getValue();
	}

	@Override
	public void setValue(AxisProperties object)
	{
		o.setValue(object);
	}

	// === support for structural features ===
	public IObservableValue getValueFeature(EStructuralFeature feature)
	{
		// For chartProperties the inner observable of the ChartPropertiesOO is returned, so every
		// supported feature yields a plain IObservableValue. An unknown or null feature throws
		// UnsupportedOperationException.
		if (ModelPackage.Literals.AXIS_PROPERTIES__CHART_PROPERTIES.equals(feature))
		{
			return getChartProperties().o;
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__AXIS_TYPE.equals(feature))
		{
			return getAxisType();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__MIN.equals(feature))
		{
			return getMin();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__MAX.equals(feature))
		{
			return getMax();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__SHOW_STEPS.equals(feature))
		{
			return isShowSteps();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__STEP.equals(feature))
		{
			return getStep();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__LEFT_SIDE.equals(feature))
		{
			return isLeftSide();
		}

		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	/**
	 * No list-valued feature is handled for this type, so this method and getListObject throw for
	 * every request.
	 */
	public IObservableList getListFeature(EStructuralFeature feature)
	{
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	public IObservableObject<?> getValueObject(EReference feature)
	{
		// Only the chartProperties reference yields a nested observable object; every other
		// reference throws.
		if (ModelPackage.Literals.AXIS_PROPERTIES__CHART_PROPERTIES.equals(feature))
		{
			return getChartProperties();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	public IObservableAbstractListObject<?> getListObject(EReference feature)
	{
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	// --- chartProperties ---
	private ChartPropertiesOO chartProperties = null;

	public ChartPropertiesOO getChartProperties()
	{
		if (chartProperties == null)
		{
			// As a detail of o, this observable reports the chartProperties of whichever
			// AxisProperties the master holds at the time. The wrapper is cached, so nested
			// bindings made on it keep working when the master changes.
			chartProperties = new ChartPropertiesOO(org.eclipse.emf.databinding.EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.AXIS_PROPERTIES__CHART_PROPERTIES));
		}
		return chartProperties;
	}

	public ChartProperties getChartPropertiesValue()
	{
		return getChartProperties().getValue();
	}

	public ChartPropertiesOO setChartProperties(ChartProperties chartProperties)
	{
		getChartProperties().setValue(chartProperties);
		// getChartProperties has just filled the field, so the wrapper returned here is never
		// null.
		return this.chartProperties;
	}

	// --- axisType ---
	private IObservableValue axisType = null;

	public IObservableValue getAxisType()
	{
		if (axisType == null)
		{
			axisType = org.eclipse.emf.databinding.EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.AXIS_PROPERTIES__AXIS_TYPE);
		}
		return axisType;
	}

	public AxisType getAxisTypeValue()
	{
		// The raw value is cast, so a value that is not an AxisType fails with ClassCastException,
		// while null passes through.
		return (AxisType)getAxisType().getValue();
	}

	public IObservableValue setAxisType(AxisType axisType)
	{
		getAxisType().setValue(axisType);
		return this.axisType;
	}

	// --- min ---
	private IObservableValue min = null;

	public IObservableValue getMin()
	{
		if (min == null)
		{
			min = org.eclipse.emf.databinding.EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.AXIS_PROPERTIES__MIN);
		}
		return min;
	}

	public double getMinValue()
	{
		// The Double from the detail value is unboxed, so a null value here throws
		// NullPointerException. The same applies to the other primitive getters below.
		return (java.lang.Double)getMin().getValue();
	}

	public IObservableValue setMin(double min)
	{
		// The double is autoboxed before it reaches the feature. The returned observable is the
		// cached min that getMin has just filled.
		getMin().setValue(min);
		return this.min;
	}

	// --- max ---
	private IObservableValue max = null;

	public IObservableValue getMax()
	{
		if (max == null)
		{
			max = org.eclipse.emf.databinding.EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.AXIS_PROPERTIES__MAX);
		}
		return max;
	}

	public double getMaxValue()
	{
		return (java.lang.Double)getMax().getValue();
	}

	public IObservableValue setMax(double max)
	{
		getMax().setValue(max);
		return this.max;
	}

	// --- showSteps ---
	private IObservableValue showSteps = null;

	public IObservableValue isShowSteps()
	{
		if (showSteps == null)
		{
			showSteps = org.eclipse.emf.databinding.EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.AXIS_PROPERTIES__SHOW_STEPS);
		}
		return showSteps;
	}

	public boolean isShowStepsValue()
	{
		return (java.lang.Boolean)isShowSteps().getValue();
	}

	public IObservableValue setShowSteps(boolean showSteps)
	{
		isShowSteps().setValue(showSteps);
		return this.showSteps;
	}

	// --- step ---
	private IObservableValue step = null;

	public IObservableValue getStep()
	{
		if (step == null)
		{
			step = org.eclipse.emf.databinding.EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.AXIS_PROPERTIES__STEP);
		}
		return step;
	}

	public int getStepValue()
	{
		return (java.lang.Integer)getStep().getValue();
	}

	public IObservableValue setStep(int step)
	{
		getStep().setValue(step);
		return this.step;
	}

	// --- leftSide ---
	private IObservableValue leftSide = null;

	public IObservableValue isLeftSide()
	{
		if (leftSide == null)
		{
			leftSide = org.eclipse.emf.databinding.EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.AXIS_PROPERTIES__LEFT_SIDE);
		}
		return leftSide;
	}

	public boolean isLeftSideValue()
	{
		return (java.lang.Boolean)isLeftSide().getValue();
	}

	public IObservableValue setLeftSide(boolean leftSide)
	{
		isLeftSide().setValue(leftSide);
		return this.leftSide;
	}
}
