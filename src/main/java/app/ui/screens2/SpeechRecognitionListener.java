/*
 * Bridges Android speech recognition callbacks into two Compose MutableState holders: the
 * recognized text and a listening flag. Partial and final results both copy the first non-blank
 * candidate into speechText. Final results and errors set isListening to false, and the other
 * callbacks do nothing.
 */
package app.ui.screens2;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SpeechRecognitionListener implements RecognitionListener {

    public final MutableState speechText;

    public final MutableState isListening;

    public SpeechRecognitionListener(MutableState speechText, MutableState isListening) {
        this.speechText = speechText;
        this.isListening = isListening;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int error) {
        // Any error code ends listening but keeps whatever partial text was already shown.
        this.isListening.setValue(Boolean.FALSE);
    }

    @Override
    public final void onEvent(int eventType, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        String text;
        // A null bundle, a missing results list or an empty list all leave text null, so nothing
        // is written.
        if (bundle != null && (stringArrayList = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)) != null) {
            text = (String) CollectionsKt.firstOrNull(stringArrayList);
        } else {
            text = null;
        }
        // Blank results leave the current text untouched.
        if (text != null && !StringsKt.isBlank(text)) {
            this.speechText.setValue(text);
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public final void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        String text;
        if (bundle != null && (stringArrayList = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)) != null) {
            text = (String) CollectionsKt.firstOrNull(stringArrayList);
        } else {
            text = null;
        }
        if (text != null && !StringsKt.isBlank(text)) {
            this.speechText.setValue(text);
        }
        // Cleared even when no usable text arrived, and only after any text update has been
        // written.
        this.isListening.setValue(Boolean.FALSE);
    }

    @Override
    public final void onRmsChanged(float f) {
    }
}
