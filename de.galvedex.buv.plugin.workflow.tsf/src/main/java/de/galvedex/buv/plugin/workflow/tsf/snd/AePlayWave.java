/*
 * Plays a wave file once on a daemon thread, so playback never keeps the JVM alive; a missing file
 * or any audio error is printed to standard error instead of being thrown.
 */
package de.galvedex.buv.plugin.workflow.tsf.snd;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Spielt eine Wave-Datei in einem eigenen Thread einmal ab. Fehler (Datei fehlt, kein Audiogerät) werden nur
 * ausgegeben.
 */
public class AePlayWave extends Thread {

	private final String _dateiname;

	/**
	 * @param dateiname Pfad der Wave-Datei
	 */
	public AePlayWave(final String dateiname) {
		super("AePlayWave " + dateiname);
		setDaemon(true);
		_dateiname = dateiname;
	}

	@Override
	public void run() {
		final File datei = new File(_dateiname);
		if(!datei.isFile()) {
			System.err.println("Wave-Datei nicht gefunden: " + _dateiname);
			return;
		}
		// Stream and clip are closed by try-with-resources once waiting ends.
		try(AudioInputStream ein = AudioSystem.getAudioInputStream(datei); Clip clip = AudioSystem.getClip()) {
			final Object ende = new Object();
			clip.addLineListener(e -> {
				if(e.getType() == LineEvent.Type.STOP) {
					synchronized(ende) {
						ende.notifyAll();
					}
				}
			});
			// The lock is held from start until wait releases it, so the listener's notifyAll on
			// STOP cannot come before waiting begins. The wait is capped at the clip length plus
			// one second, e.g. 2500 ms for a 1.5-second clip.
			synchronized(ende) {
				clip.open(ein);
				clip.start();
				ende.wait(clip.getMicrosecondLength() / 1000 + 1000);
			}
		}
		catch(Exception e) {
			System.err.println("Wave-Datei " + _dateiname + " nicht abspielbar: " + e.getMessage());
		}
	}
}
