// Plain stand-in for the iFlytek speech service (SpeechRecognizer).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What is "heard" is the run's input: the system property iflytek.heard. With none, a session
 * reports error 10118 (no speech). Otherwise it reports, on the main thread: begin of speech, a
 * volume of 0 with no audio bytes, end of speech, then the text in up to two results (IAT JSON
 * when result_type is "json", the default; plain text when it is "plain"), the last one marked last.
 */
public class SpeechRecognizer {
    private static final int ERROR_NO_SPEECH = 10118;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private final Object mSession = new Object();

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /** A null value clears the key. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        cancel();
        final String heard = System.getProperty("iflytek.heard", "");
        if (heard.isEmpty()) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(ERROR_NO_SPEECH, "未检测到语音"));
                }
            });
            return 0;
        }
        final boolean json = !"plain".equals(mParams.get("result_type"));
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                listener.onVolumeChanged(0, new byte[0]);
                listener.onEndOfSpeech();
            }
        });
        int codePoints = heard.codePointCount(0, heard.length());
        final int split = heard.offsetByCodePoints(0, (codePoints + 1) / 2);
        final String[] chunks = split < heard.length()
                ? new String[]{heard.substring(0, split), heard.substring(split)} : new String[]{heard};
        for (int i = 0; i < chunks.length; i++) {
            final int sn = i + 1;
            final boolean last = sn == chunks.length;
            final String text = json ? iatJson(sn, last, chunks[i]) : chunks[i];
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new RecognizerResult(text), last);
                }
            });
        }
        return 0;
    }

    /** {"sn":1,"ls":false,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":"词"}]},...]}, one ws per character. */
    private static String iatJson(int sn, boolean last, String text) {
        try {
            JSONArray ws = new JSONArray();
            for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
                String w = text.substring(i, text.offsetByCodePoints(i, 1));
                JSONObject cw = new JSONObject().put("sc", 0.0).put("w", w);
                ws.put(new JSONObject().put("bg", 0).put("cw", new JSONArray().put(cw)));
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("bg", 0).put("ed", 0).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void deliver(Runnable step) {
        mHandler.postAtTime(step, mSession, SystemClock.uptimeMillis());
    }

    /** Drops the session's deliveries still pending. */
    public void cancel() {
        mHandler.removeCallbacksAndMessages(mSession);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
