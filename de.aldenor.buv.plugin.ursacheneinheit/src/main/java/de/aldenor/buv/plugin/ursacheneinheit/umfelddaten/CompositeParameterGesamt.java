/*
 * A panel that, when the selection flag is set, holds a picker for measuring-site names from the
 * tools package and fills its assigned side from received result data. The constructor stores the
 * data and builds the layout, then fills the picker once. update swaps in new result data and
 * refills it. Each fill resets the picker: every possible name goes on the left, and the names
 * read from the data move to the right.
 */
package de.aldenor.buv.plugin.ursacheneinheit.umfelddaten;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class CompositeParameterGesamt extends Composite {

    private ResultData _resultDataUFD;
    private List<String> _listeMoeglicherUFD;
    private Composite _composite;
    private boolean _auswahlMQ;
    /**
     * Exists only when _auswahlMQ is true. updateData returns early otherwise, so the fill never
     * reaches it.
     */
    private de.aldenor.buv.plugin.ursacheneinheit.tools.AuswahlObjekte _auswahlObjekteUFD;
    
    CompositeParameterGesamt(Composite parent, int style, ResultData resultDataUFD, List<String> listeMoeglicherUFD, boolean auswahlMQ)
    {
    	super(parent,style);
    	_resultDataUFD = resultDataUFD;
    	_auswahlMQ = auswahlMQ;
    	_listeMoeglicherUFD = listeMoeglicherUFD;
    	initialize();
    }

    private void initialize() {

    	GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.heightHint = SWT.DEFAULT;
        gridData1.widthHint = SWT.DEFAULT;
        gridData1.horizontalIndent = 0;
        gridData1.verticalAlignment = GridData.FILL;
        setLayout(new GridLayout(1,false));
        this.setLayoutData(gridData1);
        
    	GridLayout gridLayout2 = new GridLayout();
        gridLayout2.makeColumnsEqualWidth = false;
        gridLayout2.numColumns = 1;
        GridData gridData4 = new GridData();
        gridData4.horizontalAlignment = GridData.FILL;
        gridData4.grabExcessHorizontalSpace = true;
        gridData4.grabExcessVerticalSpace = true;
        gridData4.heightHint = SWT.DEFAULT;
        gridData4.widthHint = SWT.DEFAULT;
        gridData4.horizontalIndent = 0;
        gridData4.verticalAlignment = GridData.FILL;
        _composite = new Composite(this, SWT.NONE);
        _composite.setLayoutData(gridData4);
        _composite.setLayout(gridLayout2);
        
        if (_auswahlMQ)
        	_auswahlObjekteUFD = new de.aldenor.buv.plugin.ursacheneinheit.tools.AuswahlObjekte(_composite,"Umfelddatenmessstellen");
        
        updateData();
    }

    /**
     * Synchronized so that concurrent calls on this panel replace the data and refill the picker
     * one at a time.
     */
    public synchronized void update(ResultData resultDataUFD)
    {
    	_resultDataUFD = resultDataUFD;
    	updateData();
    }
    
    private void updateData() {
    	
    	if ((_resultDataUFD == null) || (!_auswahlMQ))
    		return;
    	
    	updateDataUFD();
    }

    private void updateDataUFD()
    {
    	Data data;
    	Data.Array arrayUFD;
    	List<String> angewaehlteObjekte = new ArrayList<String>();
    	
		// Result data without content leaves the assigned list empty. The call below still runs,
		// so the picker ends up with every possible name on the left and none on the right.
		if ((_resultDataUFD == null) || (!_resultDataUFD.hasData()))
		{
			// nicht erfolgreich Daten zu erhalten
		}
		else
		{
			data = _resultDataUFD.getData();
			arrayUFD = data.getArray("UmfeldDatenMessStelle");
			for (int k = 0; k < arrayUFD.getLength(); k++)
			{
				// A null reference still adds an entry, an empty string. For example, three array
				// entries with a null in the middle give a first name, "", and a third name, and
				// the empty string is then added to the right list.
				String text = "";
				Data.ReferenceValue referenceValue = arrayUFD.getReferenceValue(k);
				if (referenceValue != null)
					text = Tools.getName(referenceValue.getSystemObject());
				angewaehlteObjekte.add(text);
			}
		}
		_auswahlObjekteUFD.setAngewaehlteObjekte(_listeMoeglicherUFD, angewaehlteObjekte);
    }
    
    public org.eclipse.swt.widgets.List getZugeordneteUFD()
    {
    	return _auswahlObjekteUFD.getZugeordneteObjekte();
    }

	@Override
	public void dispose() {
		super.dispose();
	}
}
