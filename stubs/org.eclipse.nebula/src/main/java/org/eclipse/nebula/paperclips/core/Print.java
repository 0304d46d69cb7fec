/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core;

/** Nebula-Druckbares; baut auf PaperClips (net.sf.paperclips) auf, so dass ein Vorschau-/Druckweg beide bedient. */
public interface Print extends net.sf.paperclips.Print {
}
