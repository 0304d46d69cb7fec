/*
 * When run, fetches the current value for the sensor or MessStelle edit part under the mouse
 * pointer through the connection from DaVVerbindung. It writes a text with name, value and data
 * time into the model's display-update feature. run maps the object's type to an attribute group,
 * aspect and item name, then requests one data set and formats it. getCommandStack supplies the
 * viewer's stack for the write. No matching type, a missing connection or a missing system object
 * leave the model unchanged, while typ.umfeldDatenMessStelle gets an empty text.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.DoMitVerbLinieEditPart;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ActionUmfeldDatenToolTip implements IWorkbenchWindowActionDelegate {

	/** Referenz auf die aktive View */
	private IWorkbenchPart _workbenchPart;
	/** Fenster, dessen aktive View beim Ausfuehren verwendet wird */
	private IWorkbenchWindow _window;
	// Format fuer Darstellung des Zeitpunkts.
	private final static SimpleDateFormat _sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	@Override
	public void dispose() {
		// nix
	}

	@Override
	public void init(final IWorkbenchWindow window) {
		_window = window;
	}

	@Override
	/** Holt für den Sensor bzw. die UfdMessStelle unter dem Mauszeiger den aktuellen Wert
	 *  und zeigt ihn in der Darstellung an.*/
	public void run(final IAction action) {
		// The active part is re-read on each run that finds an open page; otherwise the part
		// stored earlier is used.
		if ((_window != null) && (_window.getActivePage() != null)) {
			_workbenchPart = _window.getActivePage().getActivePart();
		}
		final GraphicalViewer _viewer = getViewer();

		if (_viewer != null) {

			final Point pt = Display.getCurrent().getCursorLocation();
			final Point pt2 =_viewer.getControl().toControl(pt);

			final org.eclipse.draw2d.geometry.Point _point =
				new org.eclipse.draw2d.geometry.Point(pt2);

			final Object obj = _viewer.findObjectAt(_point);

			// The cursor position was converted from display to control coordinates for the
			// lookup; only a DoMitVerbLinieEditPart at that point is handled.
			if (obj instanceof DoMitVerbLinieEditPart) {

				final DoMitVerbLinieEditPart domep = (DoMitVerbLinieEditPart) obj;

				final DoModel doModel = (DoModel) domep.getModel();
				final SystemObject so = doModel.getSystemObject();

				final ClientDavInterface connection =
						DaVVerbindung.getInstanz().getDaVVerbindung();

				if ((connection != null) && (so != null)) {

					AttributeGroup atg = null;
					Aspect asp = null;
					String item = null;


					// The three sensor types keep this default aspect; only the Messstelle branch
					// replaces it with asp.klassifizierung.
					asp = so.getDataModel().getAspect("asp.messWertErsetzung");

					// Types are tested in this order and the first match wins; each branch sets
					// the attribute group and the item name read below.
					if (so.isOfType("typ.ufdsFahrBahnOberFlächenZustand")) {

						atg = so.getDataModel().getAttributeGroup("atg.ufdsFahrBahnOberFlächenZustand");
						item = "FahrBahnOberFlächenZustand";
					}

					else if (so.isOfType("typ.ufdsHelligkeit")){

						atg = so.getDataModel().getAttributeGroup("atg.ufdsHelligkeit");
						item = "Helligkeit";
					}

					else if (so.isOfType("typ.ufdsSichtWeite")){

						atg = so.getDataModel().getAttributeGroup("atg.ufdsSichtWeite");
						item = "SichtWeite";
					}

					//Messstelle
					else if(so.isOfType("typ.sswSbaUmfeldDatenMessStelle")){

						atg = so.getDataModel().getAttributeGroup("atg.sswSbaUfdmsNässeStufe");
						asp = so.getDataModel().getAspect("asp.klassifizierung");
						item = "NässeStufe";
					}

					else if(so.isOfType("typ.umfeldDatenMessStelle")) {

						// This type only clears the display text with an empty string and returns
						// before any data is requested.
						final EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;
						final SetCommand cmd = new SetCommand(doModel, feature, "") ;
						getCommandStack().execute(cmd);
						return;
					}

					// When no type matched, atg is still null and nothing is requested or written.
					if((atg != null) && (asp != null)) {

						final DataDescription dd = new DataDescription(atg, asp);

						final ResultData rd = connection.getData(so, dd, 1000);

						final Date d = new Date();
						// The shown time is the data time carried by the result, not the time of
						// the request.
						d.setTime(rd.getDataTime());

						final Data data = rd.getData();
						// wert starts as "keine Daten" for a result without data; NO_SOURCE turns
						// it into "keineQuelle", and any non-null data replaces either with the
						// read value.
						String wert = "keine Daten";

						if(rd.getDataState().equals(DataState.NO_SOURCE))
							wert = "keineQuelle";

						if (item != null) {
							String s = "";

							// Sensor items are read through their Wert sub-item with the prefix
							// UmfelddatenSensor, while the NässeStufe item is read as text
							// directly with the prefix UmfelddatenMessStelle.
							if(item != "NässeStufe") {

								if (data != null) {
									wert = data.getItem(item).getItem("Wert").asTextValue().getText();
								}

								s = "UmfelddatenSensor: " + so.getNameOrPidOrId();
								s += "\n" + item + " " + wert;
							}

							else {
								if (data != null) {
									wert = data.getItem(item).asTextValue().getText();
								}
								s = "UmfelddatenMessStelle " + so.getNameOrPidOrId();
								s += "\n" + item + " " + wert;
							}

							// The final text reads, for example, "UmfelddatenSensor: <name>", a
							// line break, "Helligkeit <wert>", then the time in dd.MM.yyyy
							// HH:mm:ss format in parentheses with a space before the closing one.
							s += " (" + _sdf.format(d) + " )";
							final EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE;
							final SetCommand cmd = new SetCommand(doModel, feature, s) ;
							getCommandStack().execute(cmd);
						}
					}
				}
			}
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// nix
	}

	protected IWorkbenchPart getWorkbenchPart() {
		return _workbenchPart;
	}

	protected GraphicalViewer getViewer() {
		// Returns null while no part has been stored in run or through setWorkbenchPart.
		return (getWorkbenchPart() == null) ? null : getWorkbenchPart().getAdapter(GraphicalViewer.class);
	}

	protected void setWorkbenchPart(final IWorkbenchPart workbenchPart) {
		_workbenchPart = workbenchPart;
	}

	/**
	 * Called from run only after a viewer was found; a missing stack fails the Assert.
	 */
	protected CommandStack getCommandStack() {
		final CommandStack stack = getViewer().getEditDomain().getCommandStack();
		Assert.isNotNull(stack, "Command Stack nicht verfügbar."); //$NON-NLS-1$
		return stack;
	}
}
