/*
 * Lets the user assign one environment-data sensor to the "Sensor" reference item of a parameter
 * record through a read-only combo box. initialize collects valid objects of type
 * "typ.umfeldDatenSensor" whose pid doesn't start with "evverel.pua", sorts them by Tools.getName
 * and puts null in front, all before super.initialize(). createControls adds one combo item per
 * list entry in list order, so a combo index is also an index into _sensoren. getUpdate and
 * setUpdate rely on that match.
 */
package de.aldenor.buv.plugin.parameter.ufd.haqparam;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractDataContainerComposite;
import de.aldenor.buv.plugin.parameter.ufd.dav.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.ufd.dav.Tools;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class HAQZuordnungSensorComposite extends AbstractDataContainerComposite {

	/**
	 * Sensors in combo order. Once a connection exists, index 0 holds null; without a connection
	 * the list stays empty.
	 */
	private List<SystemObject> _sensoren = new ArrayList<SystemObject>();
	private Combo _comboSensor;

	public HAQZuordnungSensorComposite(final Composite pParent, final int pStyle) {
		super(pParent, pStyle);
	}

	@Override
	public void initialize() {
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (connection != null) {
			final DataModel dataModel = connection.getDataModel();
			final SystemObjectType type = dataModel.getType("typ.umfeldDatenSensor");
			if (type != null) {
				for (final SystemObject so : type.getElements()) {
					if (so.isValid() && !so.getPid().startsWith("evverel.pua")) {
						_sensoren.add(so);
					}
				}
				Collections.sort(_sensoren, new Comparator<SystemObject>() {
					@Override
					public int compare(final SystemObject pO1, final SystemObject pO2) {
						final String name0 = Tools.getName(pO1);
						final String name1 = Tools.getName(pO2);
						return name0.compareTo(name1);
					}
				});
			}
			// The null entry shows as "undefiniert" and lets the user clear the assignment: with
			// sensors A and B the list becomes [null, A, B], and choosing the first item writes a
			// null reference.
			_sensoren.add(0,null);
		}

		super.initialize();
	}
	
	private String getEntryText(final SystemObject pSo) {
		if (pSo != null) {
			return pSo.toString();
		}
		return "undefiniert";
	}

	@Override
	protected void createControls() {
		GridLayout gridLayout = new GridLayout(2, false);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;

		Group groupParameter = new Group(this, SWT.NONE);
		groupParameter.setLayout(gridLayout);
		groupParameter.setLayoutData(gridData);
		groupParameter.setText("ZuordnungSensor");

		Label label = new Label(groupParameter, SWT.NONE);
		label.setText("Sensor:");
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		_comboSensor = new Combo(groupParameter, SWT.READ_ONLY);
		_comboSensor.setLayoutData(gridData);
		
		for(SystemObject so:_sensoren) {
			_comboSensor.add(getEntryText(so));
		}
		
		_comboSensor.setVisibleItemCount(10);
	}

	@Override
	public Data getUpdate() {
		if (!isInitialized()) {
			return null;
		}

		final Data result = _data.createModifiableCopy();
		final int index = _comboSensor.getSelectionIndex();
		// With nothing selected the index is -1, so the Sensor item keeps the value copied from
		// _data.
		if(index >= 0 && index < _sensoren.size()) {
			result.getItem("Sensor").asReferenceValue().setSystemObject(_sensoren.get(index));
		}
		
		return result;
	}

	@Override
	public void setUpdate(final Data pData) {
		if (!isInitialized()) {
			return;
		}

		final SystemObject so = pData.getItem("Sensor").asReferenceValue().getSystemObject();
		final String text = getEntryText(so);
		// Matching goes by display text. A reference whose text has no item, for instance a sensor
		// skipped by the pid filter, clears the selection instead.
		if(Arrays.asList(_comboSensor.getItems()).contains(text)) {
			_comboSensor.setText(text);
		} else {
			_comboSensor.deselectAll();
			_comboSensor.setText("_Undefiniert_");
		}
	}
}
