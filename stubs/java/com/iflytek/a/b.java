package com.iflytek.a;

import android.os.Looper;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;

import java.util.ArrayList;

/**
 * Stand-in for the iFlytek SDK's recognition engine, a speech recogniser, under the name that the
 * SDK's own callback handler c (kept in src/main/java) uses. A session, a(), reads the text in the
 * system property "iflytek.speech" and reports through c on the main thread: 1 recording began,
 * 2 recording ended, then 3 the text as one final RecognizerResult (arg1 the result count, arg2 1
 * for the last) and 4 the end; with no such property, 0 and a SpeechError instead. c ends the
 * session (access$1400) after 4 or 0; one session runs at a time.
 */
public class b {
	public interface Listener {
		void a();

		void b();

		void a(int count, int last, ArrayList<RecognizerResult> results);

		void c();

		void a(SpeechError error);
	}

	Listener e;
	ArrayList<RecognizerResult> g;
	private c session;

	public b(Listener listener) {
		this.e = listener;
	}

	public boolean a() {
		if (session != null) {
			return false;
		}
		session = new c(this, Looper.getMainLooper());
		String text = System.getProperty("iflytek.speech");
		session.sendEmptyMessage(1);
		session.sendEmptyMessage(2);
		if (text != null) {
			g = new ArrayList<RecognizerResult>();
			g.add(new RecognizerResult(text));
			session.sendMessage(session.obtainMessage(3, g.size(), 1));
			session.sendEmptyMessage(4);
		} else {
			session.sendMessage(session.obtainMessage(0, new SpeechError("no speech was heard")));
		}
		return true;
	}

	static void access$1400(b engine, c current) {
		engine.session = current;
	}
}
