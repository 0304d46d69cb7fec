/*
 * Hosts the day/night brightness parameter screen. createLayoutAndChildren gives the parent a
 * one-column grid filled by a single HSTNComposite, and the base class is given exactly one
 * attribute group, "atg.sswSbaHelligkeitSteuerungTagNacht". getDataContainerComposite maps index 0
 * to HSTNComposite and every other index to null.
 */
package de.aldenor.buv.plugin.parameter.ufd.hstnparam;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractDataContainerComposite;
import de.aldenor.buv.plugin.parameter.ufd.common.AbstractViewParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class HSTNViewParameter extends AbstractViewParameter {

	/** ID der View */
	public static final String ID = "de.aldenor.buv.plugin.parameter.ufd.hstnparamView";
	
	/**
	 * Filled once in the static block and handed out only as an unmodifiable view by
	 * getParameterAtgPids.
	 */
	private static final List<String> PARAMETER_ATG_PIDS = new ArrayList<String>();

	static {
		PARAMETER_ATG_PIDS.add("atg.sswSbaHelligkeitSteuerungTagNacht");
	}

	
	@Override
	protected void createLayoutAndChildren(final Composite pParent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		pParent.setLayout(new GridLayout());
		pParent.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		// Both the parent and the composite fill and grab spare space, so the tables grow with the
		// view.
		final Composite composite = new HSTNComposite(pParent,SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData);
	}
	
	@Override
	protected Class<? extends AbstractDataContainerComposite> getDataContainerComposite(final String pAtgPid) {
		// getAtgIndex comes from the base class; any pid it doesn't place at 0 gets no composite.
		switch (getAtgIndex(pAtgPid)) {
		case 0:
			return HSTNComposite.class;
		default:
			return null;
		}
	}

	@Override
	protected String getHelpId() {
		return "de.aldenor.buv.plugin.parameter.ufd.parameterHSTN";
	}

	@Override
	protected List<String> getParameterAtgPids() {
		return Collections.unmodifiableList(PARAMETER_ATG_PIDS);
	}
}
