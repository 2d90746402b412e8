package com.iflytek.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.iflytek.a.b;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;

import java.util.ArrayList;

/**
 * Stand-in for the iFlytek SDK's speech dialog, a speech recogniser: show() opens it and starts a
 * session of the stand-in engine (com.iflytek.a.b), which answers with the text in the system
 * property "iflytek.speech" (onResults, then onEnd(null)) or, with none, onEnd with a SpeechError.
 * The dialog closes itself before onEnd. The engine and sample rate settings are accepted as given;
 * the stand-in has one engine.
 */
public class RecognizerDialog extends Dialog {
	private RecognizerDialogListener listener;
	private final b engine = new b(new b.Listener() {
		public void a() {
		}

		public void b() {
		}

		public void a(int count, int last, ArrayList<RecognizerResult> results) {
			if (listener != null) {
				listener.onResults(results, last == 1);
			}
		}

		public void c() {
			end(null);
		}

		public void a(SpeechError error) {
			end(error);
		}
	});

	public RecognizerDialog(Context context, String params) {
		super(context);
		TextView prompt = new TextView(context);
		prompt.setText("请说话");
		prompt.setPadding(40, 40, 40, 40);
		setContentView(prompt);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void setEngine(String engine, String params, String grammar) {
	}

	public void setSampleRate(SpeechConfig.RATE rate) {
	}

	@Override
	public void show() {
		super.show();
		engine.a();
	}

	private void end(SpeechError error) {
		dismiss();
		if (listener != null) {
			listener.onEnd(error);
		}
	}
}
