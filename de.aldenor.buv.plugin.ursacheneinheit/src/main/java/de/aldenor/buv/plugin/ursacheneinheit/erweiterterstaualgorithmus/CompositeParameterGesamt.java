/*
 * Wraps a single CompositeParameterAlgorithmus in an inner composite and keeps it in step with the
 * latest result data. The first update with a non-null result creates the child; later updates
 * reuse it and pass in the new result and data. After each update the child and the inner
 * composite are laid out again and the child's table is refreshed. dispose disposes the child
 * before the composite itself.
 */
package de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus;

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
extends Composite
{

	private static final boolean _isDebug = false;

	private ResultData _resultDataAlg;

	private Composite _composite;

	private Group _groupParameter;

	/**
	 * A one-slot array whose slot 0 is set only when the child is created, so it stays null until
	 * the first non-null result arrives.
	 */
	private CompositeParameterAlgorithmus[] _compositeAlg;

	private List<String> _anzeigeQuerschnitte;
	private List<String> _ursachenEinheiten;


	CompositeParameterGesamt(Composite parent, int style,
			ResultData resultDataAlg, List<String> anzeigeQuerschnitte, List<String> ursachenEinheiten
			)
	{
		super(parent, style);
		_resultDataAlg = resultDataAlg;
		_anzeigeQuerschnitte = anzeigeQuerschnitte;
		_ursachenEinheiten = ursachenEinheiten;
		initialize();
	}


	private void initialize()
	{

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);


		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);

		_compositeAlg = new CompositeParameterAlgorithmus[1];

		updateData();
	}

	/**
	 * A null result changes the stored field but builds or updates nothing.
	 */
	public synchronized void update(ResultData resultDataAlg)
	{
		_resultDataAlg = resultDataAlg;
		updateData();
	}


	private void updateData()
	{
		if (_resultDataAlg != null){
			updataDataAlgorithmus();
		}
	}

	/**
	 * Whether the child exists is taken from the children of _composite, where none means it is
	 * not built yet; children[0] is cast, so _composite must contain only this child. When the
	 * result has no data, data stays null, and the child then leaves its widget values unchanged.
	 */
	private void updataDataAlgorithmus()
	{
		Composite c = _composite;

		Control[] children = c.getChildren();
		CompositeParameterAlgorithmus compPar = null;
		Data data = null;
		if (_resultDataAlg.hasData()){
			data = _resultDataAlg.getData();
		}
		if(children.length == 0){
			compPar = new CompositeParameterAlgorithmus(c,SWT.NONE, _resultDataAlg, data, _anzeigeQuerschnitte, _ursachenEinheiten);
			_compositeAlg[0] = compPar;
			compPar.layout(true);
			c.layout(true);
			compPar.getTvParameter().refresh();
		} else {
			compPar = (CompositeParameterAlgorithmus)children[0];
			compPar.update(_resultDataAlg, data);
			compPar.layout(true);
			c.layout(true);
			compPar.getTvParameter().refresh();
		}
	}


    public CompositeParameterAlgorithmus[] getCompositeAlg() {
        return _compositeAlg;
    }

	/**
	 * If the inner composite is already disposed this returns at once; otherwise a still-live
	 * child is disposed explicitly before super.dispose.
	 */
	@Override
	public void dispose() {
		Composite c = _composite;
		if(c.isDisposed()) return;
		Control[] children = c.getChildren();
		if(children.length != 0){
			CompositeParameterAlgorithmus compPar = (CompositeParameterAlgorithmus)children[0];
			if (!compPar.isDisposed()) {
				compPar.dispose();
			}
		}
		super.dispose();
	}
}
