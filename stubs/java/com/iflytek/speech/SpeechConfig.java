package com.iflytek.speech;

/**
 * Stand-in for the iFlytek SDK's settings: the audio sample rate.
 */
public class SpeechConfig {
	public enum RATE {
		rate16k
	}
}
