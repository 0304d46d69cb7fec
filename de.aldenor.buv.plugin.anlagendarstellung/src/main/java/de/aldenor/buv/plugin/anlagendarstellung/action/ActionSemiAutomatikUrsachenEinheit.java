/*
 * Opens the SemiAutomatikUrsachenEinheit view on the active page of the window given to init. init
 * must be called before run, because run reads the stored window. A PartInitException from showing
 * the view is printed to standard error and not passed on.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.views.SemiAutomatikUrsachenEinheit;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

public class ActionSemiAutomatikUrsachenEinheit implements IWorkbenchWindowActionDelegate
{

	public static String ID = "de.aldenor.buv.plugin.zustandsdarstellung.zustandsdarstellungActionSemiAutomatikUrsachenEinheit";

	private IWorkbenchWindow _workbenchWindow;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose()
	{
		// nix zu tun
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(final IWorkbenchWindow window)
	{
		_workbenchWindow = window;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run(final IAction action)
	{
		try
		{
			// Calling showView without a secondary ID means repeated runs reuse the one existing
			// view and bring it forward instead of opening more copies.
			starteViewWithSecondaryId(_workbenchWindow.getActivePage());
		}
		catch (final PartInitException e)
		{
			e.printStackTrace();
		}
	}

	private void starteViewWithSecondaryId(final IWorkbenchPage page) throws PartInitException
	{
		// ohne Secondary-ID, es gibt nur eine Instanz des Views
		page.showView(SemiAutomatikUrsachenEinheit.ID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		// nix zu tun
	}

}
