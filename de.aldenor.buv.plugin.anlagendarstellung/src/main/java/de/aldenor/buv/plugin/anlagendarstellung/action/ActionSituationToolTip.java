/*
 * Builds a multi-line text describing the situation behind a PickerVertical model. The text is
 * written into that model's PICKER_VERTICAL__DARSTELLUNG_UPDATE feature through the viewer's
 * command stack. runWithEvent does the work: it takes the active part from the window stored by
 * init, gets its GraphicalViewer, and expects the model object in event.data. The first line names
 * the model object's type (Baustelle, Unfall or Stau). The remaining lines (BKM range, Länge,
 * start time, duration, user) come from the SituationsWrapper that SituationsWrapperProvider holds
 * for the object's PID.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.PickerVertical;
import de.aldenor.buv.plugin.anlagendarstellung.util.SituationsWrapperProvider;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.SituationsWrapper;
import de.aldenor.buv.plugin.dobj.internal.DObjPlugin;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute.AttStreckeMeter;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Benutzer;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Stau;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Unfall;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.parameter.PdSituationsEigenschaften;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnitt;

import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IActionDelegate2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Setzt den Tooltip-Text eines {@link PickerVertical} mit den Angaben zur
 * zugehoerigen Situation (Baustelle, Unfall oder Stau).
 */
public class ActionSituationToolTip
implements IWorkbenchWindowActionDelegate, IActionDelegate2
{

	/**
	 * The part that is active when the action fires, taken in runWithEvent unless setWorkbenchPart
	 * replaces it; the viewer and command stack are looked up on it.
	 */
	private IWorkbenchPart _workbenchPart;

	private IWorkbenchWindow _window;

	private  ClientDavInterface _connection =
			DaVVerbindung.getInstanz().getDaVVerbindung();			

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
		_window = window;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run(final IAction action)
	{
		// nix zu tun
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		// nix zu tun
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return _workbenchPart;
	}

	protected GraphicalViewer getViewer() {
		// Returns null when no part is set or when the part does not adapt to GraphicalViewer, so
		// callers must test the result before use.
		return (getWorkbenchPart() == null) ? null : getWorkbenchPart().getAdapter(GraphicalViewer.class);
	}

	protected void setWorkbenchPart(IWorkbenchPart workbenchPart) {
		_workbenchPart = workbenchPart;
	}

	protected CommandStack getCommandStack() {
		// getViewer() is dereferenced without a check, so call this only after a viewer is known
		// to exist, as runWithEvent does. Assert.isNotNull throws if the edit domain has no
		// command stack.
		CommandStack stack = getViewer().getEditDomain().getCommandStack();
		Assert.isNotNull(stack, "Command Stack nicht verf\u00fcgbar."); //$NON-NLS-1$
		return stack;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate2#init(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void init(IAction action) {
		// nix zu tun
	}

	/**
	 * Formats start times as two-digit day and month, four-digit year and 24-hour time to the
	 * second.
	 */
	private static final SimpleDateFormat _sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate2#runWithEvent(org.eclipse.jface.action.IAction, org.eclipse.swt.widgets.Event)
	 */
	@Override
	public void runWithEvent(IAction action, Event event) {
		// The part is refreshed on every event so the viewer belongs to the part that is active
		// now. If the window or page is missing, the part from an earlier run or from
		// setWorkbenchPart is kept.
		if ((_window != null) && (_window.getActivePage() != null)) {
			_workbenchPart = _window.getActivePage().getActivePart();
		}
		GraphicalViewer viewer = getViewer();
		// The model arrives as the event's data rather than from the viewer selection. Any object
		// that is not a PickerVertical leaves the text untouched.
		Object obj = event.data;
		DoModel doModel = null;
		if (viewer != null)
		{
			if (obj != null)
			{
				if (obj instanceof DoModel)
				{
					doModel = (DoModel) obj;
					if (doModel instanceof PickerVertical)
					{
						final SystemObject so =  doModel.getSystemObject();

						final ObjektFactory objektFactory = DObjPlugin.getDefault().getObjektFactory();
						// The ObjektFactory maps the raw SystemObject to its typed model object,
						// and that object's type decides the first line. For any other type the
						// text stays empty, so it then starts with the line break of the BKM line.
						final SystemObjekt systemObjekt =  objektFactory.getModellobjekt(doModel.getSystemObject());

						SituationsWrapper wrapper = null;
						String s = "";						

						if (systemObjekt instanceof Baustelle)
						{
							s += "Baustelle: " + so;
						}
						else if (systemObjekt instanceof Unfall)
						{
							s += "Unfall: " + so;
						}
						else if (systemObjekt instanceof Stau) 
						{
							s += "Stau: " + so;
						}

						// Lookup is by PID. If no wrapper is known, no command is issued and the
						// type line built above is dropped.
						wrapper = SituationsWrapperProvider.getInstanz().getSituationsWrapper(so.getPid());
						if (wrapper != null) 
						{
							final StreckenAbschnitt streckenAbschnitt = wrapper.getStreckenAbschnitt();							
							double bkmStart = streckenAbschnitt.getStartBetriebsKilometer();
							double bkmEnde = streckenAbschnitt.getEndBetriebsKilometer();
							PdSituationsEigenschaften pd = wrapper.getSituation().getPdSituationsEigenschaften();
							PdSituationsEigenschaften.Daten datum = (PdSituationsEigenschaften.Daten) pd.getDatum();
							// Länge falls back to undefiniert when the situation data has no
							// length attribute. The name stays empty when the Urlasser has no user
							// reference.
							String strlaenge = "undefiniert";
							AttStreckeMeter laenge = datum.getLaenge();
							if (laenge != null)
								strlaenge = "" + laenge.getValue();
							Benutzer benutzerReferenz = datum.getUrlasser().getBenutzerReferenz();
							String name = "";
							if (benutzerReferenz != null)
								name += benutzerReferenz.getName();							
							Long dauer = wrapper.getDauer();
							Long dauerInMin = new Long(0);							
							// The duration is taken as milliseconds and integer-divided by 60000,
							// so 150000 becomes 2 minutes. A null, zero or negative duration shows
							// as 0.
							if((dauer != null) && (dauer > 0)) {
								dauerInMin = dauer/60000;
							}							

							s += "\nBKM Start: " + bkmStart;
							s += "\nBKM Ende: " + bkmEnde;
							s += "\nLänge (in Meter): " + strlaenge;
							s += "\nStartzeit : " + _sdf.format(wrapper.getStartZeit());
							s += "\nDauer (in Minuten): " + dauerInMin;
							s += "\nBenutzer: " + name;							

							// The text goes into the model feature by a SetCommand executed on the
							// viewer's command stack, so the change passes through the edit domain
							// like any other command.
							final EStructuralFeature feature = AnlagendarstellungPackage.Literals.PICKER_VERTICAL__DARSTELLUNG_UPDATE;
							final SetCommand cmd = new SetCommand(doModel, feature, s);
							getCommandStack().execute(cmd);	
						}
					}
				}
			}
		}

	}

}
