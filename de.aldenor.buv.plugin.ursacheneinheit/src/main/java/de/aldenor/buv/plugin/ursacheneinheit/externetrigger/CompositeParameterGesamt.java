/*
 * Builds an SWT panel with two titled groups, "Allgemein" and "Alternative", each holding one
 * parameter editor fed from the same ResultData. The constructor stores the result and the
 * candidate lists, lays out an inner composite, creates both groups and then fills them through
 * updateData. update swaps in a new result and runs the same path again. The first fill creates
 * the editors and keeps them in one-element arrays. Later fills find the groups non-empty and pass
 * the new data to the stored editors instead.
 */
package de.aldenor.buv.plugin.ursacheneinheit.externetrigger;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class CompositeParameterGesamt
		extends
			Composite {

	private static final boolean _isDebug = false;

	private ResultData _resultDataAlg;

	private List<String> _listeMoeglicherTrigger;

	private List<String> _listeMoeglicherAspekte;

	private Composite _composite;

	private CompositeParameterAlgorithmus[] _compositeAlg;

	private CompositeParameterAlgorithmusAlternative[] _compositeAlgAlt;

	private Group _groupParameter;

	private Group _groupAlternative;

	private List<String> _listMoeglicheObjekte;

	private List<String> _listMoeglicheAttributGruppen;

	CompositeParameterGesamt(final Composite parent, final int style, final ResultData resultDataAlg, final List<String> listMoeglicheTrigger,
			final List<String> listeMoeglicheAspekte, final List<String> listeMoeglicheObjekte, final List<String> listeMoeglicheAttributGruppen) {
		super(parent, style);
		_resultDataAlg = resultDataAlg;
		_listeMoeglicherTrigger = listMoeglicheTrigger;
		_listeMoeglicherAspekte = listeMoeglicheAspekte;
		_listMoeglicheObjekte = listeMoeglicheObjekte;
		_listMoeglicheAttributGruppen = listeMoeglicheAttributGruppen;
		initialize();
	}

	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.widthHint = SWT.DEFAULT;
		gridData.heightHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData);
		_composite.setLayout(gridLayout);
		// The groups must exist before updateData, because the fill methods read their children.
		createCompositeTab();
		createCompositeAlternative();
		// Allocated before updateData, since the first fill stores each editor in slot 0.
		_compositeAlg = new CompositeParameterAlgorithmus[1];
		_compositeAlgAlt = new CompositeParameterAlgorithmusAlternative[1];
		updateData();
	}

	/**
	 * A null result leaves the shown editors as they are, because updateData then does nothing.
	 */
	public synchronized void update(final ResultData resultDataAlg) {
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	private void updateData() {
		// When the constructor gets a null result, both groups stay empty until update supplies
		// one.
		if (_resultDataAlg != null) {
			updataDataAlgorithmus();
			updataDataAlgorithmusAlternative();
		}
	}

	private void updataDataAlgorithmus() {
		Composite c = _groupParameter;
		Control[] children = c.getChildren();
		CompositeParameterAlgorithmus compPar = null;
		Data data = null;
		// If the result carries no data, the editor still gets the result, with null as its data.
		if (_resultDataAlg.hasData()) {
			data = _resultDataAlg.getData();
		}
		// An empty group means this is the first fill. The editor is the group's only child, so
		// each later call takes the else branch and reuses _compositeAlg[0].
		if (children.length == 0) {
			compPar = new CompositeParameterAlgorithmus(c, SWT.NONE, _resultDataAlg, data, _listeMoeglicherTrigger, _listeMoeglicherAspekte);
			_compositeAlg[0] = compPar;
			// First lay out the editor, then the group so the new content is sized, then refresh
			// the parameter viewer so it shows the current data.
			compPar.layout(true);
			c.layout(true);
			compPar.getTvParameter().refresh();
		} else {
			compPar = _compositeAlg[0];
			compPar.update(_resultDataAlg, data);
			compPar.layout(true);
			c.layout(true);
			compPar.getTvParameter().refresh();
		}
	}

	private void updataDataAlgorithmusAlternative() {
		Composite c = _groupAlternative;
		Control[] children = c.getChildren();
		CompositeParameterAlgorithmusAlternative compPar = null;
		Data data = null;
		if (_resultDataAlg.hasData()) {
			// Only the item "AlternativeProgrammSchaltung" goes to the alternative editor, not the
			// whole record.
			data = _resultDataAlg.getData().getItem("AlternativeProgrammSchaltung");
		}
		if (children.length == 0) {
			// This editor gets the object, attribute-group and aspect lists, but not the trigger
			// list.
			compPar = new CompositeParameterAlgorithmusAlternative(c, SWT.NONE, _resultDataAlg, data, _listMoeglicheObjekte, _listMoeglicheAttributGruppen,
					_listeMoeglicherAspekte);
			_compositeAlgAlt[0] = compPar;
			compPar.layout(true);
			c.layout(true);
			compPar.getTvParameter().refresh();
		} else {
			compPar = _compositeAlgAlt[0];
			compPar.update(_resultDataAlg, data);
			compPar.layout(true);
			c.layout(true);
			compPar.getTvParameter().refresh();
		}
	}

	private void createCompositeTab() {
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;
		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Allgemein");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroup);
	}

	private void createCompositeAlternative() {
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;
		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;
		_groupAlternative = new Group(_composite, SWT.NONE);
		_groupAlternative.setText("Alternative");
		_groupAlternative.setLayout(new GridLayout(1, false));
		_groupAlternative.setLayoutData(gridDataGroup);
	}

	/**
	 * Returns the live array. Slot 0 stays null until a fill runs with a non-null result.
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		return _compositeAlg;
	}

	public CompositeParameterAlgorithmusAlternative[] getCompositeAlgAlt() {
		return _compositeAlgAlt;
	}

}
