/*
 * Wraps a speech recognizer set up for Mandarin dictation and hands the growing transcript to a
 * caller-supplied listener. The constructor creates a reusable toast and the recognizer, then sets
 * its parameters. SpeakRecogn stores the listener, clears earlier pieces and starts listening.
 * Each JSON result goes to printResult, which stores its text under the result's "sn" value, joins
 * all stored pieces in insertion order, and sends the joined text to the listener and a toast.
 * close cancels and destroys the recognizer.
 */
package com.pelnetro.platforms.base.uitls;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Speech recognition helper built on the iFlytek recognizer.
 */
public class SpeakRecognUtil {
    private Context mContext;
    private SpeechRecognizer mIat;
    private String mEngineType = "cloud";
    // Result format, either "json" or "plain"
    private String resultType = "json";
    private boolean cyclic = false;

    /**
     * Only appended to in "plain" mode, and SpeakRecogn does not clear it.
     */
    private StringBuffer buffer = new StringBuffer();
    // Partial results keyed by their "sn" sequence number, kept in arrival order
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    private OnSpeakRecognListener mOnSpeakRecognListener;

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("Constraints", "SpeechRecognizer init() code = " + code);
            // A nonzero code means initialisation failed, and the tip includes that code.
            if (code != 0) {
                showTip("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + code
                        + ",\u8bf7\u70b9\u51fb\u7f51\u5740https://www.xfyun.cn/document/error-code\u67e5\u8be2\u89e3\u51b3\u65b9\u6848");
            }
        }
    };

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            showTip("\u5f00\u59cb\u8bf4\u8bdd");
        }

        @Override
        public void onError(SpeechError speechError) {
            showTip(speechError.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            showTip("\u6b63\u5728\u8bc6\u522b");
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            Log.d("Constraints", recognizerResult.getResultString());
            // resultType is never reassigned in this class, so results always take the printResult
            // path.
            if (resultType.equals("json")) {
                printResult(recognizerResult);
            } else if (resultType.equals("plain")) {
                buffer.append(recognizerResult.getResultString());
            }
            if (cyclic & isLast) {
                Message mms = Message.obtain();
                mms.what = 1;
            }
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Only the length of the byte array is logged; the volume value is ignored.
            Log.d("Constraints", "\u8fd4\u56de\u97f3\u9891\u6570\u636e\uff1a" + bytes.length);
        }

        @Override
        public void onEvent(int event, int arg1, int arg2, Bundle bundle) {
        }
    };

    public SpeakRecognUtil(Context context) {
        mContext = context;
        init();
    }

    public Context getContext() {
        return mContext;
    }

    private void init() {
        // The toast is created before the recognizer so showTip has a toast even if the init
        // callback runs during createRecognizer.
        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        // Clear grammar and subject settings
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        // JSON output is needed because printResult reads the "sn" field and JsonParser parses
        // each result string.
        mIat.setParameter("result_type", "json");
        mIat.setParameter("engine_type", mEngineType);
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        // Voice activity detection timeouts in milliseconds (front and back end point)
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "1000");
        // Include punctuation in results
        mIat.setParameter("asr_ptt", "1");
    }

    /**
     * showTip reuses this one toast, so each tip replaces the previous text instead of queueing
     * another toast.
     */
    private Toast mToast;

    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    /**
     * Replaces any earlier listener and results, then starts a session whose results arrive
     * through mRecognizerListener.
     */
    public void SpeakRecogn(OnSpeakRecognListener listener) {
        mOnSpeakRecognListener = listener;
        // Clearing stops pieces from a previous session, keyed by their sn, from leaking into the
        // new transcript.
        mIatResults.clear();
        mIat.startListening(mRecognizerListener);
    }

    private void printResult(RecognizerResult results) {
        // JsonParser extracts the text of this one result, and the same string is parsed again
        // below only to read "sn".
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // Read the "sn" field of the JSON result
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For example, sn "1" with "Hello" then sn "2" with " world" joins to "Hello world". A
        // later result with sn "2" overwrites that entry but keeps its position.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // The whole transcript is rebuilt on every result, so the listener always gets all text so
        // far, not just the newest piece.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if(mOnSpeakRecognListener!=null)
           mOnSpeakRecognListener.onRecognResult(resultBuffer.toString());
        showTip(resultBuffer.toString());
    }

    public void close(){
        // mIat is neither nulled nor recreated here.
        if(mIat!=null) {
            mIat.cancel();
            mIat.destroy();
        }

    }

    public interface OnSpeakRecognListener {
        void onRecognResult(String result);
    }
}
