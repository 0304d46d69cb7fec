package de.aldenor.buv.plugin.anlagendarstellung.action;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.DoModelMitVerbLinie;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeTypC2EditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeTypD3EditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.AnzeigeTypDEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.DoMitVerbLinieEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeElementFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeInhaltAuswahlDialog;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeInhaltFreiTextDialog;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.DynamischerWechselText;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * Dieser Befehl setzt auf einem VisuAnzeigeTypC2 der Trichterkarte entweder die
 * Schaltkonstante BELIEBIG_BIT oder einen frei vorgebbaren Text.
 */
public class ActionKontextTrichterAnzeigeABC2 implements
		IWorkbenchWindowActionDelegate {
	
	/**
	 * View von dem aus der Kontext-Menü-Befehl aufgerufen wurde.
	 */
	private IWorkbenchPart _workbenchPart;

	private IWorkbenchWindow _window;
	
	/**
	 * der Zugriff auf das Data-Model.
	 */
	private ClientDavInterface _connection;


	public void dispose() {
	}


	/**
	 * The window is kept here; each run acts on the part that is active when the action fires.
	 */
	public void init(IWorkbenchWindow window) {
		_window = window;
		_connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
	}
	
	public void run(IAction action) {
		if ((_window != null) && (_window.getActivePage() != null)) {
			_workbenchPart = _window.getActivePage().getActivePart();
		}
		final GraphicalViewer viewer = getViewer();
		if(viewer != null) {
			ISelection selection = viewer.getSelection();
			// The cast assumes the viewer always hands back a StructuredSelection; any other
			// ISelection would throw a ClassCastException here.
			StructuredSelection ss = (StructuredSelection) selection;
			// Hier wird geprüft, ob alle selektierten Anzeigen vom selben Typ sind.
			List<DoMitVerbLinieEditPart> list = new ArrayList<DoMitVerbLinieEditPart>();
			// Only edit parts whose model is an AnzeigeModelTypAbstract are collected, because the
			// loop further down casts every entry to that type.
			for(Iterator it = ss.iterator(); it.hasNext();) {
				Object obj = it.next();
				DoMitVerbLinieEditPart domep = null;
				if(obj instanceof DoMitVerbLinieEditPart) {
					domep = (DoMitVerbLinieEditPart) obj;
					DoModelMitVerbLinie model = domep.getModel();
					if(model instanceof AnzeigeModelTypAbstract) {
						AnzeigeModelTypAbstract amta = (AnzeigeModelTypAbstract) model;
						list.add(domep);
					}
				}
				// The type check runs once for every selected object against the list built so
				// far, so a mixed selection is refused as soon as the second edit part class turns
				// up.
				boolean unterschiedlich = false;
				List<DoMitVerbLinieEditPart> copyList = new ArrayList<DoMitVerbLinieEditPart>(list);
				for(DoMitVerbLinieEditPart epart : list) {
					for(DoMitVerbLinieEditPart copy : copyList) {
						// Exact runtime classes are compared, so two subclasses of a shared edit
						// part type still count as different display types.
						if(!epart.getClass().equals(copy.getClass())) {
							unterschiedlich = true;
							break;
						}
					}
					if(unterschiedlich) break;
				}
				if(unterschiedlich) {
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_ERROR | SWT.OK);
					mb.setText("Fehler Selektion");
					mb.setMessage("Es könnnen nur Inhalte eines Anzeigetyps gesetzt werden!");
					mb.open();
					return;
				}
			}
			// An empty list, whether from no selection or no display edit parts, does nothing and
			// shows no message.
			if(list.size() > 0){	
				// The dialog opens once, for the first selected element, and its answer is written to
				// every selected element.
				for(DoMitVerbLinieEditPart domep : list.subList(0, 1)) {
					AnzeigeModelTypAbstract doModel = (AnzeigeModelTypAbstract) domep.getModel();
					AnzeigeElementFigure figure = (AnzeigeElementFigure) domep.getFigure();
					// Both branches below read fonts[0], so at least one font must be configured
					// for the display.
					SystemObject[] fonts = DaVHelper.holeFontsUeberAnzeige(_connection, doModel.getSystemObject());
					if(domep instanceof AnzeigeTypDEditPart || domep instanceof AnzeigeTypD3EditPart) {
						AnzeigeInhaltFreiTextDialog anzeigeInhaltAuswahlDialog = 
							new AnzeigeInhaltFreiTextDialog(viewer.getControl().getShell());
						if(doModel != null && figure != null) {
							Object value = doModel.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE);
							VisuAnzeigeKapsel kapsel = null;
							if(value instanceof VisuAnzeigeKapsel) {
								// The dialog writes its input into the capsule it is given, so it gets a
								// copy; the stored capsule changes only through the commands below.
								VisuAnzeigeKapsel kapselAlt = (VisuAnzeigeKapsel) value;
								kapsel = new VisuAnzeigeKapsel(kapselAlt.getPidsZeichen(), kapselAlt.getSchriftart(), kapselAlt.getAusrichtung(), kapselAlt.getAbstand());
								kapsel.setInaktiv(kapselAlt.isInaktiv());
							} else {
								// With no capsule stored yet, the dialog starts from an empty
								// character list, the first font, left alignment and a spacing of
								// 4.
								kapsel = new VisuAnzeigeKapsel(new String[0], fonts[0].getPid(), DynamischerWechselText.EnumDynamischerWechseltextTextAusrichtung.Linksbündig.toString(), 4);
							}
							VisuAnzeigeKapsel kapselNeu = anzeigeInhaltAuswahlDialog.oeffne(kapsel, doModel.getSystemObject());
							if(kapselNeu != null) {
								// Neuen Wert in jeden DoModel der selektierten AnzeigeElemente setzen.
								EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
								for(DoMitVerbLinieEditPart epart : list ) {
									DoModelMitVerbLinie model = epart.getModel();
									SetCommand cmd = new SetCommand(model, feature, kapselNeu);
									// The inactive flag is read from the capsule handed to the
									// dialog, not from the one it returned; if it is set,
									// BELIEBIG_BI is written instead of the text.
									if(kapsel.isInaktiv()) {
										cmd = new SetCommand(model, feature, AnzeigeInhaltTyp.BELIEBIG_BI);
									}
									// Running each change through the command stack keeps it
									// undoable, one step for every element.
									getCommandStack().execute(cmd);
								}
							}
						}
					} else {
						AnzeigeInhaltAuswahlDialog anzeigeInhaltAuswahlDialog = 
							new AnzeigeInhaltAuswahlDialog(viewer.getControl().getShell(), true);
						if(doModel != null && figure != null) {
							// The selectable contents are a copy of the model's own list with
							// BELIEBIG_BI, and for C2 also FREITEXT_BI, added; the model's list stays
							// as it is.
							EList<String> inhalte = (EList<String>) doModel.getInhalte1();
							if(inhalte != null) {
								inhalte = new BasicEList<String>(inhalte);
								inhalte.add(AnzeigeInhaltTyp.BELIEBIG_BI.getType());
								if(domep instanceof AnzeigeTypC2EditPart) {
									inhalte.add(AnzeigeInhaltTyp.FREITEXT_BI.getType());
								}
								Object value = doModel.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE);
								AnzeigeInhaltTyp inhalt = anzeigeInhaltAuswahlDialog.oeffne(figure.getTyp(), inhalte);
								for(DoMitVerbLinieEditPart epart : list) {
									AnzeigeModelTypAbstract model = (AnzeigeModelTypAbstract) epart.getModel();
									Object wert = model.eGet(AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE);
									if(wert instanceof AnzeigeInhaltTyp) {
										AnzeigeInhaltTyp inhaltAlt = (AnzeigeInhaltTyp) wert;
										// A changed choice resets the necessity, blink and priority
										// attributes of each selected element whose content it
										// changes to their defaults; a cancelled dialog (inhalt
										// null) leaves them as they are.
										if(inhalt != null && !inhaltAlt.equals(inhalt)) {
											// These resets go straight onto the model and skip the
											// command stack, so undo will not bring them back.
											model.setAbsolutNotwendig(0);
											model.setNotwendig(0);
											model.setBlinken(0);
											model.setBlinktakt("Undefiniert");
											model.setPrioritaet("undefiniert");
										}
									}
								}
								if(inhalt != null) {
									if(inhalt.equals(AnzeigeInhaltTyp.FREITEXT_BI)) {
										AnzeigeInhaltFreiTextDialog freiTextAuswahlDialog = 
											new AnzeigeInhaltFreiTextDialog(viewer.getControl().getShell());
										if(doModel != null && figure != null) {
											VisuAnzeigeKapsel kapsel = null;
											if(value instanceof VisuAnzeigeKapsel) {
												// A copy of the stored capsule gets spacing 0,
												// centred text and the first font and goes to the
												// dialog, so a cancelled dialog leaves the stored
												// capsule as it is.
												VisuAnzeigeKapsel kapselAlt = (VisuAnzeigeKapsel) value;
												kapsel = new VisuAnzeigeKapsel(kapselAlt.getPidsZeichen(), kapselAlt.getSchriftart(), kapselAlt.getAusrichtung(), kapselAlt.getAbstand());
												kapsel.setInaktiv(kapselAlt.isInaktiv());
												kapsel.setAbstand(0);
												kapsel.setAusrichtung(DynamischerWechselText.EnumDynamischerWechseltextTextAusrichtung.Zentriert.toString());
												kapsel.setSchriftart(fonts[0].getPid());
											} else {
												kapsel = new VisuAnzeigeKapsel();
												kapsel.setAbstand(0);
												kapsel.setAusrichtung(DynamischerWechselText.EnumDynamischerWechseltextTextAusrichtung.Zentriert.toString());
												kapsel.setSchriftart(fonts[0].getPid());
												kapsel.setPidsZeichen(new String[0]);
											}
											kapsel = freiTextAuswahlDialog.oeffne(kapsel, doModel.getSystemObject());
											if(kapsel != null) {
												// Neuen Wert in jeden DoModel der selektierten AnzeigeElemente setzen.
												EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
												for(DoMitVerbLinieEditPart epart : list ) {
													DoModelMitVerbLinie model = epart.getModel();
													SetCommand cmd = new SetCommand(model, feature, kapsel);
													// Here the check is made on the capsule the dialog
													// returned, which is unlike the D branch above.
													if(kapsel.isInaktiv()) {
														cmd = new SetCommand(model, feature, AnzeigeInhaltTyp.BELIEBIG_BI);
													}
													getCommandStack().execute(cmd);
												}
											}
										}
									} else {
										// Neuen Wert in jeden DoModel der selektierten AnzeigeElemente setzen.
										EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
										for(DoMitVerbLinieEditPart epart : list) {
											DoModelMitVerbLinie model = epart.getModel();
											SetCommand cmd = new SetCommand(model, feature, inhalt);
											getCommandStack().execute(cmd);
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// Without a GraphicalViewer adapter on the active part the action only prints to the
			// console.
			System.out.println("Viewer ist null");
		}
	}


	public void selectionChanged(IAction action, ISelection selection) {
	}
	
	protected IWorkbenchPart getWorkbenchPart() {
		return _workbenchPart;
	}
	
	protected GraphicalViewer getViewer() {
		// Returns null while no part has been stored in run or through setWorkbenchPart.
		return (getWorkbenchPart() == null) ? null : getWorkbenchPart().getAdapter(GraphicalViewer.class);
	}
	
	protected void setWorkbenchPart(IWorkbenchPart workbenchPart) {
		_workbenchPart = workbenchPart;
	}
	
	/**
	 * @return der CommandStack für die Anlagendarstellung View.
	 */
	protected CommandStack getCommandStack() {
		CommandStack stack = getViewer().getEditDomain().getCommandStack();
		// getEditDomain() is called without a null check, so the assert covers only a missing
		// stack, not a missing edit domain.
		Assert.isNotNull(stack, "Command Stack nicht verfügbar.");
		return stack;
	}
}
