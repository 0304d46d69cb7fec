/*
 * Builds a view that stacks three editors in one column, one each for sensor assignment, the
 * control steps and sensor fault. getDataContainerComposite switches on the index that getAtgIndex
 * returns for an attribute group pid. Cases 0 to 2 name the editor classes in the same order as
 * PARAMETER_ATG_PIDS. The help id and the read-only pid list are returned to the base class.
 */
package de.aldenor.buv.plugin.parameter.ufd.haqparam;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractDataContainerComposite;
import de.aldenor.buv.plugin.parameter.ufd.common.AbstractViewParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * View für die SBA-HAQ-Parameter
 */
public class HAQViewParameter extends AbstractViewParameter {

	/** ID der View */
	public static final String ID = "de.aldenor.buv.plugin.parameter.ufd.haqparamView";

	/** Alle für View benötigten Atg */
	private static final List<String> PARAMETER_ATG_PIDS = new ArrayList<String>();
	static {
		// The order of these pids matches the case numbers in getDataContainerComposite.
		PARAMETER_ATG_PIDS.add("atg.sswSbaHelligkeitZuordnungSensor");
		PARAMETER_ATG_PIDS.add("atg.sswSbaHelligkeitSteuerungStufe");
		PARAMETER_ATG_PIDS.add("atg.sswSbaHelligkeitSensorstörung");
	}

	/**
	 * Standardkonstruktor
	 */
	public HAQViewParameter() {
		// Keine Aktionen
	}

	@Override
	protected void createLayoutAndChildren(Composite parent) {
		// LayoutData
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		parent.setLayout(new GridLayout(1, false));
		parent.setLayoutData(gridData);

		// HAQ Zuordnung
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;

		// The assignment editor only fills horizontally, while the two editors below also take
		// spare vertical space.
		Composite composite = new HAQZuordnungSensorComposite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData);

		// HAQ Steuerung
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		composite = new HAQSteuerungStufeComposite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData);

		// HAQ Sensorstörung
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		composite = new HAQSensorStoerungComposite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData);
	}

	@Override
	protected Class<? extends AbstractDataContainerComposite> getDataContainerComposite(String atgPid) {
		switch (getAtgIndex(atgPid)) {
		case 0:
			return HAQZuordnungSensorComposite.class;
		case 1:
			return HAQSteuerungStufeComposite.class;
		case 2:
			return HAQSensorStoerungComposite.class;
		}
		// Any index other than 0 to 2 yields null.
		return null;
	}

	@Override
	protected String getHelpId() {
		return "de.aldenor.buv.plugin.parameter.ufd.parameterHAQ";
	}

	@Override
	protected List<String> getParameterAtgPids() {
		// A read-only view, so callers cannot change the shared static list.
		return Collections.unmodifiableList(PARAMETER_ATG_PIDS);
	}
}
