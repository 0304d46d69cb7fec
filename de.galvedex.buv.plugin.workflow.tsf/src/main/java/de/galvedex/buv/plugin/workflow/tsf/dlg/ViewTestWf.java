/*
 * Declares an empty workbench view: its constructor, part creation and focus callbacks all do
 * nothing, so opening it shows a blank view.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Testclass
 */
public class ViewTestWf extends ViewPart
{

	public ViewTestWf()
	{
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent)
	{

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus()
	{

	}

}
