/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.util;

import java.util.List;
import java.util.Map;
import java.util.Set;

import de.aldenor.dav.daf.main.archive.ArchiveDataKind;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.losb.util.Tuple;

/** What a protocol is made from: script, main object, simulation variant, periods, bindings and flags. */
public class ProcessingParameter {
	private final SystemObject _script;
	private final SystemObject _mainObject;
	private final short _simVar;
	private Set<ArchiveDataKind> _archiveDataKind;
	private Map<String, String> _aspBindings;
	private boolean _deltaProtocol;
	private List<Tuple<Long, Long>> _periodList;
	private Map<String, String[]> _pseudoObjects;
	private boolean _saveProtocol;
	private boolean _public;
	private String _infoText;
	private String _creatorName;

	public ProcessingParameter(SystemObject script, SystemObject mainObject, short simVar) {
		_script = script;
		_mainObject = mainObject;
		_simVar = simVar;
	}

	public SystemObject getScript() { return _script; }
	public SystemObject getMainObject() { return _mainObject; }
	public short getSimVar() { return _simVar; }
	public Set<ArchiveDataKind> getArchiveDataKind() { return _archiveDataKind; }
	public void setArchiveDataKind(Set<ArchiveDataKind> v) { _archiveDataKind = v; }
	public Map<String, String> getAspBindings() { return _aspBindings; }
	public void setAspBindings(Map<String, String> v) { _aspBindings = v; }
	public boolean getDeltaProtocol() { return _deltaProtocol; }
	public void setDeltaProtocol(boolean v) { _deltaProtocol = v; }
	public List<Tuple<Long, Long>> getPeriodList() { return _periodList; }
	public void setPeriodList(List<Tuple<Long, Long>> v) { _periodList = v; }
	public Map<String, String[]> getPseudoObjects() { return _pseudoObjects; }
	public void setPseudoObjects(Map<String, String[]> v) { _pseudoObjects = v; }
	public boolean getSaveProtocol() { return _saveProtocol; }
	public void setSaveProtocol(boolean v) { _saveProtocol = v; }
	public boolean isPublic() { return _public; }
	public void setIsPublic(boolean v) { _public = v; }
	public String getInfoText() { return _infoText; }
	public void setInfoText(String v) { _infoText = v; }
	public String getCreatorName() { return _creatorName; }
	public void setCreatorName(String v) { _creatorName = v; }
}
