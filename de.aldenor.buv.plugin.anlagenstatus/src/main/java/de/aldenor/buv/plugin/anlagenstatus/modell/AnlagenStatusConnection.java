package de.aldenor.buv.plugin.anlagenstatus.modell;

import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten.KdAnschlussPunkt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten.KdAnschlussPunktKommunikationsPartner;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.AnschlussPunkt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.AnschlussPunktKommunikationsPartner;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Bendpoint;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.ui.PlatformUI;

/**
 * Model of the connection between two elements. Maintains a list of
 * bendpoints, along with source/target and their respective terminals.
 *
 */
public class AnlagenStatusConnection implements Comparable<AnlagenStatusConnection> {
	
	/**
	 * This is the key of the system property, not the separator itself; it is resolved with
	 * System.getProperty on each use.
	 */
	private static final String LINE_SEPARATOR = "line.separator"; //$NON-NLS-1$

	/**
	 * Property name fired for every bendpoint change. Old and new values are both null, and
	 * PropertyChangeSupport still fires in that case, so listeners must re-read the list.
	 */
	private static final String BENDPOINT = "bendpoint"; //$NON-NLS-1$

	private AnlagenStatusKnoten sourceKnoten;
	private AnlagenStatusKnoten mTarget;

	private final AnschlussPunkt anschlussPunkt;
	private final AnschlussPunktKommunikationsPartner anschlussPunktKommunikationsPartner;

	private final Integer sourcePort;
	private final Integer targetPort;

	public AnschlussPunkt getAnschlussPunkt() {
		return anschlussPunkt;
	}

	public AnschlussPunktKommunikationsPartner getAnschlussPunktKommunikationsPartner() {
		return anschlussPunktKommunikationsPartner;
	}

	public int getSourcePort() {
		return sourcePort;
	}

	public int getTargetPort() {
		return targetPort;
	}

	/**
	 * Erzeugt eine neue Verbindung
	 *
	 * @param srcKnoten der Startknoten
	 * @param anschlussPunkt der Anschlusspunkt am Start
	 * @param targetKnoten der Zielknoten
	 * @param anschlussPunktKommunikationsPartner der Kommunikationspartner am Ziel
	 */
	public AnlagenStatusConnection(final AnlagenStatusGeraetKnoten srcKnoten, final AnschlussPunkt anschlussPunkt,
			final AnlagenStatusKnoten targetKnoten,
			final AnschlussPunktKommunikationsPartner anschlussPunktKommunikationsPartner) {
		this.anschlussPunkt = anschlussPunkt;
		this.anschlussPunktKommunikationsPartner = anschlussPunktKommunikationsPartner;

		// Both port numbers are read once, here, from the configuration data. They stay fixed for
		// the connection's lifetime and feed the name, the label sizes and compareTo. The casts
		// require exactly these data types.
		sourcePort = ((KdAnschlussPunkt.Daten) anschlussPunkt.getKdAnschlussPunkt().getDatum()).getPortNummer()
				.intValue();
		targetPort = ((KdAnschlussPunktKommunikationsPartner.Daten) anschlussPunktKommunikationsPartner
				.getKdAnschlussPunktKommunikationsPartner().getDatum()).getPortNummer().intValue();

		// Source and target must be set before buildName, which reads both through getSource and
		// getTarget.
		setSource(srcKnoten);
		setTarget(targetKnoten);
		buildName();
		/** Nur wenn beide Enden sichtbar sind, ist auch die Verbindung sichtbar */
		setSichtbar(srcKnoten.isSichtbar() && targetKnoten.isSichtbar());
	}

	/**
	 * Example: source node number 3, port 2 and target node number 5, port 1 give a first line
	 * "Verbindung" and then "... [3.2]", "--> " and "...[5.1]" on separate lines.
	 */
	private void buildName() {
		setName("Verbindung" + System.getProperty(LINE_SEPARATOR) + getSource().getLabel() + ", Anschlußpunkt: " //$NON-NLS-1$//$NON-NLS-2$
				+ anschlussPunkt.getName() + " [" + getSource().getKnotenNummer() + "." + sourcePort //$NON-NLS-1$//$NON-NLS-2$
				+ "]" + System.getProperty(LINE_SEPARATOR) + "--> " + System.getProperty(LINE_SEPARATOR) //$NON-NLS-1$//$NON-NLS-2$
				+ getTarget().getLabel() + ", Anschlußpunktkommunikationspartner: " //$NON-NLS-1$
				+ anschlussPunktKommunikationsPartner.getName() + "[" + getTarget().getKnotenNummer() + "." + targetPort + "]"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
	}

	/**
	 * @param iSource The mSource to set.
	 */
	public void setSource(final AnlagenStatusKnoten iSource) {
		this.sourceKnoten = iSource;
	}

	/**
	 * @param iTarget The mTarget to set.
	 */
	public void setTarget(final AnlagenStatusKnoten iTarget) {
		this.mTarget = iTarget;
	}

	/**
	 * @return Returns the mSource.
	 */
	public AnlagenStatusKnoten getSource() {
		return sourceKnoten;
	}

	/**
	 * @return Returns the mTarget.
	 */
	public AnlagenStatusKnoten getTarget() {
		return mTarget;
	}

	/**
	 * List of bend points
	 */
	private final List<Bendpoint> bendpoints = new ArrayList<Bendpoint>();

	/**
	 * @return Returns the bendpoints.
	 */
	public List<Bendpoint> getBendpoints() {
		// This is the live list. Changes made through it directly fire no "bendpoint" event; the
		// three methods below do.
		return bendpoints;
	}

	/** Listeners aus diesem Modell */
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	/**
	 * mSourceTerminal is a String describing the source terminal of a connection
	 */
	private String mSourceTerminal;

	/**
	 * mTargetTerminal is a String containing the ID of the target terminal
	 */
	private String mTargetTerminal;

	/**
	 * @param l
	 */
	public void addPropertyChangeListener(final PropertyChangeListener l) {
		listeners.addPropertyChangeListener(l);

	}

	/**
	 * @param l
	 */
	public void removePropertyChangeListener(final PropertyChangeListener l) {
		listeners.removePropertyChangeListener(l);
	}

	/**
	 * Notifies listeners about a property change from Old to New.
	 *
	 * @param prop Name of the property changed
	 * @param old
	 * @param newValue
	 */
	protected void firePropertyChange(final String prop, final Object old, final Object newValue) {
		listeners.firePropertyChange(prop, old, newValue);
	}

	/** Insert the provided bendpoint into the list at the given index. */
	public void insertBendpoint(final int index, final Bendpoint point) {
		// The index must be in 0..size. Otherwise add throws before any event is fired and the
		// list is unchanged.
		getBendpoints().add(index, point);
		firePropertyChange(BENDPOINT, null, null);
	}

	/** Remove the Bendpoint at the given index from this Connection's list. */
	public void removeBendpoint(final int index) {
		// The index must be in 0..size-1. An out-of-range index throws, and nothing is fired.
		getBendpoints().remove(index);
		firePropertyChange(BENDPOINT, null, null);
	}

	/** Replace the Bendpoint at the given index with the given Bendpoint. */
	public void setBendpoint(final int index, final Bendpoint point) {
		getBendpoints().set(index, point);
		firePropertyChange(BENDPOINT, null, null);
	}

	/**
	 * @param s
	 */
	public void setSourceTerminal(final String s) {
		mSourceTerminal = s;
	}

	/**
	 * @param s
	 */
	public void setTargetTerminal(final String s) {
		mTargetTerminal = s;
	}

	/**
	 * @return the mSourceTerminal
	 */
	public String getSourceTerminal() {
		return mSourceTerminal;
	}

	/**
	 * @return the mTargetTerminal
	 */
	public String getTargetTerminal() {
		return mTargetTerminal;
	}

	/**
	 * an optional name for this connection
	 */
	private String mName = "Anonymous Connection";

	private boolean endeLabel = true;

	public void setEndeLabel(final boolean endeLabel) {
		this.endeLabel = endeLabel;
	}

	private boolean anfangLabel = true;

	private boolean sichtbar;

	/**
	 * Ist die Verbindung sichtbar?
	 * 
	 * @return true, wenn die Verbindung sichtbar ist
	 */
	public boolean isSichtbar() {
		return this.sichtbar;
	}

	public void setAnfangLabel(final boolean anfangLabel) {
		this.anfangLabel = anfangLabel;
	}

	/**
	 * Set the name of this connection
	 *
	 * @param iName of the connection
	 */
	public void setName(final String iName) {
		this.mName = iName;
	}

	/**
	 * Summarily describe this Connection.
	 */
	@Override
	public String toString() {
		return this.mName;
	}

	@Override
	public int compareTo(final AnlagenStatusConnection other) {
		final int result = sourcePort.compareTo(other.sourcePort);
		return result != 0 ? result : targetPort.compareTo(other.targetPort);
	}

	public Dimension getSourceLabelDimension() {
		return calcLabelDimension(sourcePort.toString());
	}

	public Dimension getTargetLabelDimension() {
		return calcLabelDimension(targetPort.toString());
	}

	/**
	 * This needs an active workbench window. The platform returns none off the UI thread, so call
	 * it there.
	 */
	private Dimension calcLabelDimension(final String text) {
		final Label l = new Label(text);

		l.setFont(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getWorkbench().getDisplay().getSystemFont());
		final Dimension size = l.getTextBounds().getSize();
		// A padding of 15 pixels is added to each side of the text bounds. Example: a text of
		// 20x12 gives 35x27.
		size.width += 15;
		size.height += 15;
		return size;
	}

	public boolean istMitEndeLabel() {
		return this.endeLabel;
	}

	public boolean istMitAnfangLabel() {
		return this.anfangLabel;
	}

	public void setSichtbar(final boolean b) {
		this.sichtbar = b;
	}

}
