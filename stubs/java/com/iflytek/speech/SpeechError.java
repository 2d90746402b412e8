package com.iflytek.speech;

/**
 * Stand-in for the iFlytek SDK's recognition error; the stand-in recogniser gives one when there
 * is no text to recognise.
 */
public class SpeechError extends Exception {
	public SpeechError(String message) {
		super(message);
	}
}
